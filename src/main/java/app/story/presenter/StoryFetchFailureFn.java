/*
 * Error callback for the story fetch that StoryPresenter.attach starts. The throwable is accepted
 * and Unit is returned. The presenter's state and its LoungeView are left untouched. Because
 * stories stays null, a later attach with the same LoungeState starts the fetch again.
 */
package app.story.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
public final class StoryFetchFailureFn extends FunctionReference implements Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        if (throwable != null) {
            // the presenter ignores story failures; only the receiver is checked
            if ((StoryPresenter) this.receiver == null) {
                throw null;
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here, and checkNotNullParameter throws a NullPointerException
        // naming p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p1");
        throw null;
    }

    public StoryFetchFailureFn(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStoryFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }
}
