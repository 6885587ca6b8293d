// Stand-in for the Facebook SDK's LoginManager (see com.facebook.CallbackManager): logIn opens the Facebook login
// screen for a result (request code 64206); the result Intent carries "access_token", "user_id" and the user's
// "profile" JSON (RESULT_CANCELED = cancelled, "error" = failed), and reaches the registered callback through the
// CallbackManager the fragment forwards its results to.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FragmentWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED || data == null) {
                callback.onCancel();
            } else if (data.hasExtra("error")) {
                callback.onError(new FacebookException(data.getStringExtra("error")));
            } else {
                try {
                    String profile = data.getStringExtra("profile");
                    AccessToken token = new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("user_id"),
                        new JSONObject(profile != null ? profile : "{}"));
                    AccessToken.setCurrentAccessToken(token);
                    callback.onSuccess(new LoginResult(token));
                } catch (JSONException e) {
                    callback.onError(new FacebookException(e.getMessage()));
                }
            }
            return true;
        });
    }

    public void logIn(FragmentWrapper fragment, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions))
            .setPackage(fragment.getSupportFragment().requireContext().getPackageName());
        fragment.getSupportFragment().startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }
}
