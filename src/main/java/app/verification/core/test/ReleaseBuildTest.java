/*
 * Warns when the app is not signed with a debug key. It passes when DebugSignatureChecker reports
 * a debug signature and otherwise fails with its mandatory flag, and buildResult then gives fixed
 * advice to turn the verifier off for release builds.
 */
package app.verification.core.test;

import app.common2.DebugSignatureChecker;
import app.helpers.ResultHelpers;
import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;

import android.content.Context;
import android.os.Bundle;

public class ReleaseBuildTest extends VerificationTest {

    public ReleaseBuildTest(int testId, boolean mandatory) {
        super(testId, mandatory);
    }

    @Override
    public void execute2(Context context, Bundle data, TestCallback callback) {
        // A null context cannot be checked, so it ends in onError rather than in a pass or a
        // failure.
        if (context == null) {
            ((ExecutionListener) callback).onError();
            return;
        }
        // Here success means debug-signed, so a release-signed build takes the failure branch.
        boolean success = DebugSignatureChecker.isDebugSigned(context);
        // In case of build release, notify (warning) about this event stating the integration issues.
        if (success) {
            ((ExecutionListener) callback).onSuccess();
        } else {
            ((ExecutionListener) callback).onFailure(this.mandatory);
        }
    }

    @Override
    public ResultList buildResult(Bundle data) {
        int integration = data.getInt("integration_verifier_key_integrationType");
        String message = "AlertReleaseVerificationTest | If this application instance is built for release you might want to consider turning IntegrationVerifier off.";
        ResultList items = new ResultList();
        // The same fixed message goes into both the console error and the report bundle.
        Bundle consoleOutputBundle = ResultHelpers.bundleOf(
                "consoleOutput_key_log_error_string", message
        );
        ResultItem resultItem = new ResultItem(2, consoleOutputBundle);
        items.items.add(resultItem);
        resultItem = new ResultItem(3, createBundle(ViewUtils.getSdkType(integration), "AlertReleaseVerification", message));
        items.items.add(resultItem);
        return items;
    }
}
