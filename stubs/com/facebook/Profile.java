// Stand-in for the Facebook SDK's Profile (see com.facebook.CallbackManager).
package com.facebook;

public final class Profile {
    private static Profile current;

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }
}
