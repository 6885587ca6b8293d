/*
 * Runs the verification tests named in a request and records each outcome. The constructor turns
 * on verbose logging and builds the status buffer, the test runner and the handler registry from
 * one network manager. dispatch looks each test id up in the runner and executes it with the
 * request's bundle. It then appends Success, Fail or Unavailable to the runner's status under the
 * bundle's integration type. When a test fails, its result items are passed to the registry
 * handlers keyed by result id.
 */
package app.taboola.core.verify;

import app.common2.Logger;
import integration.registry.IntegrationRegistry;
import app.verification.request.VerificationRequest;
import app.diagnostics.StatusFields;
import app.verification.core.VerificationRunner;
import app.verification.core.VerificationTest;
import app.verification.core.result.ResultItem;
import app.verification.core.result.ResultList;

import android.os.Bundle;
import android.util.Log;

import com.taboola.android.global_components.network.NetworkManager;

public class IntegrationManager {

	/** Local members **/
	public VerificationRunner runner;
	public IntegrationRegistry registry;
	public boolean retryOnFail = false;

	public StatusFields eventBuffer;
	/**
	 * Static, so every instance shares one flag. The constructor resets it to false, and a failed
	 * test resets it only when both retryOnFail and the callback's willRetry are true.
	 */
	public static boolean sending;

	public IntegrationManager(NetworkManager networkManager) {
		/* Set the debug level */
		Logger.setLogLevel(Log.VERBOSE);

		eventBuffer = new StatusFields();
		runner = new VerificationRunner(networkManager);
		registry = new IntegrationRegistry(networkManager);

		sending = false;
		retryOnFail = false;
	}

	public void cancelPending() {
		/** Cancel pending report **/
		this.runner.statusReport.writeHeader();
	}

	public void dispatch(VerificationRequest tRequest) {
		for (int testNumber : tRequest.tests.ids) {
			final VerificationTest test = runner.testsById.get(testNumber);
			final Bundle bundle = tRequest.bundle;
			// A missing key yields 0, so status rows use integration type 0 unless the bundle
			// names one.
			final int integrationType = bundle.getInt("integration_verifier_key_integrationType", 0);

			test.execute2(tRequest.context, bundle,
					new VerificationTest.TestCallback() {
						public void onSuccess() {
							/* Flag test status row with success */
							runner.appendStatus(integrationType, test, "Success");
							test.getClass().getSimpleName();
						}

						public void onFailure(boolean willRetry) {
							runner.appendStatus(integrationType, test, "Fail");
							test.getClass().getSimpleName();

							/** Run the registered handler for each result of the failed test **/
							ResultList dispatchResults = test.buildResult(bundle);
							if (dispatchResults != null && !dispatchResults.items.isEmpty()) {
								for (int i = 0; i < dispatchResults.items.size(); i++) {
									ResultItem item = dispatchResults.items.get(i);
									// Result ids are looked up as handler integration types; the
									// registry constructor registers only types 2 and 3.
									registry.handlers.get(item.resultId).execute(item.content);
								}
							}

							/** Only reset the global sending flag if retrying on failure is allowed **/
							if (retryOnFail && willRetry) {
								IntegrationManager.sending = false;
							}
						}

						public void onError() {
							runner.appendStatus(integrationType, test, "Unavailable");
							test.getClass().getSimpleName();
						}
					});

		}
	}
}
