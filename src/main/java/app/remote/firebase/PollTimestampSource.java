package app.remote.firebase;

import a.f.b.d.h.a.vl2;
import a.f.d.n.a0.n;
import a.f.d.n.u_2;
import a.f.d.n.y.l;
import a.f.d.n.y.s0;
import a.f.d.n.y.z0.o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the last poll id of the user in firebase database to the value provided by the
 * caller.
 */
public final class PollTimestampSource implements t.c.e {
  public final AppDataSource source;
  public final String userId;
  public final long pollTimestamp;

  @Override
  public final void a(t.c.c emitter) {
    if (emitter == null) {
      Intrinsics.a("emitter");
      throw null;
    }
    a.f.d.n.h firebaseDatabase = source.getDatabase();

    a.f.d.n.e reference = firebaseDatabase.b(String.format(
        "users/%s/%s", userId, "last_poll_id"));
    Intrinsics.a(reference, "firebaseDatabase.getRefe\u2026 userId, \"last_poll_id\"))");
    reference.a(new u_2() {
      @Override
      public void a(a.f.d.n.a_2 snapshot) {
        if (snapshot == null) {
          Intrinsics.a("snapshot");
          throw null;
        }
        // Writes the new value to the reference of the snapshot
        a.f.d.n.e snapshotReference = snapshot.b;
        // The value stored under last_poll_id is the timestamp; LastPollIdSource reads it back as
        // text.
        Long newValue = pollTimestamp;
        n priorityNode = vl2.a(snapshotReference.b_3, (Object) null);
        o.a(snapshotReference.b_3);
        l dataPath = snapshotReference.b_3;
        new s0(dataPath).a(newValue);
        Object convertedValue = a.f.d.n.y.z0.p.a_2.c(newValue);
        o.a(convertedValue);
        n newNode = vl2.a(convertedValue, priorityNode);
        a.f.d.n.y.z0.h resultHolder = a.f.d.n.y.z0.n.a((a.f.d.n.e.a_2) null);
        snapshotReference.a_6.b(new a.f.d.n.d(snapshotReference, newNode, resultHolder));
        a.f.b.d.n.h writeTask = (a.f.b.d.n.h) resultHolder.a_6;
        // Detached after the first write, so the change this write causes does not trigger another
        // write.
        reference.b(this);
      }

      @Override
      public void a(a.f.d.n.b error) {
        if (error == null) {
          Intrinsics.a("error");
          throw null;
        }
        t.c.c resultEmitter = emitter;
        // Read failures reach the emitter only as the localized createError() throwable.
        Throwable throwable = source.createError();
        ((t.c.y.e.a.a_2.a_3) resultEmitter).a(throwable);
      }
    });
  }

  public PollTimestampSource(AppDataSource source, String userId, long pollTimestamp) {
    this.source = source;
    this.userId = userId;
    this.pollTimestamp = pollTimestamp;
  }
}
