package app.common;

import android.text.Editable;
import android.text.TextWatcher;

public final class OnTextChangedWatcher implements TextWatcher {
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        if (text == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        // Fires on every onTextChanged, before afterTextChanged, with the whole current text
        // rather than just the changed range.
        this.callback.invoke(text.toString());
    }

    public void afterTextChanged(Editable newText) {
        if (newText == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newText, "newText");
            throw null;
        }
    }

    public final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback;

    public OnTextChangedWatcher(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        this.callback = callback;
    }
}
