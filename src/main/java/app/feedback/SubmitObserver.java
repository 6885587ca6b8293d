/*
 * Bus consumer that starts a feedback submission: only the exact string "true" triggers it,
 * showing the fragment's loader and passing the input's current text to the presenter; any other
 * string is ignored.
 */
package app.feedback;

import android.widget.EditText;

import app.res.ViewIds;
import app.polls.FeedbackPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Submit listener for feedback
 */
public final class SubmitObserver<T> implements io.reactivex.functions.Consumer {
    public final FeedbackFragment fragment;

    @Override
    public void accept(Object o) {
        String it = (String)o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // areEqual compares with equals, so a differently cased "True" does nothing.
        if (Intrinsics.areEqual((Object) it, (Object) "true")) {
            FeedbackFragment.showLoader(fragment);
            FeedbackPresenter presenter = FeedbackFragment.getPresenter(fragment);
            EditText feedbackInput = (EditText) fragment.findViewCached(ViewIds.et_feedback);
            presenter.submitFeedback(String.valueOf(feedbackInput != null ? feedbackInput.getText() : null));
        }
    }

    public SubmitObserver(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
