/*
 * Handles the reply to the latest-SDK-version request and compares it with the locally reported
 * version. onResponse parses the body as JSON and stores its name value in the owning
 * SdkVersionVerification's onlineSdkVersion for that test's result message. It reports success
 * when the versions match exactly, and failure with the owner's mandatory flag when they differ.
 * An empty body, a body without name, unparsable JSON or an HTTP error all end in onError.
 */
package app.verification.core.test;

import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkVersionResponseListener implements HttpManager.HttpResponseListener {

    public final String localVersion;
    public final VerificationTest.TestCallback listener;
    public final SdkVersionVerification owner;

    public SdkVersionResponseListener(SdkVersionVerification owner, String localVersion, VerificationTest.TestCallback listener) {
        this.owner = owner;
        this.localVersion = localVersion;
        this.listener = listener;
    }

    @Override
    public void onResponse(HttpResponse response) {
        String logMessage = "SdkVersionVerificationTest | isSdkVersionTheLatestPublished | Network response = " + response;
        if (!TextUtils.isEmpty(response.body)) {
            try {
                JSONObject jsonResponse = new JSONObject(response.body);
                // getString throws JSONException when name is absent, which lands in the catch and
                // then in onError.
                String bintrayVersion = jsonResponse.getString("name");
                owner.onlineSdkVersion = bintrayVersion;
                // A missing local version is compared as an empty string
                String local = localVersion == null ? "" : localVersion;
                if (local.equals(bintrayVersion)) {
                    ((ExecutionListener) listener).onSuccess();
                } else {
                    ((ExecutionListener) listener).onFailure(owner.mandatory);
                }
                // Returning here keeps a parsed response from also falling through to onError
                // below.
                return;
            } catch (JSONException e) {
                e.getLocalizedMessage();
            }
        }
        ((ExecutionListener) listener).onError();
    }

    @Override
    public void onError(HttpError errResponse) {
        String logMessage = "SdkVersionVerificationTest | isSdkVersionTheLatestPublished | onError = " + errResponse;
        ((ExecutionListener) listener).onError();
    }
}
