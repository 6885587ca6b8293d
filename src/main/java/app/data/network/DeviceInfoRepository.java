/*
 * Repository that holds an AnalyticsApiProvider and a DeviceInfo source, alongside the Gson
 * instance passed to BaseRepository. The constructor null-checks all three arguments, but
 * super(gson) runs first, so BaseRepository receives gson before the check here.
 */
package app.data.network;

import app.support.DeviceInfo;

public final class DeviceInfoRepository extends BaseRepository {
    public final AnalyticsApiProvider apiService;
    public final DeviceInfo deviceInfoProvider;

    public DeviceInfoRepository(AnalyticsApiProvider retrofitApiService, DeviceInfo deviceInfoProvider, com.google.gson.Gson gson) {
        super(gson);
        if (retrofitApiService == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitApiService, "retrofitApiService");
            throw null;
        } else if (deviceInfoProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfoProvider, "deviceInfoProvider");
            throw null;
        } else if (gson == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
            throw null;
        } else {
            this.apiService = retrofitApiService;
            this.deviceInfoProvider = deviceInfoProvider;
        }
    }
}
