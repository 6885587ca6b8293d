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
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
    }

    public void afterTextChanged(Editable newText) {
        if (newText == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newText, "newText");
            throw null;
        }
        this.callback.invoke(newText.toString());
    }

    public final kotlin.jvm.functions.Function1 callback;

    public AfterTextWatcher(kotlin.jvm.functions.Function1 callback) {
        // callback is not checked here, so a null one fails at the first afterTextChanged.
        this.callback = callback;
    }
}
