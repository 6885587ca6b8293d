/*
 * Implements the ITaboolaImpl entry point: internalGlobalInit builds the shared services from one
 * Context, and later calls read or use them. Each service field stays null until that init runs,
 * so methods either guard with a null check or need init to have happened first. Extra properties
 * are routed to the events manager or the crash handler by enum position. Verification mode is a
 * static IntegrationManager flag, and once it is set, setExtraProperties also dispatches a
 * verification request.
 */
package app.taboola.core;

import android.os.Bundle;

import android.content.Context;

import app.advertising.AdvertisingIdClient;
import app.config.ConfigManager;
import app.crash2.DefaultCrashHandler;
import app.events.EventsManager;
import app.common2.FeatureFlag;
import app.common2.Logger;
import app.taboola.core.verify.IntegrationManager;
import app.diagnostics.IntegrationException;
import app.verification.core.TestIdList;
import app.verification.request.VerificationRequest;

import com.taboola.android.INTEGRATION_TYPE;
import com.taboola.android.ITaboolaImpl;
import com.taboola.android.PublisherInfo;
import com.taboola.android.TaboolaInterfaceComponent;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.api.TaboolaApi;
import com.taboola.android.global_components.eventsmanager.SessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TaboolaEvent;
import com.taboola.android.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.taboola.android.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.gueh.TaboolaExceptionHandler;
import com.taboola.android.global_components.network.NetworkManager;
import com.taboola.android.js.TaboolaJs;

import java.util.ArrayList;
import java.util.Map;

public class TaboolaImpl implements ITaboolaImpl {
    private static final String TAG = "g";

    /**
     * Set by internalGlobalInit; it is also the context used for verification requests and for
     * each new TaboolaWidget.
     */
    public Context context;
    public NetworkManager networkManager;
    public IntegrationManager integrationVerifier;
    public AdvertisingIdClient advertisingIdInfo;
    public EventsManager eventsManager;
    /**
     * Set only through init and read by the two-argument reportTaboolaEvent; null until then.
     */
    public PublisherInfo publisherInfo;
    public GlobalUncaughtExceptionHandler globalExceptionHandler;
    public ConfigManager configManager;


    public TaboolaImpl() {
        Logger.debug(TAG, "TaboolaImpl constructed.");
    }

    @Override
    public int getImplementationId() {
        return 0;
    }

    @Override
    public ConfigManager loadAndGetConfigManager() {
        // Needs internalGlobalInit first, since configManager is null before it and this call
        // would throw NullPointerException.
        configManager.loadCachedConfig();
        return configManager;
    }

    @Override
    public void internalGlobalInit(final Context context) {
        Logger.debug(TAG, "TaboolaImpl | init called..");

        this.context = context;

        //Advertising ID
        advertisingIdInfo = new AdvertisingIdClient(context);

        // Network manager
        networkManager = new NetworkManager(context);

        // Events manager
        eventsManager = new EventsManager(context, networkManager);

        // NetworkManager is built first because the events manager, the verifier, the crash
        // handler and the config manager all take it; the crash handler must exist before the
        // config manager, which receives it.
        integrationVerifier = new IntegrationManager(networkManager);
        // getGuehImpl returns a DefaultCrashHandler on which a() has already been called.
        globalExceptionHandler = getGuehImpl(networkManager, context);
        configManager = new ConfigManager(networkManager, globalExceptionHandler, eventsManager);
    }

    @Override
    public void registerTaboolaExceptionHandler(TaboolaExceptionHandler taboolaExceptionHandler) {
        // A handler registered before internalGlobalInit is dropped with only a debug log; it is
        // not kept for later.
        if (globalExceptionHandler != null) {
            globalExceptionHandler.d.add(taboolaExceptionHandler);
        }
        else {
            Logger.debug(TAG, "registerTaboolaExceptionHandler | not registering handler, mGlobalExceptionHandler is null.");
        }
    }

    @Override
    public boolean isKillSwitchEnabled(String component) {

        boolean killSwitchEnabled = false;
        // Reads the component's killSwitch boolean with false as the default; before init there is
        // no config, so the result is false.
        if(null != configManager) {
            killSwitchEnabled = configManager.getConfigBoolean(component, "killSwitch", false);
        }
        return killSwitchEnabled;
    }

    @Override
    public void setExtraProperties(Map<String, String> extraProperties) {
        // Runs before the loop, so in verification mode every entry, known or not, is reported
        // with integration type 0; a null map fails in the loop below.
        verifyExtraProperties(0, extraProperties);

        // On key extract the enum and act as necessary
        for (String propertyKey : extraProperties.keySet()) {
            String value = extraProperties.get(propertyKey);

            // Position of the feature flag matching the key
            final int featureFlagOrdinal = FeatureFlag.fromKey(propertyKey).ordinal();

            switch (featureFlagOrdinal) {
                case 17:
                    if (eventsManager != null) {
                        // parseBoolean gives true only for "true" in any letter case; any other
                        // text, or null, disables.
                        eventsManager.setEnabled(Boolean.parseBoolean(value));
                    }
                    break;
                case 18:
                    if (eventsManager != null) {
                        // Integer.valueOf throws NumberFormatException on text like "ten" or on
                        // null, leaving keys not yet reached unapplied.
                        eventsManager.setMaxQueueSize(Integer.valueOf(value));
                    }
                    break;
                case 11:
                    if (globalExceptionHandler != null) {
                        globalExceptionHandler.a(Boolean.parseBoolean(value));
                    }
                    else {
                        Logger.logError(TAG, "Trying to enable/disable GUEH before initialization. mGlobalExceptionHandler = null.");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the extra properties (verification test 11, ExtraPropertiesTest) while integration verification is on
     * (verifyIntegration): each property goes into the request's bundle next to the integration type.
     */
    private void verifyExtraProperties(@INTEGRATION_TYPE int integrationType, Map<String, String> extraProperties) {
        // IntegrationManager.sending is static and is set by verifyIntegration, so one call
        // switches this on for every instance.
        if (integrationVerifier == null || !IntegrationManager.sending) {
            return;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> property : extraProperties.entrySet()) {
            bundle.putString(property.getKey(), property.getValue());
        }
        // Written after the properties, so a property under this same key is replaced by the int.
        bundle.putInt("integration_verifier_key_integrationType", integrationType);
        integrationVerifier.dispatch(new VerificationRequest(context, bundle, new TestIdList(11)));
    }

    @Override
    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    @Override
    public void verifyIntegration(boolean retryOnFail) {
        IntegrationManager integrationVerifier = this.integrationVerifier;
        Context context = this.context;
        if (context == null) {
            // context is null only if internalGlobalInit has not run, and that case is reported as
            // an integration error.
            throw new IntegrationException("verifyIntegration called with null context, a valid context is required.");
        }
        IntegrationManager.sending = true;
        integrationVerifier.retryOnFail = retryOnFail;
        // Stamps the buffer with the package name and the current time; for example, package
        // com.example.app at millisecond 12345 gives com.example.app_-_12345.
        integrationVerifier.eventBuffer.pluginStatus = String.format("%s_-_%s", context.getPackageName(), Long.valueOf(System.currentTimeMillis()));
    }

    //region Events
    @Override
    public void reportTaboolaEvent(PublisherInfo publisherInfo, SessionInfo sessionInfo, TaboolaEvent... taboolaEvents) {
        // A null array does nothing; a null element fails instanceof and is logged and skipped
        // like any other non-mobile event.
        if (taboolaEvents != null) {
            ArrayList<TaboolaMobileEvent> eventsForReporting = new ArrayList<>();
            for (TaboolaEvent taboolaEvent : taboolaEvents) {
                if (taboolaEvent instanceof TaboolaMobileEvent) {
                    eventsForReporting.add((TaboolaMobileEvent) taboolaEvent);
                } else {
                    Logger.logError(TAG, "Taboola event type is unrecognizable.");
                }
            }
            // reportEvents is called only when at least one event is left; it needs eventsManager,
            // so such a call before init throws NullPointerException.
            if (!eventsForReporting.isEmpty()) {
                eventsManager.reportEvents(publisherInfo, sessionInfo, eventsForReporting.toArray(new TaboolaMobileEvent[0]));
            }
        }
    }

    @Override
    public void reportTaboolaEvent(SessionInfo sessionInfo, TaboolaEvent... taboolaEvents) {
        reportTaboolaEvent(publisherInfo, sessionInfo, taboolaEvents);
    }

    @Override
    public EventsManager getEventsManager() {
        return eventsManager;
    }
    //endregion

    @Override
    public void init(PublisherInfo pubInfo) {
        publisherInfo = pubInfo;
    }

    @Override
    public TaboolaInterfaceComponent getComponent(@INTEGRATION_TYPE int type) {
        // Values 2 and 3 return shared singletons, 1 builds a new TaboolaWidget from the stored
        // context on each call, and any other value throws.
        switch (type) {
            case 2:
                return TaboolaJs.getInstance();
            case 1:
                return new TaboolaWidget(context);
            case 3:
                return TaboolaApi.getInstance();
            default:
                throw new RuntimeException("Must be of type extending TaboolaInterfaceComponent.");
        }
    }

    @Override
    public IntegrationManager getIntegrationVerifier() {
        return integrationVerifier;
    }

    @Override
    public GlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
        return globalExceptionHandler;
    }

    @Override
    public GlobalUncaughtExceptionHandler getGuehImpl(NetworkManager networkManager, Context context) {
        GlobalUncaughtExceptionHandler handler = new DefaultCrashHandler(networkManager, context);
        handler.a();
        return handler;
    }

    @Override
    public AdvertisingIdClient getAdvertisingIdInfo() {
        return advertisingIdInfo;
    }

}
