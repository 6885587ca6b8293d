/*
 * Immutable holder for one onActivityResult call's request code, result code and Intent, kept
 * until it is replayed later.
 */
package app.ui.base;

import android.content.Intent;

public final class ActivityResult {

  public final int requestCode;
  public final int resultCode;
  public final Intent data;

  public ActivityResult(int requestCode, int resultCode, Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }
}
