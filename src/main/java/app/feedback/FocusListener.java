/*
 * Hides the soft keyboard from the fragment's activity whenever the watched view loses focus;
 * gaining focus does nothing.
 */
package app.feedback;

import android.view.View;

import app.util.ViewUtils;

public final class FocusListener implements View.OnFocusChangeListener {
    public final FeedbackFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            ViewUtils.hideKeyboard(this.fragment.getActivity(), view);
        }
    }

    public FocusListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
