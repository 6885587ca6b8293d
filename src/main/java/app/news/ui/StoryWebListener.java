package app.news.ui;

import app.res.ViewIds;
import app.view.LoungeView;

import android.webkit.WebView;
import android.widget.ScrollView;

import com.jalralio.ui.common.RepublicWebView;

import java.util.concurrent.TimeUnit;

import t.c.x.a_2;

import a.f.b.d.h.a.vl2;

import app.util.jvm.g;

/**
 * Listener for the story web view. It works only through the fragment passed in: its cached views,
 * its subscription field and its shareListener.
 */
public final class StoryWebListener implements RepublicWebView.WebViewListener {
    public final VideoDetailInfoFragment presenter;

    @Override
    public void onPageFinished(WebView webView, String url) {
        // A null view throws NullPointerException, so the web view must always be passed.
        if (webView == null) {
            g.a("view");
            throw null;
        }
        // When this check is true, the night CSS is injected and the remaining steps wait 800 ms.
        // Otherwise the same steps run at once below.
        if (g.a(vl2.c(this.presenter.R0()), (Object) true)) {
            // night theme is applied to the page through its CSS classes
            webView.loadUrl("javascript:document.body.classList.remove('daymedium');document.body.classList.add('nightmedium')");
            RepublicWebView republicWebView = (RepublicWebView) this.presenter.findViewCached(ViewIds.webViewStory);
            g.a((Object) republicWebView, "webViewStory");
            vl2.c(republicWebView);
            // The timer is kept in the fragment's subscription field, and each page finish on this
            // path overwrites it.
            this.presenter.subscription = t.c.b.a(800L, TimeUnit.MILLISECONDS).a(t.c.u.a.a_2.a()).a(new a_2() {
                @Override
                public final void run() {
                    RepublicWebView republicWebView2 = (RepublicWebView) StoryWebListener.this.presenter.findViewCached(ViewIds.webViewStory);
                    // The delay gives the view time to go away, so it is checked for null before
                    // use.
                    if (republicWebView2 != null) {
                        vl2.d(republicWebView2);
                    }
                    VideoDetailInfoFragment.getPresenter(StoryWebListener.this.presenter).onPageLoaded();
                    ScrollView scrollView = (ScrollView) StoryWebListener.this.presenter.findViewCached(ViewIds.taboola_scrollview);
                    g.a((Object) scrollView, "taboola_scrollview");
                    vl2.d(scrollView);
                }
            }, ErrorConsumer.INSTANCE);
            // Return so the immediate steps below do not also run.
            return;
        }
        // Same three steps, in the same order, as the delayed branch: web view, presenter notice,
        // scroll view.
        RepublicWebView republicWebView2 = (RepublicWebView) this.presenter.findViewCached(ViewIds.webViewStory);
        if (republicWebView2 != null) {
            vl2.d(republicWebView2);
        }
        VideoDetailInfoFragment.getPresenter(this.presenter).onPageLoaded();
        ScrollView scrollView = (ScrollView) this.presenter.findViewCached(ViewIds.taboola_scrollview);
        g.a((Object) scrollView, "taboola_scrollview");
        vl2.d(scrollView);
    }

    @Override
    public void onPageStarted(WebView webView) {
        if (webView == null) {
            g.a("view");
            throw null;
        }
    }

    @Override
    public void onUrlClicked(String str) {
        // The URL is passed as both arguments. With no shareListener the click does nothing, and a
        // null URL throws.
        if (str != null) {
            LoungeView loungeView = this.presenter.shareListener;
            if (loungeView != null) {
                loungeView.openLink(str, str);
                return;
            }
            return;
        }
        g.a("url");
        throw null;
    }

    @Override
    public void onUrlLoading(String str) {
        // A null URL throws. With no shareListener the load is ignored.
        if (str != null) {
            LoungeView loungeView = this.presenter.shareListener;
            if (loungeView != null) {
                vl2.a(loungeView, str, (String) null, 2, (Object) null);
            }
        } else {
            g.a("url");
            throw null;
        }
    }

    public StoryWebListener(VideoDetailInfoFragment videoDetailInfoFragment) {
        this.presenter = videoDetailInfoFragment;
    }

    /**
     * Shared error callback for the delayed page steps. It keeps no state.
     */
    public static final class ErrorConsumer<T> implements t.c.x.c {
        public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

        @Override
        public void a(Object o) {
            if ((Throwable) o == null) {
                g.a("it");
                throw null;
            }
        }
    }
}
