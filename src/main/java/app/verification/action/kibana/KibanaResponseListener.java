/*
 * Receives the outcome of a Kibana report request as an HttpManager response listener; each
 * callback only formats a message from the response or error and hands nothing back.
 */
package app.verification.action.kibana;

import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;

/**
 * Listener for handling the server's response when sending a Kibana report.
 */
public class KibanaResponseListener implements HttpManager.HttpResponseListener {

    /**
     * The report context is accepted but not stored.
     */
    public KibanaResponseListener(KibanaReportContext reportContext) {
    }

    @Override
    public void onResponse(HttpResponse httpResponse) {
        String message = "KibanaHandler | sendReport | onResponse: " + httpResponse;
    }

    @Override
    public void onError(HttpError error) {
        String message = "KibanaHandler | sendReport | onError: " + error;
    }
}
