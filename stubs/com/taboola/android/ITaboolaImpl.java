// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android;

import android.content.Context;

import app.advertising.AdvertisingIdClient;
import app.config.ConfigManager;
import app.events.EventsManager;
import app.taboola.core.verify.IntegrationManager;

import com.taboola.android.global_components.eventsmanager.SessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TaboolaEvent;
import com.taboola.android.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.gueh.TaboolaExceptionHandler;
import com.taboola.android.global_components.network.NetworkManager;

import java.util.Map;

/** What the SDK's core object (app.taboola.core.TaboolaImpl) offers; Taboola.getTaboolaImpl() hands it out. */
public interface ITaboolaImpl {
    int getImplementationId();

    ConfigManager loadAndGetConfigManager();

    void internalGlobalInit(Context context);

    void registerTaboolaExceptionHandler(TaboolaExceptionHandler taboolaExceptionHandler);

    boolean isKillSwitchEnabled(String component);

    void setExtraProperties(Map<String, String> extraProperties);

    NetworkManager getNetworkManager();

    void verifyIntegration(boolean retryOnFail);

    void reportTaboolaEvent(PublisherInfo publisherInfo, SessionInfo sessionInfo, TaboolaEvent... taboolaEvents);

    void reportTaboolaEvent(SessionInfo sessionInfo, TaboolaEvent... taboolaEvents);

    EventsManager getEventsManager();

    void init(PublisherInfo pubInfo);

    TaboolaInterfaceComponent getComponent(@INTEGRATION_TYPE int type);

    IntegrationManager getIntegrationVerifier();

    GlobalUncaughtExceptionHandler getGlobalExceptionHandler();

    GlobalUncaughtExceptionHandler getGuehImpl(NetworkManager networkManager, Context context);

    AdvertisingIdClient getAdvertisingIdInfo();
}
