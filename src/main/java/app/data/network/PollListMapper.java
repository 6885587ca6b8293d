package app.data.network;

import com.jalralio.data.retrofit.models.PollListWrapperResponse;
import com.jalralio.domain.entities.PollListWrapper;

/**
 * Function-reference object for PollListWrapperResponse.toPollListWrapper(). c(), e() and d() must
 * name the method that a() calls.
 */
public final class PollListMapper extends v.m.b.f implements v.m.a.l<PollListWrapperResponse, PollListWrapper> {
    public static final PollListMapper INSTANCE;

    // referenced function name
    @Override
    public final String c() {
        return "toPollListWrapper";
    }

    // referenced function signature
    @Override
    public final String e() {
        return "toPollListWrapper()Lcom/jalralio/domain/entities/PollListWrapper;";
    }

    // owner class of the referenced function
    @Override
    public final v.o.c d() {
        return v.m.b.j.a(PollListWrapperResponse.class);
    }

    @Override
    public Object a(Object p1) {
        PollListWrapperResponse response = (PollListWrapperResponse) p1;
        // Input must be a PollListWrapperResponse. A null input never reaches the conversion.
        if (response !=  null) {
            return response.toPollListWrapper();
        } else {
            v.m.b.g.a("p1");
            throw null;
        }
    }

    public PollListMapper() {
        super(1);
    }

    static {
        PollListMapper instance = new PollListMapper();
        INSTANCE = instance;
    }
}
