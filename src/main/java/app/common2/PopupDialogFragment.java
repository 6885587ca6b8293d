/*
 * Shows a full-screen dialog containing a WebView that loads a URL passed in through fragment
 * arguments. A progress bar is hidden when loading finishes, and a button dismisses the dialog.
 * show() removes any dialog already under the same tag before adding the new one, so each call
 * replaces the previous dialog. The URL travels in the arguments bundle, so onCreate restores it
 * when the fragment is recreated. onCreateView keeps the progress bar in a public field that
 * PopupWebViewClient reads, and onDetach clears that field.
 */
package app.common2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import app.taboola.core.LayoutIds;
import app.taboola.core.ResourceIds;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Represents a dialog window that is open in a WebView to specified link.
 */
public class PopupDialogFragment extends DialogFragment {

    /**
     * Fragment tag used both to find an existing dialog and to add the new one.
     */
    private static final String TAG = "PopupDialogFragment";

    private static final String PARAM_URL = "PopupDialogFragment.url";

    public ContentLoadingProgressBar progressBar;

    public String url;

    /**
     * Creates and shows a dialog, replacing one that is already shown.
     * @param activity the activity whose fragment manager the dialog will be added to.
     * @param url the link which will be opened in the dialog's WebView
     */
    public static boolean show(FragmentActivity activity, String url) {
        // Requires a non-null activity; the method returns true whenever it completes these steps.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment existingDialog = fragmentManager.findFragmentByTag(TAG);
        if (existingDialog != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(existingDialog);
            // The removal and the add below are separate transactions, both committed
            // asynchronously, with the removal queued first.
            ft.commit();
        }

        PopupDialogFragment newDialog = new PopupDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putString(PARAM_URL, url);
        newDialog.setArguments(arguments);

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Adding the fragment by tag without a container shows it as a dialog rather than placing
        // it in a layout.
        ft.add(newDialog, TAG);
        ft.commit();

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // url stays null when no arguments were set, for example when the fragment was created
            // without going through show().
            url = arguments.getString(PARAM_URL);
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that PopupWebViewClient's null check stops it from hiding a view that belongs
        // to a detached fragment.
        progressBar = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout is set in onStart, once the dialog window exists, so the dialog fills
                // the screen; setCanceledOnTouchOutside lets a tap outside the dialog close it.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.dialog_web, container, false);

        progressBar = (ContentLoadingProgressBar) rootView.findViewById(ResourceIds.web_dialog_progress_bar);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        final WebView webView = (WebView) view.findViewById(ResourceIds.web_dialog_web_view);
        // WebView setup and loading run in a posted Runnable, so they happen on the view's next
        // message-loop pass rather than inside onViewCreated.
        webView.post(new Runnable() {
            @Override
            public void run() {
                WebSettings webSettings = webView.getSettings();

                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setUseWideViewPort(true);

                // Third-party cookies are enabled for this WebView only, while setAcceptCookie
                // applies to the app-wide CookieManager.
                CookieManager
                        .getInstance().setAcceptThirdPartyCookies(webView, true);
                // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they have expired and
                // goes to the network only when nothing is cached.
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                CookieManager
                        .getInstance().setAcceptCookie(true);

                // The client receives this fragment so that onPageFinished can hide progressBar.
                webView.setWebViewClient(new PopupWebViewClient(PopupDialogFragment.this));
                webView.loadUrl(url);
            }
        });

        view.findViewById(ResourceIds.web_dialog_dismiss_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismissAllowingStateLoss avoids an exception when the button is tapped
                        // after the activity has saved its state.
                        dismissAllowingStateLoss();
                    }
                });
    }
}
