package app.common;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Both fields are public and may be left null. Every method checks tracker before using it, so
 * with no tracker every call does nothing, and that includes the Firebase logging.
 */
public final class AnalyticsTracker {

    public a.f.b.d.b.g tracker;
    public FirebaseAnalytics firebaseAnalytics;

    public final void clearScreenName() {
        // Reads the field once, so the null check and the call use the same object.
        a.f.b.d.b.g tracker = this.tracker;
        if (tracker != null) {
            tracker.a("&cd", null);
        }
    }

    public final void trackScreen(String screenName) {
        // A null argument never gets past this branch. The same guard is on every public method
        // here.
        if (screenName == null) {
            v.m.b.g.a("screenName");
            throw null;
        } else if (this.tracker != null) {
            a.f.b.d.b.g tracker = this.tracker;
            if (tracker != null) {
                tracker.a("&cd", screenName);
            }
            a.f.b.d.b.g tracker2 = this.tracker;
            if (tracker2 != null) {
                a.f.b.d.b.g.a_2 settings = tracker2.g;
                settings.c = true;
                settings.l();
            }
            a.f.b.d.b.g tracker3 = this.tracker;
            if (tracker3 != null) {
                tracker3.a(new a.f.b.d.b.e().a());
            }
        }
    }

    public final void trackEvent(String category, String action, String label) {
        if (category == null) {
            v.m.b.g.a("category");
            throw null;
        } else if (action == null) {
            v.m.b.g.a("action");
            throw null;
        }
        else if (label == null) {
            v.m.b.g.a("label");
            throw null;
        }
        else if (this.tracker != null) {
            a.f.b.d.b.g tracker2 = this.tracker;
            if (tracker2 != null) {
                a.f.b.d.b.d<a.f.b.d.b.c> builder = new a.f.b.d.b.c();
                builder.a("&ec", category);
                builder.a("&ea", action);
                builder.a("&el", label);
                tracker2.a(builder.a());
            }

            // The bundle is built from action and label only. category is passed separately below.
            Bundle bundle = a.b.b.a.a_2.d(action, label);
            FirebaseAnalytics analytics = this.firebaseAnalytics;
            if (analytics != null) {
                analytics.a_6.a(null, category, bundle, false, true, null);
            } else {
                v.m.b.g.b("firebaseAnalytics");
                throw null;
            }
        }
    }

    public final void trackLanguage(String language) {
        if (language == null) {
            v.m.b.g.a("language");
            throw null;
        } else {
            a.f.b.d.b.g tracker;
            // Only a match against "en" gives "English". Any other value, e.g. "fr", is reported
            // as "Hindi".
            if (v.m.b.g.a((Object) language, (Object) "en")) {
                tracker = this.tracker;
                if (tracker != null) {
                    tracker.a("&ul", "English");
                }
            } else {
                tracker = this.tracker;
                if (tracker != null) {
                    tracker.a("&ul", "Hindi");
                }
            }

        }
    }
}
