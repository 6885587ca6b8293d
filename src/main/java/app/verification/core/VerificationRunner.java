/*
 * Owns the registry of verification tests keyed by test id, plus the status report text. The
 * constructor builds the table and registers tests with ids 2 through 12. It shares its network
 * manager with the SDK-version and crawling-url tests, and its init-call tracker with the
 * init-first test, so the calls recorded through initTracker are the ones InitFirstTest later
 * checks. appendStatus turns one test outcome into a line of the shared StatusReport.
 */
package app.verification.core;

import app.diagnostics.IntegrationException;
import app.diagnostics.StatusReport;
import app.utils.ViewUtils;
import app.verification.core.test.CrawlingUrlTest;
import app.verification.core.test.ExtraPropertiesTest;
import app.verification.core.test.InitFirstTest;
import app.verification.core.test.PermissionsTest;
import app.verification.core.test.ProguardTest;
import app.verification.core.test.PublisherConfigTest;
import app.verification.core.test.PublisherConfigurationOptionalVerification;
import app.verification.core.test.ReleaseBuildTest;
import app.verification.core.test.SdkVersionVerification;
import app.verification.core.test.SensiblePlacementNumberVerification;
import app.verification.core.test.WidgetLayoutParamsVerification;
import sdk.verification.order.MethodCallOrderTracker;

import android.os.Build;
import android.text.TextUtils;

import com.taboola.android.INTEGRATION_TYPE;
import com.taboola.android.global_components.network.NetworkManager;

import java.util.Hashtable;

public class VerificationRunner {

    public NetworkManager networkManager;

    public Hashtable<Integer, VerificationTest> testsById;

    public MethodCallOrderTracker initTracker = new MethodCallOrderTracker();

    public StatusReport statusReport = new StatusReport();

    public VerificationRunner(NetworkManager networkManager) {
        this.networkManager = networkManager;
        this.testsById = new Hashtable<>();

        //register all supported tests
        registerTest(new PermissionsTest(2, true));
        // The second argument of each registration is the mandatory flag that the test later
        // passes to onFailure; here ids 2, 3, 6, 9, 11 and 12 are mandatory.
        registerTest(new ProguardTest(3, true));
        registerTest(new InitFirstTest(4, false, initTracker));
        registerTest(new SdkVersionVerification(5, false, networkManager));
        registerTest(new PublisherConfigTest(6, true));
        registerTest(new PublisherConfigurationOptionalVerification(7, false));
        registerTest(new CrawlingUrlTest(8, false, networkManager));
        registerTest(new ReleaseBuildTest(9, true));
        registerTest(new SensiblePlacementNumberVerification(10, false));
        registerTest(new ExtraPropertiesTest(11, true));
        registerTest(new WidgetLayoutParamsVerification(12,true));
    }

    // Registers the given test.
    public final void registerTest(VerificationTest test) {
        // The first registration for an id wins and a later test with the same id is dropped
        // silently, e.g. registering another test with id 4 keeps the InitFirstTest.
        int testId = test.testId;
        // Both branches do the same check-then-insert; Hashtable.putIfAbsent is only used from API
        // 24, where the platform provides it.
        if (Build.VERSION.SDK_INT >= 24) {
            testsById.putIfAbsent(testId, test);
        } else {
            if (!testsById.containsKey(testId)) {
                testsById.put(testId, test);
            }
        }
    }

    /**
     * Builds a line such as "IntegrationType: <sdk type> | Name: PermissionsTest | Result:
     * <status>." from the test's simple class name and the caller's status text, then appends it
     * followed by the platform line separator so that each outcome sits on its own line.
     */
    public void appendStatus(@INTEGRATION_TYPE int integrationType, VerificationTest mandatoryTest, String status) {
        // converting the string to a status report line
        String formattedString = String.format("IntegrationType: %s | Name: %s | Result: %s.", ViewUtils.getSdkType(integrationType), mandatoryTest.getClass().getSimpleName(), status);
        if (TextUtils.isEmpty(formattedString)) {
            throw new IntegrationException("StatusReport | appendStatus | appendLine is empty or null!");
        }
        // appending the line to the status report
        statusReport.report.append(formattedString);
        statusReport.report.append(System.getProperty("line.separator"));
    }
}
