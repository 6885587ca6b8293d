package app.remote.firebase;

import a.f.d.n.p;
import a.f.d.n.u_2;
import com.jalralio.domain.entities.MenuListWrapper;
import kotlin.jvm.internal.Intrinsics;

import t.c.q_2;
import t.c.s_2;

/**
 * Fetcher for menus data from firebase database
 */
public final class MenuSource<T> implements s_2<T> {
  public final AppDataSource source;

  @Override
  public final void a(q_2<T> emitter) {
    if (emitter == null) {
      Intrinsics.a("it");
      throw null;
    }
    a.f.d.n.h firebaseDatabase = source.getDatabase();
    p reference = firebaseDatabase.b("menus");
    Intrinsics.a(reference, "firebaseDatabase.getReference(MENUS_URL)");
    reference.a(new u_2() {
      @Override
      public void a(a.f.d.n.a_2 snapshot) {
        if (snapshot == null) {
          Intrinsics.a("snapshot");
          throw null;
        }
        Object snapShotVal = snapshot.a_6.a_6.getValue();

        MenuListWrapper menuListWrapper = a.f.d.n.y.z0.p.a_2.a(snapShotVal, MenuListWrapper.class);
        // A value that does not convert to MenuListWrapper emits nothing at all, neither a value
        // nor an error.
        if (menuListWrapper != null) {
          ((t.c.y.e.d.a_2.a_3) emitter).a(menuListWrapper);
        }
      }

      @Override
      public void a(a.f.d.n.b error) {
        if (error == null) {
          Intrinsics.a("error");
          throw null;
        }
        t.c.y.e.d.a_2.a_3 resultEmitter = (t.c.y.e.d.a_2.a_3) emitter;
        // The database error is swapped for createError(), so callers only see the localized text.
        Throwable throwable = source.createError();
        resultEmitter.a(throwable);
      }
    });
  }

  public MenuSource(AppDataSource source) {
    this.source = source;
  }
}
