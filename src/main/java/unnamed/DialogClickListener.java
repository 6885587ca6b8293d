/*
 * Routes dialog button clicks by id. Id 0 passes the clicked button index to l.a. Ids 1 and 2 both
 * call a_2.a and ignore the index. Any other id throws a NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import v.m.a.a_2;
import v.m.a.l;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object target;

    public DialogClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.id;
        if (i == 0) {
            ((l) this.target).a(which);
        } else if (i == 1) {
            ((a_2) this.target).a();
        } else if (i == 2) {
            ((a_2) this.target).a();
        } else {
            throw null;
        }
    }
}
