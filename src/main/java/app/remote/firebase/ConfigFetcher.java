/*
 * Reads the whole configurations node as a PlatformConfig and turns it into a JSON string with
 * Gson. It stores that string through the ConfigProvider on AppDataSource, then completes the
 * Completable. The listener is never removed, so later changes to the node run the save step
 * again. After the first terminal event, the emitter ignores the completion.
 */
package app.remote.firebase;

import app.remoteconfig.PlatformConfig;
import app.support.ConfigProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.jalralio.domain.entities.ConfigData;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fetcher for configuration data from firebase database
 */
public final class ConfigFetcher implements CompletableOnSubscribe {
  public final AppDataSource source;

  @Override
  public final void subscribe(CompletableEmitter emitter) {
    if (emitter == null) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      throw null;
    }
    // The database is chosen at subscribe time, so a readiness change in the session store affects
    // the next subscription, not this one.
    FirebaseDatabase firebaseDatabase = source.getDatabase();

    Query reference = firebaseDatabase.getReference("configurations");
    Intrinsics.checkNotNullExpressionValue(reference, "firebaseDatabase.getReference(CONFIG_URL)");
    // This keeps the local copy of the node refreshed by the SDK, so the cached configuration
    // stays current between reads.
    reference.keepSynced(true);
    reference.addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot snapshot) {
        if (snapshot == null) {
          Intrinsics.checkNotNullParameter(snapshot, "snapshot");
          throw null;
        }
        PlatformConfig platformConfig = snapshot.getValue(PlatformConfig.class);
        if (platformConfig != null) {
          ConfigProvider configProvider = source.configProvider;
          // The snapshot is mapped to PlatformConfig first and then written back out as JSON. Only
          // fields that PlatformConfig maps end up in the saved string.
          Gson gson = new Gson();
          String configJson = gson.toJson(platformConfig);

          Intrinsics.checkNotNullExpressionValue(configJson, "Gson().toJson(snapShotVal)");
          ConfigData configData = new ConfigData(configJson);
          // Saving happens before onComplete, so downstream code that runs on completion already
          // sees the new config.
          configProvider.saveConfig(configData);
          emitter.onComplete();
        } else {
          Throwable throwable = source.createError();
          // A subscriber that has already disposed gets no error. The success branch relies on the
          // emitter ignoring calls after disposal.
          if (!emitter.isDisposed()) {
            emitter.onError(throwable);
          }
        }
      }

      @Override
      public void onCancelled(DatabaseError error) {
        if (error == null) {
          Intrinsics.checkNotNullParameter(error, "error");
          throw null;
        }
        CompletableEmitter it = emitter;
        // As in onDataChange, the error is created and delivered only when someone is still
        // subscribed.
        if (!it.isDisposed()) {
          Throwable throwable = source.createError();
          it.onError(throwable);
        }
      }
    });
  }

  public ConfigFetcher(AppDataSource source) {
    this.source = source;
  }
}
