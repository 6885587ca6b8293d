/*
 * Holds the context, input bundle and test ids for one verification run. The constructor rejects a
 * null or empty TestIdList with a RuntimeException; the context and bundle are stored without
 * checks.
 */
package app.verification.request;

import app.verification.core.TestIdList;

import android.content.Context;
import android.os.Bundle;

public class VerificationRequest {
    public Context context;
    public TestIdList tests;
    public Bundle bundle;

    public VerificationRequest(Context context, Bundle bundle, TestIdList tests) {
        if (tests == null || tests.ids.isEmpty()) {
            throw new RuntimeException("VerificationRequests must have tests assigned to them.");
        }
        this.context = context;
        this.bundle = bundle;
        this.tests = tests;
    }
}
