package app.reco.repo;

import com.jalralio.data.retrofit.recotap.RetrofitRecoApiService;

/**
 * To provide an instance of reco related service access
 */

public interface RecoApiProvider {
  /**
   * Called anew at the start of each authentication and trending request.
   */
  RetrofitRecoApiService getRecoApi();
}
