/*
 * Binds PollsPresenter.onAd2FetchSuccess as a Function1, which attach subscribes to the second ad
 * Single. The emitted String is stored as lastQuery, the value adSlugFor returns for every
 * position other than 0. No view redraw is requested.
 */
package app.polls;

import app.model.paging.PagedPollState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;

public final class Ad2FetchSuccessCallback extends FunctionReference implements Function1 {
    public Ad2FetchSuccessCallback(PollsPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onAd2FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PollsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }

    /** The Function1 entry point: the value is a String. */
    @Override
    public Object invoke(Object value) {
        return invoke((String) value);
    }

    public Unit invoke(@NotNull String p1) {
        if(p1 == null) throw new IllegalArgumentException("");
        else {
            PollsPresenter presenter = (PollsPresenter)this.receiver;
            PagedPollState state = (PagedPollState)presenter.getModel();
            // For example, with query "a" and lastQuery "b", adSlugFor(0) gives "a" and
            // adSlugFor(3) gives "b".
            state.lastQuery = (String)p1;
        }
        return Unit.INSTANCE;
    }
}
