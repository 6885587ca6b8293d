/*
 * Binds one gallery item view: a web view that renders an HTML caption, a background image fetched
 * through the injected image provider, a "k/i" position counter and an optional source label. Each
 * binding method looks up its child view by id on itemView on every call, so nothing is cached
 * between binds. A null string argument makes Kotlin's parameter check throw before any view is
 * touched.
 */
package app.gallery.poll;

import app.util.ViewUtils;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.mvp.view.gallery.GalleryDetailView2;
import app.view.BaseView;
import app.view.ImageProvider;

import com.jalralio.ui.common.RepublicWebView;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedStoryViewHolder extends RecyclerView.ViewHolder implements GalleryDetailView2 {
  /**
   * This is set by the constructor. loadImage casts it to ImageProvider, so the object passed in
   * must implement that type, or image loading fails with a ClassCastException.
   */
  public final BaseView imageProvider;

  @Override
  public void loadContent(final String caption) {
    if (caption == null) {
      Intrinsics.checkNotNullParameter(caption, "caption");
      throw null;
    }
    View itemView = this.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    // The settings are applied again on every call, so a recycled holder is reconfigured each
    // time. If the settings object is null, configuration is skipped, but the HTML below is still
    // loaded.
    WebSettings webSettings =
        ((RepublicWebView) itemView.findViewById(ViewIds.web_view_gallery)).getSettings();
    if (webSettings != null) {
      webSettings.setJavaScriptEnabled(true);
      webSettings.setAllowFileAccess(false);
      webSettings.setAllowContentAccess(true);
      webSettings.setMediaPlaybackRequiresUserGesture(false);
      webSettings.setMixedContentMode(0);
      webSettings.setAllowFileAccessFromFileURLs(false);
      // Cache mode 1 is LOAD_CACHE_ELSE_NETWORK: a cached resource is used even when stale, and
      // the network is used only when nothing is cached.
      webSettings.setCacheMode(1);
      webSettings.setDomStorageEnabled(false);
      webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
      View itemView1 = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
      // Force-dark requires API 29. Comparing the dark-mode result with Boolean.TRUE makes a null
      // result count as not dark.
      if (Intrinsics.areEqual(ViewUtils.isDarkMode(itemView1.getContext()), Boolean.TRUE) && Build.VERSION.SDK_INT >= 29) {
        // 2 is FORCE_DARK_ON.
        webSettings.setForceDark(2);
      }
    }
    // The caption is loaded as inline HTML with no base URL and no history URL, decoded as UTF-8.
    View itemView1 = this.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
    ((RepublicWebView) itemView1.findViewById(ViewIds.web_view_gallery))
        .loadDataWithBaseURL(null, caption, "text/html", "UTF-8", null);
  }

  @Override
  public void loadImage(final String image) {
    if (image != null) {
      BaseView baseView = imageProvider;
      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      ImageView ivBG = (ImageView) itemView.findViewById(ViewIds.ivBG);
      Intrinsics.checkNotNullExpressionValue(ivBG, "itemView.ivBG");
      ((ImageProvider) baseView).load(image, ivBG, 0);
    } else {
      Intrinsics.checkNotNullParameter(image, "image");
      throw null;
    }
  }

  @Override
  public void setCount(int k, int i) {
    // For example, k = 3 and i = 10 give the label "3/10". Neither value is range-checked, so k
    // may exceed i.
    final String str = "" + k + "/" + i;
    View itemView = this.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    TextView tvCount = (TextView) itemView.findViewById(ViewIds.tvCount);
    if (tvCount != null) {
      tvCount.setText(str);
    }
  }

  @Override
  public void setSource(final String str) {
    if (str == null) {
      Intrinsics.checkNotNullParameter(str, "imageSource");
      throw null;
    }
    View itemView = this.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    itemView.getContext();
    // An empty source changes nothing: the label keeps whatever text and visibility it already had
    // from an earlier bind.
    if (str.length() > 0) {
      View itemView2 = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
      TextView tvSourceName = (TextView) itemView2.findViewById(ViewIds.tvSourceName);
      if (tvSourceName != null) {
        tvSourceName.setText(str);
      }
      View itemView3 = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
      TextView tvSourceName2 = (TextView) itemView3.findViewById(ViewIds.tvSourceName);
      if (tvSourceName2 != null) {
        ViewUtils.show(tvSourceName2);
      }
    }
  }

  /**
   * super(view) has to run first, so a null view reaches the ViewHolder constructor before the
   * explicit check here.
   */
  public RelatedStoryViewHolder(final View view, final BaseView baseView) {
    super(view);
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "itemView");
      throw null;
    }
    if (baseView != null) {
      imageProvider = baseView;
    } else {
      Intrinsics.checkNotNullParameter(baseView, "imageProvider");
      throw null;
    }
  }
}
