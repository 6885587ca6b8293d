/*
 * Uses the readiness flag of the session store to pick two things: which database URL requests go
 * to and which language the generic error message uses. Each call reads the flag again, so the
 * choice follows its value at that moment.
 */
package app.remote.firebase;

import app.support.SessionStore;
import com.google.firebase.database.FirebaseDatabase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the firebase database and the error messages for the language of the app
*/
public class FirebaseDatabaseProvider {

  /**
   * This field is not final, so replacing it changes the database and message used by later calls.
   */
  public SessionStore appInfoProvider;

  public final Throwable createError() {
    // A store that is not ready gives the English message, and a ready store gives the other
    // message.
    if (!appInfoProvider.isReady()) {
      Throwable error = new Throwable("Something went wrong.");
      return error;
    } else {
      Throwable error = new Throwable("\u0915\u0941\u091b \u0917\u0932\u0924 \u0939\u094b \u0917\u092f\u093e.");
      return error;
    }
  }

  public final FirebaseDatabase getDatabase() {
    String baseUrl;
    // A ready store reads the news.database.hindi system property, and otherwise
    // news.database.english is read. Each falls back to its built-in default when the property is
    // unset.
    if (appInfoProvider.isReady()) {
      baseUrl = System.getProperty("news.database.hindi", "https://news-hindi-prod.example/");
    } else {
      baseUrl = System.getProperty("news.database.english", "https://news-english-prod.example/");
    }
    // The SDK returns the database instance bound to that URL, so calls with the same URL share
    // one instance.
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(baseUrl);

    Intrinsics.checkNotNullExpressionValue(firebaseDatabase, "FirebaseDatabase.getInst\u2026NGLISH_BASE_URL\n        )");
    return firebaseDatabase;
  }

  public FirebaseDatabaseProvider(SessionStore appInfoProvider) {
    if (appInfoProvider == null) {
      Intrinsics.checkNotNullParameter(appInfoProvider, "appInfoProvider");
      throw null;
    }
    this.appInfoProvider = appInfoProvider;
  }
}
