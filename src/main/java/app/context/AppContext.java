/*
 * Lazily creates one shared holder whose public context field other classes read through
 * getInstance.
 */
package app.context;

import android.content.Context;

public class AppContext {

    public static AppContext instance;

    public Context context;

    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }

        return instance;
    }
}
