package app.common;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored, so whichever button sent the click runs onConfirm.
        this.onConfirm.invoke();
    }

    public final kotlin.jvm.functions.Function0 onConfirm;

    public DialogClickListener(kotlin.jvm.functions.Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }
}
