// Stand-in for the Facebook SDK's FragmentWrapper (see com.facebook.CallbackManager), over an AndroidX fragment.
package com.facebook.internal;

import androidx.fragment.app.Fragment;

public class FragmentWrapper {
    private final Fragment fragment;

    public FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getSupportFragment() {
        return fragment;
    }
}
