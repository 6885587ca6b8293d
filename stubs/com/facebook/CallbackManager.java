// Stand-in for the Facebook SDK (5.15.3 is built on the pre-AndroidX support library, which is not on the class
// path): only the members the app calls. Hands an activity result to the callbacks registered for its request code.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
