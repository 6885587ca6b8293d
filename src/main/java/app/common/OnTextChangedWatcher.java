package app.common;

import android.text.Editable;
import android.text.TextWatcher;

public final class OnTextChangedWatcher implements TextWatcher {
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
        // Fires on every onTextChanged, before afterTextChanged, with the whole current text
        // rather than just the changed range.
        this.callback.a(text.toString());
    }

    public void afterTextChanged(Editable newText) {
        if (newText == null) {
            v.m.b.g.a("newText");
            throw null;
        }
    }

    public final v.m.a.l callback;

    public OnTextChangedWatcher(v.m.a.l callback) {
        this.callback = callback;
    }
}
