/*
 * Checks that the publisher configuration object passed in the bundle has all of its required
 * fields. execute2 decides by validateRequiredFields and reports synchronously; buildResult reads
 * the same object again to list the missing fields. Both methods need the PublisherConfigParams
 * under the same key.
 */
package app.verification.core.test;

import app.diagnostics.IntegrationException;
import app.helpers.ResultHelpers;
import app.utils.ViewUtils;
import app.taboola.core.verify.ExecutionListener;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;
import sdk.verification.config.PublisherConfigParams;

import android.content.Context;
import android.os.Bundle;

public class PublisherConfigTest extends VerificationTest {

    public PublisherConfigTest(int testId, boolean mandatory) {
        super(testId, mandatory);
    }

    @Override
    public void execute2(Context context, Bundle data, TestCallback callback) {
        boolean success = false;
        // The cast assumes the stored Serializable is a PublisherConfigParams; a missing entry
        // gives null, which becomes an IntegrationException instead of a callback.
        PublisherConfigParams configParams = (PublisherConfigParams) data.getSerializable("publisherConfigurationTest_key_configuration_params");
        if (configParams == null) {
            throw new IntegrationException("PublisherConfigurationVerificationMandatoryTest | isPublisherConfigurationValid | PublisherConfigParams object is null.");
        }
        configParams.toString();
        // validateRequiredFields alone decides the outcome; false fails with this test's mandatory
        // flag.
        success = configParams.validateRequiredFields();

        // In case of invalid or empty configuration, notify (in setup) about this event stating the setup is
        // not correct.
        if (success) {
            ((ExecutionListener) callback).onSuccess();
        } else {
            ((ExecutionListener) callback).onFailure(this.mandatory);
        }
    }

    @Override
    public ResultList buildResult(Bundle data) {
        // Read again from the bundle rather than kept from execute2, so the same bundle must be
        // passed in; unlike execute2, this method does not guard against null.
        PublisherConfigParams configParams = (PublisherConfigParams) data.getSerializable("publisherConfigurationTest_key_configuration_params");
        ResultList items = new ResultList();
        Bundle consoleOutputBundle = new Bundle();
        // When no required field is missing the returned list is empty, so no console output or
        // report item is produced.
        if (configParams.hasMissingRequiredFields()) {
            String warningMessage = ResultHelpers.startMessage("PublisherConfigurationVerificationMandatoryTest | The following configuration fields are mandatory and were not detected: ")
                    .append(configParams.missingRequiredFields.toString()).toString();
            consoleOutputBundle.putString("consoleOutput_key_log_error_string", warningMessage);
            ResultItem resultItem = new ResultItem(2, consoleOutputBundle);
            items.items.add(resultItem);
            resultItem = new ResultItem(3, createBundle(ViewUtils.getSdkType(data.getInt("integration_verifier_key_integrationType")), "PublisherConfigurationVerificationMandatory", warningMessage));
            items.items.add(resultItem);
        }
        return items;
    }
}
