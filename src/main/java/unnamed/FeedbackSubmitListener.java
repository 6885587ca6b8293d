/*
 * Handles the two buttons of a FeedbackFragment by id. Id 0 submits the typed feedback, and id 1
 * resets the form so more can be written. Any other id throws a NullPointerException.
 */
package unnamed;

import app.util.ViewUtils;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.res.ViewIds;
import app.polls.FeedbackPresenter;
import app.feedback.FeedbackFragment;
import app.view.SettingsView;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public FeedbackSubmitListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
            EditText editText = (EditText) feedbackFragment._$_findCachedViewById(ViewIds.et_feedback);
            // Trimmed text that is non-empty, typed while the user is logged out, only enables the
            // settings view instead of submitting.
            if (kotlin.text.StringsKt.trim(String.valueOf(editText != null ? editText.getText() : null)).toString().length() > 0
                    && !FeedbackFragment.getPresenter(feedbackFragment).userInfoProvider.isLoggedIn()) {
                SettingsView settingsView = feedbackFragment.feedbackListener;
                if (settingsView != null) {
                    settingsView.setEnabled(true);
                }
            } else {
                EditText editText2 = (EditText) feedbackFragment._$_findCachedViewById(ViewIds.et_feedback);
                // The text is read again here. Since the first check failed, non-empty text means
                // the user is logged in.
                if (kotlin.text.StringsKt.trim(String.valueOf(editText2 != null ? editText2.getText() : null)).toString().length() > 0) {
                    FeedbackFragment.showLoader(feedbackFragment);
                    FeedbackPresenter presenter = FeedbackFragment.getPresenter(feedbackFragment);
                    EditText editText3 = (EditText) feedbackFragment._$_findCachedViewById(ViewIds.et_feedback);
                    // Submits the text as typed, without trimming, after the loader is shown.
                    presenter.submitFeedback(String.valueOf(editText3 != null ? editText3.getText() : null));
                } else {
                    // Shown when the trimmed text is empty, for example input made only of spaces.
                    ViewUtils.showMessage(feedbackFragment.requireContext(), "Please type your feedback");
                }
            }
        } else if (i == 1) {
            // Clears the input, hides the "submitted" panel and shows the entry panel again. Each
            // view is skipped if the lookup returns null.
            EditText editText = (EditText) ((FeedbackFragment) this.target)._$_findCachedViewById(ViewIds.et_feedback);
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
            }
            LinearLayout linearLayout = (LinearLayout) ((FeedbackFragment) this.target)._$_findCachedViewById(ViewIds.ll_feedback_submited);
            if (linearLayout != null) {
                ViewUtils.hide(linearLayout);
            }
            LinearLayout linearLayout2 = (LinearLayout) ((FeedbackFragment) this.target)._$_findCachedViewById(ViewIds.ll_feedback);
            if (linearLayout2 != null) {
                ViewUtils.show(linearLayout2);
            }
        } else {
            throw null;
        }
    }
}
