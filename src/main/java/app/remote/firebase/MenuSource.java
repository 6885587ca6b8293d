/*
 * Listens on the menus node and succeeds the Single with the first non-null MenuListWrapper it
 * maps. A cancelled read fails with the source's localized error.
 */
package app.remote.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.jalralio.domain.entities.MenuListWrapper;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Fetcher for menus data from firebase database
 */
public final class MenuSource<T> implements SingleOnSubscribe<T> {
  public final AppDataSource source;

  @Override
  public final void subscribe(SingleEmitter<T> emitter) {
    // A null emitter throws here, before the database is touched.
    Intrinsics.checkNotNullParameter(emitter, "it");
    FirebaseDatabase firebaseDatabase = source.getDatabase();
    Query reference = firebaseDatabase.getReference("menus");
    Intrinsics.checkNotNullExpressionValue(reference, "firebaseDatabase.getReference(MENUS_URL)");
    // The listener is never removed, so later changes still arrive here, but the Single keeps only
    // its first result.
    reference.addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot snapshot) {
        if (snapshot == null) {
          Intrinsics.checkNotNullParameter(snapshot, "snapshot");
          throw null;
        }

        MenuListWrapper menuListWrapper = snapshot.getValue(MenuListWrapper.class);
        // A missing or null value emits nothing. The Single then stays pending until a later
        // non-null value arrives or the read is cancelled.
        if (menuListWrapper != null) {
          ((SingleEmitter) emitter).onSuccess(menuListWrapper);
        }
      }

      @Override
      public void onCancelled(DatabaseError error) {
        if (error == null) {
          Intrinsics.checkNotNullParameter(error, "error");
          throw null;
        }
        // Subscribers see the message from createError, not the DatabaseError.
        SingleEmitter resultEmitter = emitter;
        Throwable throwable = source.createError();
        resultEmitter.onError(throwable);
      }
    });
  }

  public MenuSource(AppDataSource source) {
    this.source = source;
  }
}
