package app.crash2;

import app.common2.AppPreferences;
import app.common2.Logger;
import app.crash.CrashHandler;
import app.crash.KibanaReportTask;
import app.crash.KustoReportTask;
import report.body.GlobalExceptionReport;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.taboola.android.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.gueh.TaboolaExceptionHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sends each uncaught exception to the registered crash handlers, then passes it to the previous
 * handler or exits the process, as baseHandler decides.
 */
public class UncaughtExceptionRouter implements Thread.UncaughtExceptionHandler {

	public final BaseCrashHandler baseHandler;


	public UncaughtExceptionRouter(BaseCrashHandler baseHandler) {
		this.baseHandler = baseHandler;
	}

	@Override
	/*
	 * Handle incoming exceptions, and possibly call previous handler for default behavior
	 */
	public void uncaughtException(Thread t, Throwable e) {
		/* Null exceptions go straight to the previous handler */
		if(e == null) {
			baseHandler.b.uncaughtException(t, e);
			return;
		}

		/*
		 * Check that the last exception thrown in this session, which is updated below
		 * after the handlers run, is not the same as this one.
		 */
		boolean repeatedExceptionByPlus =
				(e.getLocalizedMessage()!=null
						&& baseHandler.c!=null && baseHandler.c.getLocalizedMessage()!=null);
		if(repeatedExceptionByPlus){
			Logger.debug(GlobalUncaughtExceptionHandler.TAG,"Incoming exception is the same as last one thrown in this session. Suspecting cycle, not handling.");
		}
		// A repeat needs both localized messages to be non-null and equal; a null message always
		// counts as new.
		repeatedExceptionByPlus = repeatedExceptionByPlus && e.getLocalizedMessage().equals(baseHandler.c.getLocalizedMessage());

		if(repeatedExceptionByPlus) {
			Logger.debug(GlobalUncaughtExceptionHandler.TAG,
					"taboolaExceptionHandler | GUEH.start() found current handler to be GUEH, avoiding looping error.");
			// Exiting here stops a cycle instead of reporting the same exception again.
			System.exit(0);
		}

		/* Set this as the last thrown runtime exception as part of looping prevention */
		baseHandler.c = e;

		/* Call all handlers handling the crash */
		for(TaboolaExceptionHandler handler: baseHandler.d) {
			/* Collect the stack trace of the exception and of all its causes */
			List<StackTraceElement> stackTrace = new ArrayList<>(Arrays.asList(e.getStackTrace()));
			// Frames of every cause in the chain are added, so a wrapper with two nested causes
			// gives three traces in one list.
			for (Throwable cause = e; cause.getCause() != null; cause = cause.getCause()) {
				stackTrace.addAll(Arrays.asList(cause.getCause().getStackTrace()));
			}

			/* Only handle exceptions passing through com.taboola.android, excluding com.taboola.android.plus */
			boolean thrownBySdk = false;
			// This is a substring test on class names, and the scan stops at the first matching
			// frame.
			for (StackTraceElement element : stackTrace) {
				if (element.getClassName().contains("com.taboola.android")
						&& !element.getClassName().contains("com.taboola.android.plus")) {
					thrownBySdk = true;
					break;
				}
			}

			if (thrownBySdk) {
				// Every entry in d must be a CrashHandler, or this cast throws.
				CrashHandler crashHandler = (CrashHandler) handler;
				Logger.logError("c", "Exception message: " + e.getLocalizedMessage());

				/* 0 reports to Kusto, 1 reports to Kibana, -1 skips a report already sent */
				Integer[] reportTargets = new Integer[2];
				reportTargets[0] = 0;
				Pair<String, String> lastReport = AppPreferences.getLastReportedException(crashHandler.context);
				String lastMessage = lastReport.first;
				String lastStackTrace = lastReport.second;
				// Kibana is skipped (-1) when both the message and the raw stack trace text equal
				// the last stored report; Kusto is always sent.
				reportTargets[1] = TextUtils.equals(lastMessage, e.getMessage())
						&& TextUtils.equals(lastStackTrace, Arrays.toString(e.getStackTrace())) ? -1 : 1;

				// The count of 2 matches the two targets; a skipped target counts down itself so
				// the wait does not depend on it.
				CountDownLatch latch = new CountDownLatch(2);
				for (int i = 0; i < 2; i++) {
					int target = reportTargets[i];
					if (target == 0) {
						Logger.logError("c", "Sending exception to Kusto.  Message: " + e.getLocalizedMessage());
						GlobalExceptionReport report = new GlobalExceptionReport(crashHandler.context, e);
						crashHandler.handler.post(new KustoReportTask(crashHandler, report, latch));
					} else if (target == 1) {
						Logger.logError("c", "Sending exception to Kibana. Message: " + e.getLocalizedMessage());
						crashHandler.handler.post(new KibanaReportTask(crashHandler, e, latch));
					} else {
						latch.countDown();
					}
				}

				try {
					// Waits at most 5 seconds, and the result is ignored, so a timeout carries on
					// to delegation or exit.
					latch.await(5L, TimeUnit.SECONDS);
				} catch (InterruptedException interruptedException) {
					Logger.logError("c", "handleCrashAction thread interrupted while waiting for report.");
				}
			}
		}

		/* Call the previous exception handler if required (default behavior is true) */
		if(baseHandler.shouldDelegateToPrevious()) {
			Logger.debug(GlobalUncaughtExceptionHandler.TAG, "Returning the following exception to prior exception handler: "
							+ e.getLocalizedMessage());
			baseHandler.b.uncaughtException(t, e);
		} else {
			// Without delegation, the process ends here with status 0.
			System.exit(0);
		}
	}
}
