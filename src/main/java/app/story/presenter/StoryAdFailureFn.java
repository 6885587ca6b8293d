/*
 * Wraps the story presenter's ad-failure handler as a one-argument Kotlin function, used as the
 * error callback of the ad subscription in StoryFetchSuccessFn. A non-null throwable returns Unit
 * and changes nothing. The remaining methods report the handler's name, owner class and JVM
 * signature.
 */
package app.story.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
public final class StoryAdFailureFn extends FunctionReference implements Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        if (throwable != null) {
            // the presenter ignores ad failures; only the receiver is checked
            if ((StoryPresenter) this.receiver == null) {
                throw null;
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here. checkNotNullParameter then throws a NullPointerException
        // that names the parameter p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p1");
        throw null;
    }

    public StoryAdFailureFn(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }
}
