/*
 * Sends a story fetch error to VideoDetailPresenter.onDetailFailure together with the bound
 * presenter, after rejecting a null error. Its reflection metadata names it
 * onFetchStoryFailure(Throwable), owned by VideoDetailPresenter.
 */
package app.presenter.story;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StoryFailureFunction2 extends FunctionReference implements Function1 {
    public StoryFailureFunction2(VideoDetailPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public Object invoke(Object o) {
        Throwable p1 = (Throwable) o;
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // onDetailFailure is static, so the receiver is cast and passed in as its first argument.
        VideoDetailPresenter.onDetailFailure((VideoDetailPresenter) this.receiver, p1);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onFetchStoryFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }
}
