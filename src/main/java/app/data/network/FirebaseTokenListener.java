/*
 * Completion listener for a Firebase instance-ID task that passes the token string to a Kotlin
 * callback. A failed task calls nothing. A missing result or missing token is delivered as an
 * empty string, so the callback always receives a non-null value.
 */
package app.data.network;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public final class FirebaseTokenListener<TResult> implements OnCompleteListener<InstanceIdResult> {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        if (task == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
            throw null;
        }
        if (task.isSuccessful()) {
            kotlin.jvm.functions.Function1 tokenCallback = callback;
            InstanceIdResult result = task.getResult();
            String token;
            if (result == null || (token = result.getToken()) == null) {
                token = "";
            }
            tokenCallback.invoke(token);
        }
    }

    public FirebaseTokenListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
