package app.verification.action;

import app.verification.action.kibana.KibanaReportContext;
import app.verification.action.kibana.KibanaResponseListener;
import integration.registry.IntegrationHandler;

import android.os.Bundle;

/**
 * This class is the Kibana Report action.
 *
 * The Kibana action sends a verification failed report through the Kibana handler.
 */
public class KibanaReportAction extends IntegrationHandler {
    public KibanaReportContext reportContext;

    public KibanaReportAction(int integrationType, KibanaReportContext reportContext) {
        super(integrationType);
        this.reportContext = reportContext;
    }

    @Override
    public void execute(Bundle data) {
        // The whole input bundle is forwarded unchanged as the report, with a new response
        // listener for each call. Throws if reportContext or its networkManager is null.
        reportContext.networkManager.getKibanaHandler().sendVerificationFailedKibanaReport(data, new KibanaResponseListener(reportContext));
    }
}
