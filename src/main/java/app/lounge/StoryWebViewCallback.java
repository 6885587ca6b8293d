package app.lounge;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalralio.ui.common.RepublicWebView;

import a.f.b.d.h.a.vl2;
import app.res.ViewIds;
import app.core.listener.LoungeView;
import app.news.ui.WebViewFragment;
import app.util.jvm.g;

public final class StoryWebViewCallback implements RepublicWebView.WebViewListener {

   @Override
   public void onPageFinished(WebView view, final String url) {
      if (view == null) {
         g.a("view");
         throw null;
      } else {
         // Night classes are swapped in only when vl2.c's result matches Boolean true; the script
         // runs after loading finishes, so it acts on the loaded page.
         if (g.a(vl2.c(owner.R0()), Boolean.valueOf(true))) {
            view.loadUrl("javascript:document.body.classList.remove('daymedium');document.body.classList.add('nightmedium')");
         }

         // The web view and story row get vl2.d only after the page has finished, each skipped if
         // missing.
         RepublicWebView storyWebView = ((RepublicWebView)owner.findCachedView(ViewIds.webViewStory));
         if(storyWebView != null)
               vl2.d(storyWebView);

         LinearLayout llReadStory = ((LinearLayout)owner.findCachedView(ViewIds.llReadStory));
         if(llReadStory != null)
               vl2.d(llReadStory);
      }
   }

   @Override
   public void onPageStarted(WebView view) {
      if (view == null) {
         g.a("view");
         throw null;
      }

   }
   @Override
   public void onUrlClicked(String url) {
      if (url == null) {
         g.a("url");
         throw null;
      } else {
         LoungeView hostListener =  this.owner.hostListener;
         // opens the url, leaving the optional argument at its default
         if(hostListener != null)
            vl2.a(hostListener, url, null, 2, null);
      }
   }

   @Override
   public void onStoryClicked(String url) {
      if (url == null) {
         g.a("url");
         throw null;
      } else {
         LoungeFragment2 fragment = this.owner;

            // The url fills both leading arguments; the result is shown through Q0, tagged with
            // the WebViewFragment class name.
            WebViewFragment.Companion.newInstanceDefaults(WebViewFragment.Companion, url, url, true, false, 8).a(fragment.Q0(), WebViewFragment.class.getSimpleName());

      }
   }
   public StoryWebViewCallback(LoungeFragment2 fragment) {
      this.owner = fragment;
   }


    public final LoungeFragment2 owner;
}
