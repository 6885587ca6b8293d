package app.common;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored, so whichever button sent the click runs onConfirm.
        this.onConfirm.a();
    }

    public final v.m.a.a_2 onConfirm;

    public DialogClickListener(v.m.a.a_2 onConfirm) {
        this.onConfirm = onConfirm;
    }
}
