/*
 * Abstract base for one verification check, identified by testId, which VerificationRunner uses as
 * its registry key, and carrying a mandatory flag. Subclasses run the check in execute2 and report
 * through the callback. buildResult then turns what they recorded into result items, using
 * createBundle for the shared report bundle.
 */
package app.verification.core;

import app.diagnostics.StatusFields;
import app.helpers.ResultHelpers;
import app.verification.core.result.ResultList;
import app.taboola.core.verify.ExecutionListener;

import android.content.Context;
import android.os.Bundle;

import com.taboola.android.Taboola;

public abstract class VerificationTest {

    public static interface TestCallback extends ExecutionListener {
    }

    public abstract ResultList buildResult(Bundle data);

    public int testId;

    public boolean mandatory;

    public VerificationTest(int testId, boolean mandatory) {
        this.testId = testId;
        this.mandatory = mandatory;
    }

    public abstract void execute2(Context context, Bundle data, TestCallback callback);

    /**
     * Reads the global verifier's eventBuffer at call time, storing its sdkStatus as publisher_id
     * and pluginStatus as session_id next to the test name, output text and mandatory flag.
     */
    public Bundle createBundle(String sdkName, String testName, String appendedItem) {
        StatusFields statusFields = Taboola.getTaboolaImpl().getIntegrationVerifier().eventBuffer;
        Bundle item = ResultHelpers.bundleOf(
                "sdk_type", sdkName,
                "test_name", testName
        );
        item.putBoolean("is_mandatory", mandatory);
        item.putString("test_output", appendedItem);
        item.putString("publisher_id", statusFields.sdkStatus);
        item.putString("session_id", statusFields.pluginStatus);
        return item;
    }
}
