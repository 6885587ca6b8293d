package app.remote.firebase;

import a.f.d.n.p;
import a.f.d.n.u_2;
import kotlin.jvm.internal.Intrinsics;

import t.c.q_2;
import t.c.s_2;

/**
 * Last downloaded poll id fetcher from firebase database
 */
public final class LastPollIdSource<T> implements s_2<T> {
  public final AppDataSource source;
  public final String userId;

  @Override
  public final void a(q_2<T> emitter) {
    if (emitter == null) {
      Intrinsics.a("emitter");
      throw null;
    }
    a.f.d.n.h firebaseDatabase = source.getDatabase();
    // Same path that PollTimestampSource writes, so the emitted id is that stored timestamp in
    // text form.
    p reference = firebaseDatabase.b(String.format(
        "users/%s/%s", userId, "last_poll_id"));
    Intrinsics.a(reference, "firebaseDatabase.getRefe\u2026 userId, \"last_poll_id\"))");
    reference.a(new u_2() {
      @Override
      public void a(a.f.d.n.a_2 snapshot) {
        if (snapshot == null) {
          Intrinsics.a("snapshot");
          throw null;
        }
        Object snapShotVal = snapshot.a_6.a_6.getValue();

        // String.valueOf never returns null: a missing value arrives as the text "null", and a
        // stored long 42 arrives as "42".
        String lastPollId = String.valueOf(snapShotVal);
        t.c.y.e.d.a_2.a_3 resultEmitter = (t.c.y.e.d.a_2.a_3) emitter;
        resultEmitter.a(lastPollId);
      }

      @Override
      public void a(a.f.d.n.b error) {
        if (error == null) {
          Intrinsics.a("error");
          throw null;
        }
        t.c.y.e.d.a_2.a_3 resultEmitter = (t.c.y.e.d.a_2.a_3) emitter;
        // Subscribers see the localized createError() message, not the database error.
        Throwable throwable = source.createError();
        resultEmitter.a(throwable);
      }
    });
  }

  public LastPollIdSource(AppDataSource source, String userId) {
    this.source = source;
    this.userId = userId;
  }
}
