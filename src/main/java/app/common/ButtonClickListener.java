/*
 * Adapts a no-argument function to a dialog click listener. Kind 0 is used for the positive button
 * and kind 1 for the negative one. Either kind runs its stored callback and ignores which button
 * the dialog reports.
 */
package app.common;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final Object callback;
    public final int kind;

    public ButtonClickListener(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.callback).invoke();
                return;
            case 1:
                ((kotlin.jvm.functions.Function0) this.callback).invoke();
                return;
            default:
                throw null;
        }
    }
}
