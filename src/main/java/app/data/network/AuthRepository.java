/*
 * Implements the auth gateway on top of BaseRepository and holds the API service, secure auth
 * storage, device info and session store. Its static helpers let the Rx functions in this package
 * save results. saveApiToken copies the "Access-Token" response header into SecurePreferences
 * under the key "apiToken". saveUserData copies user info from a PreferencesAndUserData into the
 * session store. fetchNotificationToken asks Firebase for the instance token and passes it back
 * through FirebaseTokenListener on the main thread.
 */
package app.data.network;

import app.gateways.AuthEntityGateway;
import app.support.DeviceInfo;
import app.support.UserSessionStore;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalralio.domain.entities.PreferencesAndUserData;

public final class AuthRepository extends BaseRepository implements AuthEntityGateway {

    public final RetrofitServiceProvider retrofitApiService;

    public final AuthStorage authStorage;

    public final DeviceInfo deviceInfoProvider;

    public final UserSessionStore userInfoProvider;

    /**
     * All five dependencies are required. super(gson) runs first, so BaseRepository rejects a null
     * gson before any other argument is checked. The remaining arguments are then checked in
     * order: service, storage, device info, session store.
     */
    public AuthRepository(RetrofitServiceProvider retrofitServiceProvider, AuthStorage authStorage, DeviceInfo deviceInfoProvider, UserSessionStore userInfoProvider, com.google.gson.Gson gson) {
        super(gson);
        if (retrofitServiceProvider != null) {
            if (authStorage != null) {
                if (deviceInfoProvider != null) {
                    if (userInfoProvider != null) {
                        if (gson == null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
                            throw null;
                        }

                        this.retrofitApiService = retrofitServiceProvider;
                        this.authStorage = authStorage;
                        this.deviceInfoProvider = deviceInfoProvider;
                        this.userInfoProvider = userInfoProvider;
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfoProvider, "userInfoProvider");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfoProvider, "deviceInfoProvider");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authStorage, "authStorage");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitServiceProvider, "retrofitApiService");
            throw null;
        }
    }

    // Stores the token sent back in the "Access-Token" response header.
    public static final void saveApiToken(AuthRepository repository, okhttp3.Headers headers) {
        // A null repository stops at throw null, which raises NullPointerException. If the header
        // is absent, headers.get returns null and that null is written as the value. Each call
        // overwrites the previous token stored under the same key.
        if (repository == null) {
            throw null;
        }
        String apiToken = headers.get("Access-Token");
        com.securepreferences.SecurePreferences.Editor editor = repository.authStorage.preferences.edit();
        editor.putString("apiToken", apiToken);
        editor.apply();
    }

    public static final void saveUserData(AuthRepository repository, PreferencesAndUserData data) {
        // Copies four user-info values into the session store through its setters. refresh() is
        // called before the logged-in flag is set from getVerified(), so the flag is the last
        // value written.
        repository.userInfoProvider.setName(data.getUserInfo().getName());
        repository.userInfoProvider.setTimestamp(data.getUserInfo().getUserId());
        repository.userInfoProvider.setPhone(data.getUserInfo().getEmail());
        repository.userInfoProvider.refresh();
        repository.userInfoProvider.setLoggedIn(data.getUserInfo().getVerified());
    }

    // Requests the Firebase instance token and hands it to the callback once the task succeeds.
    public final void fetchNotificationToken(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
        com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task = instanceId.getInstanceId();
        // The listener calls the callback only when the task succeeds, so a failed token request
        // never reaches the callback.
        FirebaseTokenListener listener = new FirebaseTokenListener<>(callback);
        // A null task aborts before the listener is attached.
        if (task == null) {
            throw null;
        }
        // The MAIN_THREAD executor makes the completion listener, and so the callback, run on the
        // Android main thread.
        task.addOnCompleteListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
    }
}
