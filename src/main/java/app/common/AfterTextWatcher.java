package app.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only afterTextChanged reaches the callback, with the whole text as a String once per change. The
 * other two methods only reject null text.
 */
public final class AfterTextWatcher implements TextWatcher {
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        if (text == null) {
            v.m.b.g.a("text");
            throw null;
        }
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text == null) {
            v.m.b.g.a("text");
            throw null;
        }
    }

    public void afterTextChanged(Editable newText) {
        if (newText == null) {
            v.m.b.g.a("newText");
            throw null;
        }
        this.callback.a(newText.toString());
    }

    public final v.m.a.l callback;

    public AfterTextWatcher(v.m.a.l callback) {
        // callback is not checked here, so a null one fails at the first afterTextChanged.
        this.callback = callback;
    }
}
