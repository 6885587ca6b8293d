package app.data.network;

import app.domain.gateways.AuthEntityGateway;
import app.support.DeviceInfo;
import app.support.UserSessionStore;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalralio.domain.entities.PreferencesAndUserData;

/**
 * Auth gateway: keeps the API token in authStorage and mirrors the user fields into
 * userInfoProvider.
 */
public final class AuthRepository extends BaseRepository implements AuthEntityGateway {

    public final RetrofitServiceProvider retrofitApiService;

    public final AuthStorage authStorage;

    public final DeviceInfo deviceInfoProvider;

    public final UserSessionStore userInfoProvider;

    /**
     * Every dependency is required, and the first null argument ends construction before any field
     * is set. BaseRepository's constructor already rejects a null gson.
     */
    public AuthRepository(RetrofitServiceProvider retrofitServiceProvider, AuthStorage authStorage, DeviceInfo deviceInfoProvider, UserSessionStore userInfoProvider, a.f.f.k gson) {
        super(gson);
        if (retrofitServiceProvider != null) {
            if (authStorage != null) {
                if (deviceInfoProvider != null) {
                    if (userInfoProvider != null) {
                        if (gson == null) {
                            v.m.b.g.a("gson");
                            throw null;
                        }

                        this.retrofitApiService = retrofitServiceProvider;
                        this.authStorage = authStorage;
                        this.deviceInfoProvider = deviceInfoProvider;
                        this.userInfoProvider = userInfoProvider;
                    } else {
                        v.m.b.g.a("userInfoProvider");
                        throw null;
                    }
                } else {
                    v.m.b.g.a("deviceInfoProvider");
                    throw null;
                }
            } else {
                v.m.b.g.a("authStorage");
                throw null;
            }
        } else {
            v.m.b.g.a("retrofitApiService");
            throw null;
        }
    }

    // Stores the token sent back in the "Access-Token" response header.
    public static final void saveApiToken(AuthRepository repository, w.s_2 headers) {
        if (repository == null) {
            throw null;
        }
        // Each call overwrites the previous "apiToken" entry with whatever value the header lookup
        // returns.
        String apiToken = headers.a("Access-Token");
        a.h.a_2.b editor = repository.authStorage.preferences.edit();
        editor.putString("apiToken", apiToken);
        editor.apply();
    }

    /**
     * Sets name, userId and email, calls refresh(), then sets verified. This order decides which
     * values are already set when refresh() runs. Null data throws.
     */
    public static final void saveUserData(AuthRepository repository, PreferencesAndUserData data) {
        repository.userInfoProvider.setName(data.getUserInfo().getName());
        repository.userInfoProvider.setUserId(data.getUserInfo().getUserId());
        repository.userInfoProvider.setEmail(data.getUserInfo().getEmail());
        repository.userInfoProvider.refresh();
        repository.userInfoProvider.setVerified(data.getUserInfo().getVerified());
    }

    // Requests the Firebase instance token and hands it to the callback once the task succeeds.
    public final void fetchNotificationToken(v.m.a.l<? super String, v.k> callback) {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        v.m.b.g.a(instanceId, "FirebaseInstanceId.getInstance()");
        a.f.b.d.n.h<a.f.d.t.a_2> task = instanceId.a(a.f.d.t.l.a(instanceId.b), "*");
        FirebaseTokenListener listener = new FirebaseTokenListener<>(callback);
        a.f.b.d.n.e0 taskImpl = (a.f.b.d.n.e0) task;
        // The task must be an a.f.b.d.n.e0. A null task aborts before the listener is attached.
        if (taskImpl == null) {
            throw null;
        }
        taskImpl.a(a.f.b.d.n.j.a, listener);
    }
}
