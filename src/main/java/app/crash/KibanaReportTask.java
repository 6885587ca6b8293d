/*
 * Runnable posted by CrashHandler that builds a crash payload from the throwable and sends it
 * through the handler's kibanaHandler. It counts the shared latch down once the send answers. A
 * successful response also saves the message and stack-trace string to preferences, which is the
 * pair CrashHandler.handle compares against to skip repeat reports. An error saves nothing, so the
 * same crash is sent again the next time it happens.
 */
package app.crash;

import app.advertising.AdvertisingIdClient;
import app.common2.AppPreferences;
import app.common2.Logger;
import report.payload.CrashPayload;

import com.taboola.android.utils.SdkDetailsHelper;
import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;

import com.taboola.android.Taboola;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

public class KibanaReportTask implements Runnable {

    public final CrashHandler crashHandler;
    public final Throwable throwable;
    public final CountDownLatch latch;

    public KibanaReportTask(CrashHandler crashHandler, Throwable throwable, CountDownLatch latch) {
        this.crashHandler = crashHandler;
        this.throwable = throwable;
        this.latch = latch;
    }

    @Override
    public void run() {
        // When the advertising-id client is null, an empty string is sent in its place instead of
        // the report failing.
        AdvertisingIdClient advertisingIdInfo = Taboola.getTaboolaImpl().getAdvertisingIdInfo();
        crashHandler.kibanaHandler.sendGUEHExceptionToKibana(new CrashPayload(crashHandler.context.getPackageName(),
                throwable.getLocalizedMessage(), "2.3.6", SdkDetailsHelper.getDeviceName(),
                advertisingIdInfo != null ? advertisingIdInfo.getAdvertisingId() : "",
                Arrays.toString(throwable.getStackTrace())),
                new HttpManager.HttpResponseListener() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        Logger.debug(CrashHandler.getTag(), "sendExceptionToKibana | Exception reported, response: " + response);
                        // The stack string is built with Arrays.toString over the same frames,
                        // exactly as in CrashHandler's comparison, so a repeated crash yields an
                        // equal string.
                        AppPreferences.saveLastCrash(crashHandler.context, throwable.getMessage(), Arrays.toString(throwable.getStackTrace()));
                        // Each listener path counts down once, matching the single latch slot this
                        // task holds.
                        latch.countDown();
                    }

                    @Override
                    public void onError(HttpError error) {
                        Logger.logError(CrashHandler.getTag(), "sendExceptionToKibana | Exception not reported, error: " + error);
                        latch.countDown();
                    }
                });
    }
}
