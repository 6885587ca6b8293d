package app.data.network;

import com.jalralio.data.retrofit.models.AuthResponse;
import com.jalralio.domain.entities.PreferencesAndUserData;

/**
 * c(), d() and e() name toPreferencesAndUserData, its owner AuthResponse and its signature. They
 * must change together if that method is renamed or moved. Null input throws.
 */
public final class PreferencesMapper2 extends v.m.b.f
implements v.m.a.l<AuthResponse, PreferencesAndUserData> {

    public static final PreferencesMapper2 INSTANCE = new PreferencesMapper2();

    @Override
    public final String c() {
        return "toPreferencesAndUserData";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(AuthResponse.class);
    }

    @Override
    public final String e() {
        return "toPreferencesAndUserData()Lcom/jalralio/domain/entities/PreferencesAndUserData;";
    }


    @Override
    public Object a(Object p1) {
        AuthResponse authResponse = (AuthResponse) p1;
        if (authResponse != null) {
            return authResponse.toPreferencesAndUserData();
        }
        v.m.b.g.a("p1");
        throw null;
    }

    public PreferencesMapper2() {
        super(1);
    }
}
