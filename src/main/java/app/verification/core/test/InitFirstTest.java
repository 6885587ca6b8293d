/*
 * Checks that no tracked SDK method was called before init for the bundle's integration type. It
 * reads a MethodCallOrderTracker that VerificationRunner creates and shares, so it sees only the
 * calls recorded on that instance. The outcome is reported synchronously, and buildResult lists
 * the recorded calls for the same type.
 */
package app.verification.core.test;

import app.diagnostics.IntegrationException;
import app.helpers.ResultHelpers;
import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;
import sdk.verification.order.MethodCallOrderTracker;

import android.content.Context;
import android.os.Bundle;

public class InitFirstTest extends VerificationTest {

    public MethodCallOrderTracker initTracker;

    public InitFirstTest(int testId, boolean mandatory, MethodCallOrderTracker initTracker) {
        super(testId, mandatory);
        this.initTracker = initTracker;
    }

    @Override
    public void execute2(Context context, Bundle data, TestCallback callback) {
        boolean success = false;
        // getInt returns 0 when the key is absent, so a bundle without an integration type throws
        // below instead of reporting through the callback.
        int integrationType = data.getInt("integration_verifier_key_integrationType");
        if (integrationType == 0) {
            throw new IntegrationException("InitFirstVerificationTest | execute() | integrationType unknown, please use a known integration value from INTEGRATION_TYPE.");
        }
        // Passes only when the tracker reports no early call; any early call fails with this
        // test's mandatory flag.
        if (!initTracker.wasAnyMethodCalledBeforeInit(integrationType)) {
            success = true;
        }
        if (success) {
            ((ExecutionListener) callback).onSuccess();
        } else {
            ((ExecutionListener) callback).onFailure(this.mandatory);
        }
    }

    @Override
    public ResultList buildResult(Bundle data) {
        int integrationType = data.getInt("integration_verifier_key_integrationType");
        // The tracker's call list for the type is appended as is after the fixed prefix.
        String message = ResultHelpers.startMessage("InitFirstVerificationTest | The following methods were executed before init(): ")
                .append(initTracker.getMethodCalls(integrationType)).toString();
        ResultList items = new ResultList();
        Bundle consoleOutputBundle = ResultHelpers.bundleOf(
                "consoleOutput_key_log_error_string", message
        );
        ResultItem resultItem = new ResultItem(2, consoleOutputBundle);
        items.items.add(resultItem);
        resultItem = new ResultItem(3, createBundle(ViewUtils.getSdkType(integrationType), "InitFirstVerification", message));
        items.items.add(resultItem);
        return items;
    }
}
