/*
 * Gives callers a RetrofitAnalyticsApiService instance.
 */
package app.data.network;

import com.jalralio.data.retrofit.RetrofitAnalyticsApiService;

public interface AnalyticsApiProvider {
    RetrofitAnalyticsApiService getAnalyticsApiService();
}
