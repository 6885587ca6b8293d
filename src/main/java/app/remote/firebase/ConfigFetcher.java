package app.remote.firebase;

import a.f.d.n.p;
import a.f.d.n.u_2;
import app.remoteconfig.PlatformConfig;
import app.support.ConfigProvider;
import com.google.gson.Gson;
import com.jalralio.domain.entities.ConfigData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fetcher for configuration data from firebase database
 */
public final class ConfigFetcher implements t.c.e {
  public final AppDataSource source;

  @Override
  public final void a(t.c.c emitter) {
    if (emitter == null) {
      Intrinsics.a("emitter");
      throw null;
    }
    a.f.d.n.h firebaseDatabase = source.getDatabase();

    p reference = firebaseDatabase.b("configurations");
    Intrinsics.a(reference, "firebaseDatabase.getReference(CONFIG_URL)");
    reference.a(true);
    reference.a(new u_2() {
      @Override
      public void a(a.f.d.n.a_2 snapshot) {
        if (snapshot == null) {
          Intrinsics.a("snapshot");
          throw null;
        }
        Object snapShotVal = snapshot.a_6.a_6.getValue();
        PlatformConfig platformConfig = a.f.d.n.y.z0.p.a_2.a(snapShotVal, PlatformConfig.class);
        if (platformConfig != null) {
          ConfigProvider configProvider = source.configProvider;
          Gson gson = new Gson();
          // Stores the typed PlatformConfig serialized back to JSON, so fields PlatformConfig does
          // not declare are dropped.
          String configJson = gson.toJson(platformConfig);

          Intrinsics.a((Object) configJson, "Gson().toJson(snapShotVal)");
          ConfigData configData = new ConfigData(configJson);
          // Saved before completion, so anything reacting to completion can already read the new
          // config.
          configProvider.saveConfigData(configData);
          t.c.y.e.a.a_2.a_3 resultEmitter = (t.c.y.e.a.a_2.a_3) emitter;
          resultEmitter.a();
        } else {
          Throwable throwable = source.createError();
          // An error is only signalled while the emitter's current state still passes this check;
          // otherwise the failure is silently dropped.
          if (!t.c.y.a.c.a(((t.c.y.e.a.a_2.a_3) emitter).get())) {
            ((t.c.y.e.a.a_2.a_3) emitter).a(throwable);
          }
        }
      }

      @Override
      public void a(a.f.d.n.b error) {
        if (error == null) {
          Intrinsics.a("error");
          throw null;
        }
        t.c.c it = emitter;
        Intrinsics.a(it, "emitter");
        // Same state check as above, so a database error after the emitter has finished is
        // ignored.
        Object state = ((t.c.y.e.a.a_2.a_3) it).get();
        if (!t.c.y.a.c.a(state)) {
          t.c.c resultEmitter = emitter;
          Throwable throwable = source.createError();
          ((t.c.y.e.a.a_2.a_3) resultEmitter).a(throwable);
        }
      }
    });
  }

  public ConfigFetcher(AppDataSource source) {
    this.source = source;
  }
}
