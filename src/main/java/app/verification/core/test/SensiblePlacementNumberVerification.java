/*
 * Fails the test when the number of set placements taken from the extras lies outside the
 * inclusive range 1 to 12, and passes it otherwise. buildResult always produces the same range
 * advice, once as an error log item and once as an integration issue item, without the actual
 * count.
 */
package app.verification.core.test;

import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;

import android.content.Context;
import android.os.Bundle;

/**
 * A simple verification suggesting we'd like only a sensible number of placements,
 * and not make a bulk request.
 */
public class SensiblePlacementNumberVerification extends VerificationTest {

    /**
     * Together with the maximum this bounds an inclusive range: 1 and 12 pass, 0 and 13 fail.
     */
    private static final int MIN_SENSIBLE_PLACEMENT_REQUESTS_NUMBER = 1;
    private static final int MAX_SENSIBLE_PLACEMENT_REQUESTS_NUMBER = 12;

    public SensiblePlacementNumberVerification(int group, boolean isMandatory) {
        super(group, isMandatory);
    }

    @Override
    public void execute2(Context context, Bundle testExtras, TestCallback listener) {
        // Bundle.getInt returns 0 when the key is absent, so a missing count fails against the
        // minimum of 1.
        int numberOfSetPlacements = testExtras.getInt("sensiblePlacementNumber_numberOfSetPlacements");
        // A failure carries the test's mandatory flag to the listener.
        if (numberOfSetPlacements < MIN_SENSIBLE_PLACEMENT_REQUESTS_NUMBER || numberOfSetPlacements > MAX_SENSIBLE_PLACEMENT_REQUESTS_NUMBER) {
            ((ExecutionListener) listener).onFailure(mandatory);
        } else {
            ((ExecutionListener) listener).onSuccess();
        }
    }

    @Override
    public ResultList buildResult(Bundle testExtras) {
        ResultList resultList = new ResultList();

        Bundle logBundle = new Bundle();
        // The bounds are formatted into the text, so changing the constants updates both messages.
        logBundle.putString("consoleOutput_key_log_error_string", String.format("SensiblePlacementNumberVerificationTest | Please use at least %s placement requests and no more than %s.", MIN_SENSIBLE_PLACEMENT_REQUESTS_NUMBER, MAX_SENSIBLE_PLACEMENT_REQUESTS_NUMBER));
        ResultItem resultItem = new ResultItem(2, logBundle);
        resultList.items.add(resultItem);

        String integrationType = ViewUtils.getSdkType(testExtras.getInt("integration_verifier_key_integrationType"));
        String integrationIssueMsg = String.format("SensiblePlacementNumberVerificationTest | Please use at least %s placement requests and no more than %s.", MIN_SENSIBLE_PLACEMENT_REQUESTS_NUMBER, MAX_SENSIBLE_PLACEMENT_REQUESTS_NUMBER);
        Bundle integrationIssueBundle = createBundle(integrationType, "SensiblePlacementNumberVerification", integrationIssueMsg);
        resultItem = new ResultItem(3, integrationIssueBundle);
        resultList.items.add(resultItem);

        return resultList;
    }
}
