/*
 * Success callback for the image-story fetch. It stores the Stories in the LoungeState, may start
 * an ad request keyed by the slug, resets one flag per image, and then fills the attached
 * LoungeView with the title, progress bars and images. The ad subscription goes into adDisposable,
 * which StoryPresenter.onDetach disposes.
 */
package app.story.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.state.lounge.LoungeState;
import app.story.view.LoungeView;
import app.usecases.UseCaseFactory;
import com.jalralio.domain.entities.ImageStory;
import com.jalralio.domain.entities.Stories;

import java.util.List;

public final class StoryFetchSuccessFn extends FunctionReference implements Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        Stories stories = (Stories) value;
        if (stories != null) {
            StoryPresenter storyPresenter = (StoryPresenter) this.receiver;
            List list;
            // The story is stored first, because the slug and the view calls below read it back
            // from the model. StoryPresenter.attach also skips the fetch once stories is non-null.
            storyPresenter.getPresentationModel().stories = stories;
            Stories current = storyPresenter.getPresentationModel().stories;
            String slug;
            // A missing story or a null slug becomes the empty string, which turns off the ad
            // request below.
            if (current == null || (slug = current.getSlug()) == null) {
                slug = "";
            }
            // An ad is requested only for a non-empty slug, and only when the config enables ads.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) slug, (Object) "") && storyPresenter.configProvider.isAdEnabled()) {
                storyPresenter.adDisposable = ((io.reactivex.Single) UseCaseFactory.storyTypeUseCase$default(storyPresenter.useCaseFactory, slug, true, false, 4).provide()).subscribe(new StoryConsumer(new StoryAdSuccessFn(storyPresenter)), new StoryConsumer(new StoryAdFailureFn(storyPresenter)));
            }
            LoungeState presentationModel = storyPresenter.getPresentationModel();
            List<ImageStory> images = stories.getImages();
            // The flags are replaced on every successful fetch, one per image and all false. For
            // example, five images give a five-element array, and a null image list gives a
            // zero-length array.
            presentationModel.flags = new boolean[(images != null ? images.size() : 0)];
            Stories loaded = storyPresenter.getPresentationModel().stories;
            if (loaded != null) {
                LoungeView loungeView = (LoungeView) storyPresenter.mvpView;
                if (loungeView != null) {
                    // The title falls back to the headline only when the title is null.
                    String title = loaded.getTitle();
                    if (title == null) {
                        title = loaded.getHeadline();
                    }
                    loungeView.setTitle(title);
                }
                LoungeView countView = (LoungeView) storyPresenter.mvpView;
                if (countView != null) {
                    Stories latest = storyPresenter.getPresentationModel().stories;
                    // A null image list is treated as empty, so createProgressBars(0) is called
                    // rather than skipped. The bar count matches flags.length because both come
                    // from the same image list.
                    if (latest == null || (list = latest.getImages()) == null) {
                        list = kotlin.collections.CollectionsKt.emptyList();
                    }
                    countView.createProgressBars(list.size());
                }
                LoungeView imagesView = (LoungeView) storyPresenter.mvpView;
                if (imagesView != null) {
                    Stories latest = storyPresenter.getPresentationModel().stories;
                    // The list is re-read from the model and defaults to empty, so showImages
                    // always gets a non-null list.
                    if (latest == null || (list = latest.getImages()) == null) {
                        list = kotlin.collections.CollectionsKt.emptyList();
                    }
                    imagesView.showImages(list);
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here, and checkNotNullParameter throws a NullPointerException
        // naming p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p1");
        throw null;
    }

    public StoryFetchSuccessFn(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStorySuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/Stories;)V";
    }
}
