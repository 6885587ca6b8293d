package app.helpers;

import android.os.Bundle;

/** Builders for the integration verifier's result items. */
public final class ResultHelpers {

    private ResultHelpers() {
    }

    /** A bundle of string values from key, value pairs. */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /** A message that the caller goes on appending to. */
    public static StringBuilder startMessage(String start) {
        return new StringBuilder(start);
    }
}
