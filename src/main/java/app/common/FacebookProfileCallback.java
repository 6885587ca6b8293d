package app.common;

import com.jalralio.domain.entities.FacebookSignUpRequest;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    @Override
    public final void onCompleted(JSONObject jsonObject, GraphResponse response) {
        try {
            JSONObject json = jsonObject;
            // A null jsonObject still submits the request, unchanged.
            if (jsonObject != null) {
                // Each field is set only when its key is present, and absent keys leave whatever
                // the request already held.
                if (json.has("name")) {
                    String name = json.getString("name");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) name, "json.getString(NAME)");
                    request.setName(name);
                }

                if (json.has("gender")) {
                    String gender = json.getString("gender");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) gender, "json.getString(GENDER)");
                    request.setGender(gender);
                }

                if (json.has("email")) {
                    String email = json.getString("email");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) email, "json.getString(EMAIL)");
                    request.setEmail(email);
                }

                // A "picture" without "data" or "url" makes org.json throw JSONException, which is
                // rethrown below, so submitSignUp is not reached.
                if (json.has("picture")) {
                    JSONObject picture = json.getJSONObject("picture");
                    JSONObject data = picture.getJSONObject("data");
                    String url = data.getString("url");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) url, "json.getJSONObject(PICTU…ject(DATA).getString(URL)");
                    request.setProfileImage(url);
                }
            }

            authHelper.authListener.submitSignUp(request);

        } catch (Throwable e) {
            // Rethrows unchecked, so neither the JSON errors nor anything from submitSignUp needs
            // declaring here.
            throw sneakyThrow(e);
        }
    }

    public final FacebookAuthHelper authHelper;
    public final FacebookSignUpRequest request;

    public FacebookProfileCallback(FacebookAuthHelper authHelper, FacebookSignUpRequest request) {
        this.authHelper = authHelper;
        this.request = request;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable is thrown as
        // is.
        throw (T) thrown;
    }
}
