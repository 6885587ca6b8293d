/*
 * Binds PollsPresenter.onAd1FetchSuccess as a Function1. PollsPresenter.attach subscribes it,
 * through FunctionConsumer, to the first ad Single. Each emitted String is saved as the model's
 * query, which adSlugFor returns for position 0. When polls are already present, the attached
 * FeedbackView redraws item 0 so the new value appears.
 */
package app.polls;

import app.model.paging.PagedPollState;
import app.view.polls.FeedbackView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;

public final class Ad1FetchSuccessCallback extends FunctionReference implements Function1 {
    public Ad1FetchSuccessCallback(PollsPresenter receiver) {
        // Arity 1 with the presenter bound as receiver; invoke reads it back from the inherited
        // receiver field.
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PollsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    /** The Function1 entry point: the value is a String. */
    @Override
    public Object invoke(Object value) {
        // The cast makes a payload of the wrong type fail here with ClassCastException, before the
        // typed overload runs.
        return invoke((String) value);
    }

    public Unit invoke(@NotNull String p1) {
        if(p1 == null) throw new IllegalArgumentException("");
        else {
            PollsPresenter presenter = (PollsPresenter)this.receiver;
            ((PagedPollState)presenter.getModel()).query = (String)p1;
            // An empty polls list has no row 0 to redraw, so only the model changes.
            if(!((PagedPollState)presenter.getModel()).polls.isEmpty()) {
                FeedbackView view = (FeedbackView)presenter.mvpView;
                if(view != null) {
                    view.refreshItem(0);
                }
            }

        }
        return Unit.INSTANCE;
    }
}
