/*
 * Sends a fetched VideoDetailDto to the static VideoDetailPresenter.onDetailLoaded along with the
 * bound presenter. A null argument is rejected first. getName, getOwner and getSignature identify
 * the callback to Kotlin reflection as that presenter's onFetchStorySuccess(VideoDetailDto)
 * function.
 */
package app.presenter.story;

import com.jalralio.domain.entities.VideoDetailDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StoryDetailSuccessFunction extends FunctionReference implements Function1 {
    public StoryDetailSuccessFunction(VideoDetailPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public Object invoke(Object o) {
        VideoDetailDto p1 = (VideoDetailDto) o;
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // The receiver is cast to VideoDetailPresenter, so the callback must have been built with
        // one.
        VideoDetailPresenter.onDetailLoaded((VideoDetailPresenter) this.receiver, p1);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onFetchStorySuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/VideoDetailDto;)V";
    }
}
