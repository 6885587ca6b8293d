/*
 * Checks the optional publisher configuration fields carried in the test extras and reports which
 * of them are missing. execute2 reads the serialized PublisherConfigParams under a fixed key and
 * runs its validateOptionalFields, which appends the name of each unset optional field to
 * missingOptionalFields. It then reports success or failure to the callback. buildResult reads the
 * params under the same key and, only when missingOptionalFields holds a name, turns that list
 * into a warning log item and an integration issue item.
 */
package app.verification.core.test;

import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;
import sdk.verification.config.PublisherConfigParams;
import app.diagnostics.IntegrationException;

import android.content.Context;
import android.os.Bundle;

/**
 * Checks the optional fields of the publisher configuration and reports the ones that were not set.
 */
public class PublisherConfigurationOptionalVerification extends VerificationTest {

    public PublisherConfigurationOptionalVerification(int group, boolean isMandatory) {
        super(group, isMandatory);
    }

    @Override
    public void execute2(Context context, Bundle testExtras, TestCallback finishListener) {
        PublisherConfigParams configParams = (PublisherConfigParams)testExtras.getSerializable("publisherConfigurationTest_key_configuration_params");
        // A missing or null entry stops the test with an IntegrationException instead of reporting
        // through the callback.
        if (configParams == null) {
            throw new IntegrationException("PublisherConfigurationVerificationOptionalTest | isPublisherConfigurationValid | PublisherConfigParams object is null.");
        } else {
            configParams.toString();
            // The result is true only when no optional field is missing; a failure passes the
            // test's mandatory flag on to the listener.
            if (configParams.validateOptionalFields()) {
                ((ExecutionListener) finishListener).onSuccess();
            } else {
                ((ExecutionListener) finishListener).onFailure(mandatory);
            }
        }
    }

    @Override
    public ResultList buildResult(Bundle testExtras) {
        PublisherConfigParams configParams = (PublisherConfigParams) testExtras.getSerializable("publisherConfigurationTest_key_configuration_params");
        ResultList resultList = new ResultList();

        // An empty missingOptionalFields yields an empty ResultList, so nothing is reported.
        if (configParams.hasMissingOptionalFields()) {
            Bundle messageBundle = new Bundle();
            String message = "PublisherConfigurationVerificationOptionalTest | The following configuration fields were not detected but you might want to set them: " +
                    configParams.missingOptionalFields.toString();
            messageBundle.putString("consoleOutput_key_log_warning_string", message);
            ResultItem resultItem = new ResultItem(
                    2, messageBundle);
            resultList.items.add(resultItem);

            // The issue entry is tagged with the SDK type looked up from the integer integration
            // type in the extras.
            String integrationType = ViewUtils.getSdkType(testExtras.getInt("integration_verifier_key_integrationType"));
            Bundle integrationIssueBundle = createBundle(integrationType, "PublisherConfigurationVerificationOptional", message);
            resultItem = new ResultItem(3, integrationIssueBundle);
            resultList.items.add(resultItem);
        }
        return resultList;
    }
}
