/*
 * Bound Kotlin function reference that passes a failed first-ad request's error to
 * StoryDetailPresenter.onAdFetchFailure; attach wraps it in a FunctionConsumer as that request's
 * error callback.
 */
package app.story.detail.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
public final class Ad1FetchFailureRef extends FunctionReference implements Function1 {
    public Ad1FetchFailureRef(StoryDetailPresenter storyDetailPresenter) {
        // Arity 1, with the presenter kept as the bound receiver that invoke casts back.
        super(1, storyDetailPresenter);
    }

    /**
     * Name, owner and signature are reflection metadata only; invoke does not read them.
     */
    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        Throwable th = (Throwable) o;
        // A null error is rejected with a NullPointerException from checkNotNullParameter.
        if (th == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "p1");
            throw null;
        }
        StoryDetailPresenter.onAdFetchFailure((StoryDetailPresenter) this.receiver, th);
        return Unit.INSTANCE;
    }
}
