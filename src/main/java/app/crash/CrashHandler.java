/*
 * Reports exceptions that the inherited global handler hands over. isHandling decides whether a
 * throwable belongs to the handled code by looking at its stack frames. handle posts one report
 * task per target onto a private background looper, then blocks on a shared latch until each task
 * signals or five seconds pass. The kustoHandler task is always posted. The kibanaHandler task is
 * skipped when the message and stack trace equal the pair last saved in preferences, and only a
 * successful kibanaHandler send saves that pair.
 */
package app.crash;

import app.common2.AppPreferences;
import app.common2.Logger;
import report.body.GlobalExceptionReport;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.taboola.android.global_components.gueh.TaboolaExceptionHandler;
import com.taboola.android.global_components.network.NetworkManager;
import com.taboola.android.global_components.network.handlers.KibanaHandler;
import com.taboola.android.global_components.network.handlers.KustoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import androidx.core.util.Pair;

public class CrashHandler extends TaboolaExceptionHandler {
    /**
     * Action codes stored in the reportAction array; NO_REPORT posts nothing and only counts the
     * latch down.
     */
    private static final int NO_REPORT = -1;
    private static final int KUSTO_REPORT = 0;
    private static final int KIBANA_REPORT = 1;

    public Context context;
    public NetworkManager networkManager;
    public final Handler handler;
    public final KustoHandler kustoHandler;
    public final KibanaHandler kibanaHandler;

    public CrashHandler(Context context, NetworkManager networkManager) {

        this.context = context;
        this.networkManager = networkManager;
        HandlerThread thread = new HandlerThread("SDKExceptionHandler");
        thread.start();
        // getLooper waits until the started thread has prepared its looper, so start must be
        // called first.
        Looper looper = thread.getLooper();
        // Tasks posted to this handler run one at a time, in post order, on the background thread.
        handler = new Handler(looper);
        kustoHandler = this.networkManager.getKustoHandler();
        kibanaHandler = this.networkManager.getKibanaHandler();
    }


    @Override
    public void handle(Throwable throwable) {
        Logger.logError("c", "Exception message: " + throwable.getLocalizedMessage());
        // The latch count is this array's length, so every slot must count down exactly once,
        // either from its task or from the NO_REPORT branch. Index 1 is the slot the duplicate
        // check can clear.
        int[] reportAction = new int[]{KUSTO_REPORT, KIBANA_REPORT};
        Pair<String, String> crashData = AppPreferences.getLastReportedException(context);
        String lastCrashMessage = crashData.first;
        String lastCrashStackTrace = crashData.second;

        // If the throwable repeats the saved message and the same frames, reportAction becomes
        // {KUSTO_REPORT, NO_REPORT}. TextUtils.equals counts two nulls as equal.
        if (TextUtils.equals(lastCrashMessage, throwable.getMessage()) && TextUtils.equals(lastCrashStackTrace, Arrays.toString(throwable.getStackTrace()))) {
            // Do not report the same crash to Kibana twice.
            reportAction[1] = NO_REPORT;
        }
        CountDownLatch latch = new CountDownLatch(reportAction.length);
        for (int action : reportAction) {
            switch (action) {
                case KUSTO_REPORT:
                    Logger.logError("c", "Sending exception to Kusto.  Message: " + throwable.getLocalizedMessage());
                    GlobalExceptionReport event = new GlobalExceptionReport(context, throwable);
                    handler.post(new KustoReportTask(this, event, latch));
                    break;
                case KIBANA_REPORT:
                    Logger.logError("c", "Sending exception to Kibana. Message: " + throwable.getLocalizedMessage());
                    handler.post(new KibanaReportTask(this, throwable, latch));
                    break;
                default:
                // default falls through to NO_REPORT, so an unexpected code still releases its
                // latch count.
                case NO_REPORT:
                    latch.countDown();
                    break;
            }
        }

        try {
            // The result of await is ignored: after five seconds handle returns, and any
            // unfinished tasks keep running on the background thread.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException exc) {
            Logger.logError("c", "handleCrashAction thread interrupted while waiting for report.");
        }

    }

    @Override
    public boolean isHandling(Throwable e) {
        // Frames of the throwable and of every cause down the chain are gathered into one list
        // before the search.
        ArrayList<StackTraceElement> stackTraceElements = new ArrayList<>(Arrays.asList(e.getStackTrace()));
        while (e.getCause() != null) {
            stackTraceElements.addAll(Arrays.asList(e.getCause().getStackTrace()));
            e = e.getCause();
        }

        for (StackTraceElement element : stackTraceElements) {
            // A frame counts only if its class name contains the first package string and not the
            // .plus one, so a trace whose frames come only from the plus package gives false.
            if (element.getClassName().contains("com.taboola.android") && !element.getClassName().contains("com.taboola.android.plus")) {
                return true;
            }
        }
        return false;
    }

    public static String getTag() {
        return "c";
    }
}
