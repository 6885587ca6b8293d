package app.news.ui;

import app.util.ViewUtils;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.res.ViewIds;
import app.ui.base.ResultDialogFragment;
import app.state.header.UrlHeaderState;
import app.mvp.presenter.web.UrlHeaderPresenter;
import app.mvp.view.web.UrlHeaderView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragment extends ResultDialogFragment<UrlHeaderState, UrlHeaderView, UrlHeaderPresenter> implements UrlHeaderView {
  // Dismisses the dialog, or pops the back stack when shown as a plain fragment.
  public static final void navigateBack(WebViewFragment fragment) {
    // Without arguments, the fragment is treated as non-dialog. In that case, if there is no
    // activity, nothing happens.
    Bundle bundle = fragment.getArguments();
    if (bundle != null && bundle.getBoolean("is_dialog", false)) {
      fragment.dismiss();
    } else {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
          fragmentManager.popBackStack();
        }
      }
    }
  }

  @Override
  public void onPresenterReady() {
    HashMap hashMap = viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onDestroyView() {
    ((WebView)findViewCached(ViewIds.webView)).stopLoading();
    // Loading is stopped and the WebView is detached from its parent before destroy(), which
    // expects a WebView that is no longer in the view hierarchy. These lookups must run before the
    // cache is cleared below.
    FrameLayout flParent = (FrameLayout) findViewCached(ViewIds.flParent);
    flParent.removeView((WebView) findViewCached(ViewIds.webView));
    ((WebView)findViewCached(ViewIds.webView)).destroy();
    super.onDestroyView();
    // Clearing the cache after super drops references to the destroyed layout, so a recreated view
    // is looked up afresh.
    onPresenterReady();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
    // JavaScript and DOM storage are enabled for every page this fragment loads.
    WebSettings webSettings = ((WebView) findViewCached(ViewIds.webView)).getSettings();
    Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
    webSettings.setJavaScriptEnabled(true);
    WebSettings webSettings2 = ((WebView) findViewCached(ViewIds.webView)).getSettings();
    Intrinsics.checkNotNullExpressionValue(webSettings2, "webView.settings");
    webSettings2.setDomStorageEnabled(true);
    // Force-dark needs API 29 and applies only when the caller asked for it and the system is in
    // night mode. uiMode & 0x30 keeps the night-mode bits, and 32 means night mode is on.
    if (Build.VERSION.SDK_INT >= 29) {
      Bundle bundle2 = this.getArguments();
      if (bundle2 != null && bundle2.getBoolean("is_dark_mode_enabled", false)) {
        final Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        if ((resources.getConfiguration().uiMode & 0x30) == 32) {
          final WebSettings settings3 = ((WebView) this.findViewCached(ViewIds.webView)).getSettings();
          Intrinsics.checkNotNullExpressionValue(settings3, "webView.settings");
          settings3.setForceDark(2);
        }
      }
    }
    // The status client hides the loader when a page finishes or a loading error is reported.
    WebViewStatusClient webViewStatusClient = new WebViewStatusClient(this);
    WebView webView = (WebView) findViewCached(ViewIds.webView);
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    webView.setWebViewClient(webViewStatusClient);
    final AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(ViewIds.ivShare);
    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivShare");
    // The share button in the shared layout is hidden on this screen.
    ViewUtils.hide(appCompatImageView);
    ((AppCompatImageView) findViewCached(ViewIds.ivBack)).setOnClickListener(new WebViewBackClickListener(this));
    // The root must be focusable in touch mode and focused to receive key events; otherwise the
    // key listener below never sees the back key.
    if (getView() != null) {
      getView().setFocusableInTouchMode(true);
    }
    View view2 = getView();
    if (view2 != null) {
      view2.requestFocus();
    }
    View view3 = getView();
    if (view3 != null) {
      view3.setOnKeyListener(new WebViewKeyListener(this));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (inflater != null) {
      return inflater.inflate(com.jalralio.R.layout.fragment_web_view, container, false);
    }
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    throw null;
  }

  @Override
  public void onStart() {
    super.onStart();
    Bundle bundle = this.getArguments();
    // Window styling applies only in dialog mode. As a plain fragment, only the dark-background
    // step below runs.
    boolean isDialog = bundle != null && bundle.getBoolean("is_dialog", false);
    if (isDialog) {
      Dialog dialog = this.getDialog();
      if (dialog != null) {
        Window window = dialog.getWindow();
        if (window != null) {
          WindowManager.LayoutParams layoutParams = window.getAttributes();
          if (layoutParams != null) {
            layoutParams.windowAnimations = com.jalralio.R.style.DialogAnimation;
          }
        }
      }
      Dialog dialog2 = this.getDialog();
      if (dialog2 != null) {
        Window window2 = dialog2.getWindow();
        if (window2 != null) {
          // FILL_PARENT in both directions makes the dialog cover the whole screen. The same call
          // is repeated after the background is set.
          window2.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        }
      }
      Dialog dialog3 = this.getDialog();
      if (dialog3 != null) {
        Window window3 = dialog3.getWindow();
        if (window3 != null) {
          // A transparent window background leaves only the layout's own content visible.
          window3.setBackgroundDrawable(new ColorDrawable(0));
        }
      }
      Dialog dialog4 = this.getDialog();
      if (dialog4 != null) {
        Window window4 = dialog4.getWindow();
        if (window4 != null) {
          window4.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        }
      }
      Dialog dialog5 = this.getDialog();
      if (dialog5 != null) {
        Window window5 = dialog5.getWindow();
        if (window5 != null) {
          // 2 is FLAG_DIM_BEHIND, so the content behind the dialog is not dimmed.
          window5.clearFlags(2);
        }
      }
    }
    // This is the same API and night-mode test as in onViewCreated. Here it recolors the parent
    // layout behind the page.
    if (Build.VERSION.SDK_INT >= 29) {
      Bundle bundle2 = this.getArguments();
      if (bundle2 != null && bundle2.getBoolean("is_dark_mode_enabled", false)) {
        final Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        if ((resources.getConfiguration().uiMode  & 0x30) == 32) {
          final FrameLayout flParent = (FrameLayout) this.findViewCached(ViewIds.flParent);
          flParent.setBackgroundResource(com.jalralio.R.color.storyDetailPageBackground);
        }
      }
    }
  }

  @Override
  public void setHeader(String header) {
    if (header != null) {
      AppCompatTextView tvHeader = (AppCompatTextView) findViewCached(ViewIds.tvHeader);
      Intrinsics.checkNotNullExpressionValue(tvHeader, "tvHeader");
      tvHeader.setText(header);
    } else {
      Intrinsics.checkNotNullParameter(header, "header");
      throw null;
    }
  }

  @Override
  public void loadUrl2(String url) {
      if (url != null) {
          ((WebView) findViewCached(ViewIds.webView)).loadUrl(url);
      } else {
          Intrinsics.checkNotNullParameter(url, "url");
          throw null;
      }
  }

  /**
   * Caches found views by id. On a miss it searches the root view and stores the result, even when
   * null. With no root view it returns null and caches nothing, so calls made before the view
   * exists or after it is gone yield null.
   */
  public View findViewCached(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(i);
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      this.viewCache.put(i, view);
    }
    return view;
  }

  public WebViewFragment() {
  }

  public static final class Companion {
    /**
     * Default-argument entry point. Mask bit 4 resets isDialog to false and bit 8 resets
     * isDarkModeEnabled; for example, i = 12 makes both flags false whatever was passed. The
     * instance argument is not used to build the result.
     */
    public static WebViewFragment newInstanceDefaults(final Companion instance, final String pageTitle, final String srcUrl, boolean isDialog, boolean isDarkModeEnabled, int i) {
      if ((i & 4) != 0) {
        isDialog = false;
      }
      if ((i & 8) != 0) {
        isDarkModeEnabled = false;
      }
      return instance.newInstance(pageTitle, srcUrl, isDialog, isDarkModeEnabled);
    }

    public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Header and URL are both required. The two boolean flags are read back by navigateBack,
     * onViewCreated and onStart.
     */
    public static WebViewFragment newInstance(String pageTitle, String srcUrl, boolean isDialog, boolean isDarkModeEnabled) {
      if (pageTitle != null) {
        if (srcUrl != null) {
          final Bundle args = new Bundle();
          args.putString("header", pageTitle);
          args.putString("url", srcUrl);
          args.putBoolean("is_dialog", isDialog);
          args.putBoolean("is_dark_mode_enabled", isDarkModeEnabled);
          final WebViewFragment fragment = new WebViewFragment();
          fragment.setArguments(args);
          return fragment;
        } else {
          Intrinsics.checkNotNullParameter(srcUrl, "url");
          throw null;
        }
      } else {
        Intrinsics.checkNotNullParameter(pageTitle, "header");
        throw null;
      }
    }
  }
  public static final Companion Companion = new Companion(null);
  /**
   * Created lazily by findViewCached and emptied by onPresenterReady.
   */
  public HashMap viewCache;
}
