/*
 * Checks whether the SDK version reported in the test extras equals the latest published version
 * fetched over the network. execute2 needs a non-null context whose process holds the INTERNET
 * permission; otherwise it reports onError at once. It then hands the request to the network
 * manager with an SdkVersionResponseListener, which later writes onlineSdkVersion and calls back,
 * so the outcome arrives asynchronously. buildResult formats both stored versions into one
 * mismatch message.
 */
package app.verification.core.test;

import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.taboola.android.global_components.network.NetworkManager;

public class SdkVersionVerification extends VerificationTest {

    public String localSdkVersion;
    /**
     * Set only by SdkVersionResponseListener after a parsed response, and null until then.
     */
    public String onlineSdkVersion;
    public NetworkManager networkManager;

    public SdkVersionVerification(int group, boolean isMandatory, NetworkManager networkManager) {
        super(group, isMandatory);
        this.networkManager = networkManager;
    }

    @Override
    public void execute2(Context context, Bundle testExtras, final TestCallback finishListener) {
        if (context != null && context.checkPermission(Manifest.permission.INTERNET, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            localSdkVersion = testExtras.getString("Sdk_version_verification_key");
            networkManager.getBintrayHandler().getLatestSdkVersion(new SdkVersionResponseListener(this, localSdkVersion, finishListener));
            return;
        }
        ((ExecutionListener) finishListener).onError();
    }

    @Override
    public ResultList buildResult(Bundle testExtras) {
        ResultList resultList = new ResultList();

        Bundle messageBundle = new Bundle();
        String messageBodyString;
        // The mismatch text is built whenever buildResult runs; a version that was never set
        // formats as null, as in Local SDK Version (null).
        messageBodyString = String.format("SdkVersionVerificationTest | Local SDK Version (%s) is different from online SDK version (%s). Are you using the latest SDK Version?", localSdkVersion, onlineSdkVersion);
        messageBundle.putString("consoleOutput_key_log_error_string", messageBodyString);
        ResultItem resultItem = new ResultItem(
                2, messageBundle);
        resultList.items.add(resultItem);

        // The same message also goes into an integration issue item tagged with the SDK type.
        String integrationType = ViewUtils.getSdkType(testExtras.getInt("integration_verifier_key_integrationType"));
        Bundle integrationIssueBundle = createBundle(integrationType,"SdkVersionVerification",messageBodyString);
        resultItem = new ResultItem(3, integrationIssueBundle);
        resultList.items.add(resultItem);

        return resultList;
    }
}
