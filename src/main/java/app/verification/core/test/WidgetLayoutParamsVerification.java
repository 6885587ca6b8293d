/*
 * Fails the test when the extras are null or carry a negative height parameter, and keeps a
 * description of the problem in errorMessage. buildResult does not recheck anything; it puts the
 * errorMessage left by execute2 into an error log item and an integration issue item, so it
 * expects execute2 to have failed first.
 */
package app.verification.core.test;

import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;

import android.content.Context;
import android.os.Bundle;

public class WidgetLayoutParamsVerification extends VerificationTest {


    /**
     * Written only on failure, so it keeps the text of the latest failing run or stays null.
     */
    public String errorMessage;

    @SuppressWarnings("SameParameterValue")
    public WidgetLayoutParamsVerification(int group, boolean isMandatory) {
        super(group, isMandatory);
    }

    @Override
    public void execute2(Context context, Bundle testExtras, final TestCallback finishListener) {
        boolean result = true;
        if(testExtras == null){
            errorMessage = "WidgetLayoutParamsVerification Bundle should never null.";
            result = false;
        }else{
            // A missing key reads as 0, which is not negative and so passes.
            int heightParam = testExtras.getInt("WidgetLayoutParamsVerif.heightParam");
            if(heightParam < 0) {
                // The negative value is shown by its layout-param name from ViewUtils rather than
                // as a number.
                errorMessage = String.format("WidgetLayoutParamsVerificationTest | Height param was set to %s, please use fixed size (1-2 screen size) in case you have feed or big widget", ViewUtils.getLayoutParamName(heightParam));
                result = false;
            }
        }

        if (result){
            ((ExecutionListener) finishListener).onSuccess();
        }else{
            ((ExecutionListener) finishListener).onFailure(mandatory);
        }
    }

    @Override
    public ResultList buildResult(Bundle testExtras) {
        ResultList resultList = new ResultList();

        Bundle messageBundle = new Bundle();
        messageBundle.putString("consoleOutput_key_log_error_string", errorMessage);
        ResultItem resultItem = new ResultItem(2, messageBundle);
        resultList.items.add(resultItem);

        String integrationType = ViewUtils.getSdkType(testExtras.getInt("integration_verifier_key_integrationType"));
        Bundle integrationIssueBundle = createBundle(integrationType,"WidgetLayoutParamsVerification",errorMessage);
        resultItem = new ResultItem(3, integrationIssueBundle);
        resultList.items.add(resultItem);

        return resultList;
    }
}
