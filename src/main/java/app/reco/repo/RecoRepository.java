/*
 * Holds the reco API provider, key-value store and config provider used by the session and
 * trending-video code, and builds the bearer header from the stored token.
 */
package app.reco.repo;

import app.gateways.RecoEntityGateway;
import app.support.ConfigProvider;
import app.support.KeyValueStore;

import org.jetbrains.annotations.NotNull;

/**
 * Reco related entities repository
 */
public final class RecoRepository implements RecoEntityGateway {

  public final KeyValueStore infoProvider;
  public final ConfigProvider configProvider;
  public final RecoApiProvider apiProvider;

  /**
   * Every argument must be non-null; checked in the order api, info, config, the first null raises
   * IllegalArgumentException.
   */
  public RecoRepository(RecoApiProvider apiProvider, KeyValueStore infoProvider,
      ConfigProvider configProvider) {
    if (apiProvider != null) {
      if (infoProvider != null) {
        if (configProvider != null) {
          this.apiProvider = apiProvider;
          this.infoProvider = infoProvider;
          this.configProvider = configProvider;
        } else {
          throw new IllegalArgumentException("Failed requirement.");
        }
      } else {
        throw new IllegalArgumentException("Failed requirement.");
      }
    } else {
      throw new IllegalArgumentException("Failed requirement.");
    }
  }

  /**
   * Token "abc" gives "Bearer abc"; the token is read on each call, so a newly stored token is
   * picked up.
   */
  @NotNull public static String buildAuthHeader(@NotNull RecoRepository repository) {
    return "Bearer " + repository.infoProvider.getToken();
  }

}
