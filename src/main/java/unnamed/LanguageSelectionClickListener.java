/*
 * One listener class serves three buttons, and the code fixed at construction picks what a click
 * does. Any code other than 0, 1 or 2 makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.jalralio.ui.language.LanguageSelectionActivity;

/**
 * Clicks on the language screen: code 0 goes back, 1 picks Hindi, 2 picks English.
 */
public final class LanguageSelectionClickListener implements View.OnClickListener {
    public final int code;
    public final LanguageSelectionActivity activity;

    public LanguageSelectionClickListener(int code, LanguageSelectionActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            activity.onBackPressed();
        } else if (code == 1) {
            // The language is passed as a two-letter code through the helper that
            // LanguageSelectionActivity.on returns for the activity.
            LanguageSelectionActivity.on(activity).changeLanguage("hi");
        } else if (code == 2) {
            LanguageSelectionActivity.on(activity).changeLanguage("en");
        }
    }
}
