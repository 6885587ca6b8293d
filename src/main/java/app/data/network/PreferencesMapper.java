package app.data.network;

import com.jalralio.data.retrofit.models.AuthResponse;
import com.jalralio.domain.entities.PreferencesAndUserData;

/**
 * Function-reference object for AuthResponse.toPreferencesAndUserData(). c(), e() and d() must
 * name the method that a() calls.
 */
public final class PreferencesMapper extends v.m.b.f implements v.m.a.l<AuthResponse, PreferencesAndUserData> {
    public static final PreferencesMapper INSTANCE;

    // referenced function name
    @Override
    public final String c() {
        return "toPreferencesAndUserData";
    }

    // referenced function signature
    @Override
    public final String e() {
        return "toPreferencesAndUserData()Lcom/jalralio/domain/entities/PreferencesAndUserData;";
    }

    // owner class of the referenced function
    @Override
    public final v.o.c d() {
        return v.m.b.j.a(AuthResponse.class);
    }

    @Override
    public Object a(Object p1) {
        AuthResponse response = (AuthResponse) p1;
        // Input must be an AuthResponse. A null input never reaches the conversion.
        if (response !=  null) {
            return response.toPreferencesAndUserData();
        } else {
            v.m.b.g.a("p1");
            throw null;
        }
    }

    public PreferencesMapper() {
        super(1);
    }

    static {
        PreferencesMapper instance = new PreferencesMapper();
        INSTANCE = instance;
    }
}
