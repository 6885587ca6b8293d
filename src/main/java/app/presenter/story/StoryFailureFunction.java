/*
 * Forwards a failed story fetch to VideoDetailPresenter.onDetailFailure. It uses a static call and
 * passes the bound presenter and the Throwable explicitly. getName, getOwner and getSignature
 * describe this function value as the presenter's onFetchStoryFailure method, which takes a
 * Throwable.
 */
package app.presenter.story;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class StoryFailureFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        VideoDetailPresenter.onDetailFailure((VideoDetailPresenter) this.receiver, throwable);
        return Unit.INSTANCE;
    }

    public StoryFailureFunction(VideoDetailPresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onFetchStoryFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }

}
