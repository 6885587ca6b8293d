/*
 * Combines the database choice and error messages inherited from FirebaseDatabaseProvider with a
 * ConfigProvider. ConfigFetcher saves fetched configuration into that ConfigProvider.
 */
package app.remote.firebase;

import app.gateways.DatabaseEntityGateway;
import app.support.ConfigProvider;
import app.support.SessionStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data source implementation for all firebase data fetching requests
 *
 * */
public final class AppDataSource extends FirebaseDatabaseProvider implements DatabaseEntityGateway {

  public final ConfigProvider configProvider;

  public  AppDataSource(ConfigProvider configProvider, SessionStore appInfoProvider) {
    super(appInfoProvider);
    // The super call has already rejected a null session store, so both collaborators are non-null
    // once construction finishes.
    if (configProvider == null) {
      Intrinsics.checkNotNullParameter(configProvider, "configProvider");
      throw null;
    }
    this.configProvider = configProvider;
  }
}
