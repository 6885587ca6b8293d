package app.data.network;

import com.jalralio.data.retrofit.models.ChannelWrapperResponse;
import com.jalralio.domain.entities.ChannelWrapper;

/**
 * Function-reference object for ChannelWrapperResponse.toChannels(). c(), e() and d() must name
 * the same method and owner class that a() calls.
 */
public final class ChannelWrapperMapper extends v.m.b.f implements v.m.a.l<ChannelWrapperResponse, ChannelWrapper> {
    public static final ChannelWrapperMapper INSTANCE;

    // referenced function name
    @Override
    public final String c() {
        return "toChannels";
    }

    // referenced function signature
    @Override
    public final String e() {
        return "toChannels()Lcom/jalralio/domain/entities/ChannelWrapper;";
    }

    // owner class of the referenced function
    @Override
    public final v.o.c d() {
        return v.m.b.j.a(ChannelWrapperResponse.class);
    }

    @Override
    public Object a(Object p1) {
        ChannelWrapperResponse response = (ChannelWrapperResponse) p1;
        // Input must be a ChannelWrapperResponse. A null input never reaches toChannels().
        if (response != null) {
            return response.toChannels();
        } else {
            v.m.b.g.a("p1");
            throw null;
        }
    }

    public ChannelWrapperMapper() {
        super(1);
    }

    static {
        ChannelWrapperMapper instance = new ChannelWrapperMapper();
        INSTANCE = instance;
    }
}
