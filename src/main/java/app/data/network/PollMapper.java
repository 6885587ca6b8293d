package app.data.network;

import com.jalralio.data.retrofit.models.PollWrapperResponse;
import com.jalralio.domain.entities.Poll;

/**
 * Function-reference object for PollWrapperResponse.toPoll(). c(), e() and d() must name the
 * method that a() calls.
 */
public final class PollMapper extends v.m.b.f implements v.m.a.l<PollWrapperResponse, Poll> {
    public static final PollMapper INSTANCE;

    // referenced function name
    @Override
    public final String c() {
        return "toPoll";
    }

    // referenced function signature
    @Override
    public final String e() {
        return "toPoll()Lcom/jalralio/domain/entities/Poll;";
    }

    // owner class of the referenced function
    @Override
    public final v.o.c d() {
        return v.m.b.j.a(PollWrapperResponse.class);
    }

    @Override
    public Object a(Object p1) {
        PollWrapperResponse response = (PollWrapperResponse) p1;
        // Input must be a PollWrapperResponse. A null input never reaches toPoll().
        if (response !=  null) {
            return response.toPoll();
        } else {
            v.m.b.g.a("p1");
            throw null;
        }
    }

    public PollMapper() {
        super(1);
    }

    static {
        PollMapper instance = new PollMapper();
        INSTANCE = instance;
    }
}
