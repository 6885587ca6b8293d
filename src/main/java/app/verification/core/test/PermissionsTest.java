/*
 * Checks that every permission named in the bundle's list is granted to the current process.
 * Missing names are collected into missingPermissions, whose text buildResult reports, and the
 * test succeeds only if all were granted. The check runs synchronously and calls back once.
 */
package app.verification.core.test;

import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;

public class PermissionsTest extends VerificationTest {

    /**
     * Instance state that starts true and is never set back to true here; missing names likewise
     * keep accumulating in missingPermissions across runs on the same instance.
     */
    public boolean allGranted = true;

    public StringBuilder missingPermissions;

    public PermissionsTest(int testId, boolean mandatory) {
        super(testId, mandatory);
        missingPermissions = new StringBuilder("PermissionsVerificationTest | The following Taboola Permissions were not asked or permission was not granted: ");
    }

    @Override
    public void execute2(Context context, Bundle data, TestCallback callback) {
        // The list must be present and the context non-null; neither is checked before use.
        ArrayList<String> permissionsList = data.getStringArrayList("permissionsVerification_key_permissions_list");
        for (String permissionName : permissionsList) {
            boolean grantedPermission;
            int perm = context.checkPermission(
                    permissionName,
                    Process.myPid(),
                    Process.myUid());
            grantedPermission = perm == PackageManager.PERMISSION_GRANTED;
            if (!grantedPermission) {
                allGranted = false;
                // Each missing name is followed by a space, e.g. two denied permissions give
                // "...granted: android.permission.INTERNET android.permission.CAMERA " with a
                // trailing space.
                missingPermissions.append(permissionName + " ");
            }
        }
        if (allGranted) {
            ((ExecutionListener) callback).onSuccess();
        } else {
            ((ExecutionListener) callback).onFailure(this.mandatory);
        }
    }

    @Override
    public ResultList buildResult(Bundle data) {
        ResultList items = new ResultList();
        Bundle consoleOutputBundle = new Bundle();
        // Reports the whole accumulated text, including the fixed prefix even when nothing was
        // appended.
        String error = missingPermissions.toString();
        consoleOutputBundle.putString("consoleOutput_key_log_error_string", error);
        ResultItem resultItem = new ResultItem(2, consoleOutputBundle);
        items.items.add(resultItem);
        resultItem = new ResultItem(3, createBundle(ViewUtils.getSdkType(data.getInt("integration_verifier_key_integrationType")), "PermissionsVerification", error));
        items.items.add(resultItem);
        return items;
    }
}
