package app.data.network;

import app.support.DeviceInfo;

/**
 * Holds the analytics API provider and the device info. Every constructor argument must be
 * non-null.
 */
public final class DeviceInfoRepository extends BaseRepository {
    public final AnalyticsApiProvider apiService;
    public final DeviceInfo deviceInfoProvider;

    public DeviceInfoRepository(AnalyticsApiProvider retrofitApiService, DeviceInfo deviceInfoProvider, a.f.f.k gson) {
        // Java requires super(gson) first. The checks below then reject nulls in argument order.
        super(gson);
        if (retrofitApiService == null) {
            v.m.b.g.a("retrofitApiService");
            throw null;
        } else if (deviceInfoProvider == null) {
            v.m.b.g.a("deviceInfoProvider");
            throw null;
        } else if (gson == null) {
            v.m.b.g.a("gson");
            throw null;
        } else {
            this.apiService = retrofitApiService;
            this.deviceInfoProvider = deviceInfoProvider;
        }
    }
}
