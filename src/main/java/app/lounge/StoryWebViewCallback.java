/*
 * Handles the story web view's page and link events for the second lounge fragment. When a page
 * finishes, it switches the page to its night style in dark mode and reveals the web view and the
 * read-story row. Clicked links go to the host listener, and links being loaded open in a web view
 * dialog fragment.
 */
package app.lounge;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalralio.ui.common.RepublicWebView;

import app.util.ViewUtils;
import app.res.ViewIds;
import app.view.LoungeView;
import app.news.ui.WebViewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StoryWebViewCallback implements RepublicWebView.WebViewListener {

   @Override
   public void onPageFinished(WebView view, final String url) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(view, "view");
         throw null;
      } else {
         // The dark-mode result is compared against true, so a null result counts as not dark.
         if (Intrinsics.areEqual(ViewUtils.isDarkMode(owner.getContext()), Boolean.valueOf(true))) {
            // Runs script in the loaded page that swaps the body class from daymedium to
            // nightmedium.
            view.loadUrl("javascript:document.body.classList.remove('daymedium');document.body.classList.add('nightmedium')");
         }

         // The web view and the row are revealed only once the page has finished loading; either
         // one is skipped if it is missing from the cache.
         RepublicWebView storyWebView = ((RepublicWebView)owner.findCachedView(ViewIds.webViewStory));
         if(storyWebView != null)
               ViewUtils.show(storyWebView);

         LinearLayout llReadStory = ((LinearLayout)owner.findCachedView(ViewIds.llReadStory));
         if(llReadStory != null)
               ViewUtils.show(llReadStory);
      }
   }

   @Override
   public void onPageStarted(WebView view) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(view, "view");
         throw null;
      }

   }
   @Override
   public void onUrlClicked(String url) {
      if (url == null) {
         Intrinsics.checkNotNullParameter(url, "url");
         throw null;
      } else {
         // If the owner has no host listener, the click does nothing.
         LoungeView hostListener =  this.owner.hostListener;
         // opens the url, leaving the optional argument at its default
         if(hostListener != null)
            hostListener.openUrl(url, "");
      }
   }

   @Override
   public void onUrlLoading(String url) {
      if (url == null) {
         Intrinsics.checkNotNullParameter(url, "url");
         throw null;
      } else {
         LoungeFragment2 fragment = this.owner;

            // The url is passed as both of the first two arguments. The dialog is shown on the
            // parent fragment manager, tagged with the fragment class's simple name.
            WebViewFragment.Companion.newInstanceDefaults(WebViewFragment.Companion, url, url, true, false, 8).show(fragment.getParentFragmentManager(), WebViewFragment.class.getSimpleName());

      }
   }
   public StoryWebViewCallback(LoungeFragment2 fragment) {
      this.owner = fragment;
   }


    public final LoungeFragment2 owner;
}
