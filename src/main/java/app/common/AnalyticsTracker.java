/*
 * Sends screen views, events and the user's language to two analytics back ends held in public
 * fields that are set from outside: a Tracker and a FirebaseAnalytics instance. Each method does
 * nothing when tracker is null, so calls made before it is assigned are dropped without any error.
 * trackScreen writes the screen name into the tracker's "&cd" field and then sends a screen-view
 * hit. That value stays on the tracker until clearScreenName sets it to null. trackEvent reports
 * to both back ends, and it requires firebaseAnalytics to be set whenever tracker is set.
 */
package app.common;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTracker {

    public Tracker tracker;
    public FirebaseAnalytics firebaseAnalytics;

    public final void clearScreenName() {
        Tracker tracker = this.tracker;
        if (tracker != null) {
            // Passing null removes the value that trackScreen stored under this key.
            tracker.set("&cd", null);
        }
    }

    public final void trackScreen(String screenName) {
        if (screenName == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenName, "screenName");
            throw null;
        } else if (this.tracker != null) {
            Tracker tracker = this.tracker;
            if (tracker != null) {
                tracker.set("&cd", screenName);
            }
            Tracker tracker3 = this.tracker;
            if (tracker3 != null) {
                // The screen-view hit is sent only after the name is set above, so the hit carries
                // the new screen name.
                tracker3.send(new HitBuilders.ScreenViewBuilder().build());
            }
        }
    }

    public final void trackEvent(String category, String action, String label) {
        if (category == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
            throw null;
        } else if (action == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
            throw null;
        }
        else if (label == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
            throw null;
        }
        else if (this.tracker != null) {
            Tracker tracker2 = this.tracker;
            if (tracker2 != null) {
                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
                builder.set("&ec", category);
                builder.set("&ea", action);
                builder.set("&el", label);
                tracker2.send(builder.build());
            }

            // Firebase receives the category as the event name, with action and label as bundle
            // parameters; for example ("video", "play", "clip1") logs event "video" with
            // action=play and label=clip1.
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            bundle.putString("label", label);
            FirebaseAnalytics analytics = this.firebaseAnalytics;
            if (analytics != null) {
                analytics.logEvent(category, bundle);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
    }

    public final void trackLanguage(String language) {
        if (language == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "language");
            throw null;
        } else {
            Tracker tracker;
            // Only the exact string "en" counts as English; any other code, such as "hi", "fr" or
            // "EN", is reported as Hindi.
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) language, (Object) "en")) {
                tracker = this.tracker;
                if (tracker != null) {
                    tracker.set("&ul", "English");
                }
            } else {
                tracker = this.tracker;
                if (tracker != null) {
                    tracker.set("&ul", "Hindi");
                }
            }

        }
    }
}
