/*
 * Handles page events from the story web view on the video detail screen. In dark mode, a finished
 * page has its body classes switched to the night style and stays invisible for 800 ms. After that
 * delay the web view and a scroll view are revealed and the fragment's presenter is told the page
 * is loaded. In light mode the same reveal happens at once. Link taps and URL loads are handed to
 * the fragment's shareListener, and the pending timer is kept in the fragment's subscription
 * field.
 */
package app.news.ui;

import app.res.ViewIds;
import app.view.LoungeView;

import android.webkit.WebView;
import android.widget.ScrollView;

import com.jalralio.ui.common.RepublicWebView;

import java.util.concurrent.TimeUnit;

import app.util.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class StoryWebListener implements RepublicWebView.WebViewListener {
    public final VideoDetailInfoFragment presenter;

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (webView == null) {
            Intrinsics.checkNotNullParameter(webView, "view");
            throw null;
        }
        // ViewUtils.isDarkMode is compared with true, so a null or false result takes the
        // light-mode path below.
        if (Intrinsics.areEqual(ViewUtils.isDarkMode(this.presenter.requireContext()), (Object) true)) {
            // night theme is applied to the page through its CSS classes
            webView.loadUrl("javascript:document.body.classList.remove('daymedium');document.body.classList.add('nightmedium')");
            RepublicWebView republicWebView = (RepublicWebView) this.presenter.findViewCached(ViewIds.webViewStory);
            Intrinsics.checkNotNullExpressionValue((Object) republicWebView, "webViewStory");
            // The web view stays invisible until the timer below fires, so the page is shown only
            // after the class change has had 800 ms.
            ViewUtils.invisible(republicWebView);
            // Any earlier pending timer is disposed first, so a second page finish restarts the
            // delay instead of leaving two reveals pending.
            if (this.presenter.subscription != null) {
                this.presenter.subscription.dispose();
            }
            // observeOn moves the reveal onto the main thread, where view changes must run. Timer
            // errors go to ErrorConsumer.
            this.presenter.subscription = Completable.timer(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                @Override
                public final void run() {
                    RepublicWebView republicWebView2 = (RepublicWebView) StoryWebListener.this.presenter.findViewCached(ViewIds.webViewStory);
                    if (republicWebView2 != null) {
                        ViewUtils.show(republicWebView2);
                    }
                    StoryWebListener.this.presenter.getPresenter().onPageLoaded();
                    ScrollView scrollView = (ScrollView) StoryWebListener.this.presenter.findViewCached(ViewIds.taboola_scrollview);
                    // Unlike the web view lookup, a missing scroll view fails this null check and
                    // throws.
                    Intrinsics.checkNotNullExpressionValue((Object) scrollView, "taboola_scrollview");
                    ViewUtils.show(scrollView);
                }
            }, ErrorConsumer.INSTANCE);
            return;
        }
        RepublicWebView republicWebView2 = (RepublicWebView) this.presenter.findViewCached(ViewIds.webViewStory);
        if (republicWebView2 != null) {
            ViewUtils.show(republicWebView2);
        }
        this.presenter.getPresenter().onPageLoaded();
        ScrollView scrollView = (ScrollView) this.presenter.findViewCached(ViewIds.taboola_scrollview);
        Intrinsics.checkNotNullExpressionValue((Object) scrollView, "taboola_scrollview");
        ViewUtils.show(scrollView);
    }

    @Override
    public void onPageStarted(WebView webView) {
        if (webView == null) {
            Intrinsics.checkNotNullParameter(webView, "view");
            throw null;
        }
    }

    @Override
    public void onUrlClicked(String str) {
        // The URL is passed as both arguments to openUrl. With no shareListener, the tap is
        // ignored.
        if (str != null) {
            LoungeView loungeView = this.presenter.shareListener;
            if (loungeView != null) {
                loungeView.openUrl(str, str);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(str, "url");
        throw null;
    }

    @Override
    public void onUrlLoading(String str) {
        if (str != null) {
            // This behaves like onUrlClicked, except that the second argument to openUrl is an
            // empty string.
            LoungeView loungeView = this.presenter.shareListener;
            if (loungeView != null) {
                loungeView.openUrl(str, "");
            }
        } else {
            Intrinsics.checkNotNullParameter(str, "url");
            throw null;
        }
    }

    public StoryWebListener(VideoDetailInfoFragment videoDetailInfoFragment) {
        this.presenter = videoDetailInfoFragment;
    }

    /**
     * Error handler for the reveal timer. It rejects only a null throwable and otherwise drops the
     * error, so a failed timer leaves the web view invisible.
     */
    public static final class ErrorConsumer<T> implements Consumer {
        public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

        @Override
        public void accept(Object o) {
            if ((Throwable) o == null) {
                Intrinsics.checkNotNullParameter(o, "it");
                throw null;
            }
        }
    }
}
