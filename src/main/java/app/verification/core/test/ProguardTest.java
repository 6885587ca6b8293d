/*
 * Checks at runtime that the ProguardVerificationStub class still carries its original simple name
 * in the built app. The outcome is reported synchronously, and buildResult always produces the
 * same fixed message.
 */
package app.verification.core.test;

import app.helpers.ResultHelpers;
import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;

import android.content.Context;
import android.os.Bundle;

import com.taboola.android.integration_verifier.testing.tests.proguard_stub.ProguardVerificationStub;

public class ProguardTest extends VerificationTest {
    public ProguardTest(int testId, boolean mandatory) {
        super(testId, mandatory);
    }

    @Override
    public void execute2(Context context, Bundle data, TestCallback callback) {
        boolean success = false;
        // getSimpleName returns the name the class has in the built app, so if the stub was
        // renamed the comparison below is false and the test fails with its mandatory flag.
        String proguardStubRef = ProguardVerificationStub.class.getSimpleName();
        // The stub keeps its name only when the Proguard rules were applied.
        if ("ProguardVerificationStub".equals(proguardStubRef)) {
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
        int integration = data.getInt("integration_verifier_key_integrationType");
        // Fixed text; the only thing taken from the bundle for the result is the integration type.
        String message = "ProguardVerificationTest | Class ProguardVerificationStub not found post obfuscation. Did you use the latest Taboola Proguard instructions?";
        ResultList items = new ResultList();
        Bundle consoleOutputBundle = ResultHelpers.bundleOf(
                "consoleOutput_key_log_error_string", message
        );
        ResultItem resultItem = new ResultItem(2, consoleOutputBundle);
        items.items.add(resultItem);
        resultItem = new ResultItem(3, createBundle(ViewUtils.getSdkType(integration), "ProguardVerification", message));
        items.items.add(resultItem);
        return items;
    }
}
