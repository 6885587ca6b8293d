/*
 * Runnable posted by CrashHandler.handle that sends a prebuilt GlobalExceptionReport through the
 * handler's kustoHandler. It counts the shared latch down once on either a response or an error,
 * so the waiting crash thread is released when the send ends.
 */
package app.crash;

import app.common2.Logger;
import report.body.GlobalExceptionReport;

import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;

import java.util.concurrent.CountDownLatch;

public class KustoReportTask implements Runnable {

    public final CrashHandler crashHandler;
    public final GlobalExceptionReport event;
    public final CountDownLatch latch;

    public KustoReportTask(CrashHandler crashHandler, GlobalExceptionReport event, CountDownLatch latch) {
        this.crashHandler = crashHandler;
        this.event = event;
        this.latch = latch;
    }

    @Override
    public void run() {
        crashHandler.kustoHandler.sendEventToKusto(event, new HttpManager.HttpResponseListener() {
            @Override
            public void onError(HttpError error) {
                Logger.logError(CrashHandler.getTag(), "sendExceptionToKusto | Exception not reported, error: " + error);
                // Errors are only logged; nothing is retried or saved.
                latch.countDown();
            }

            @Override
            public void onResponse(HttpResponse response) {
                Logger.debug(CrashHandler.getTag(), "sendExceptionToKusto | Exception reported, response: " + response);
                latch.countDown();
            }
        });
    }
}
