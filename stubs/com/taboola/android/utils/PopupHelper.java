// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import app.common2.PopupDialogFragment;

public class PopupHelper {
    /**
     * Opens the link in the SDK's in-app web popup (app.common2.PopupDialogFragment) over the activity the web view
     * lives in. Without a FragmentActivity there is nowhere to show it: false, and the caller opens a browser.
     */
    public static boolean openPopup(Context context, String url) {
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            return false;
        }
        return PopupDialogFragment.show((FragmentActivity) context, url);
    }
}
