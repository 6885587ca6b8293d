package app.feedback;

import android.view.View;

import a.f.d.m.e.k.g;

public final class FocusListener implements View.OnFocusChangeListener {
    public final FeedbackFragment fragment;

    /**
     * Only losing focus triggers the call; gaining focus does nothing.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            g.a(this.fragment.e0(), view);
        }
    }

    public FocusListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
