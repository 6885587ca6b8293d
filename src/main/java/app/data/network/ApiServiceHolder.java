package app.data.network;

public final class ApiServiceHolder {

    public final RetrofitServiceProvider apiService;

    /**
     * A null service throws, so apiService is never null once the holder is constructed.
     */
    public ApiServiceHolder(RetrofitServiceProvider retrofitApiService) {
        if (retrofitApiService != null) {
            this.apiService = retrofitApiService;
        } else {
            v.m.b.g.a("retrofitApiService");
            throw null;
        }
    }
}
