/*
 * Responds to clicks on a LoungeGalleryFragment. Ids 0 and 1 run the same steps: pause the
 * progress animator, then report the current story id to the fragment's playback callback. Any
 * other id throws a NullPointerException.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import app.story.presenter.StoryPresenter;
import app.state.lounge.LoungeState;
import app.lounge.LoungeGalleryFragment;
import app.view.PlaybackView;

import com.jalralio.domain.entities.Stories;

public final class AnimatorClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public AnimatorClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // Pausing happens even when no playback callback is set.
                ObjectAnimator objectAnimator = ((LoungeGalleryFragment) this.target).progressAnimator;
                if (objectAnimator != null) {
                    objectAnimator.pause();
                }
                LoungeGalleryFragment loungeGalleryFragment = (LoungeGalleryFragment) this.target;
                PlaybackView playbackView = loungeGalleryFragment.galleryCallback;
                if (playbackView != null) {
                    // The story comes from the presenter's LoungeState. When no story is loaded,
                    // 0L is sent as the id.
                    Stories stories2 = ((LoungeState) ((StoryPresenter) loungeGalleryFragment.getPresenter()).getPresentationModel()).stories;
                    playbackView.onStoryId(stories2 != null ? stories2.getStoryId() : 0L);
                    return;
                }
                return;
            }
            throw null;
        }
        // Same steps as id 1, except that id 1 returns early while id 0 falls through to the end
        // of the method.
        ObjectAnimator objectAnimator2 = ((LoungeGalleryFragment) this.target).progressAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.pause();
        }
        LoungeGalleryFragment loungeGalleryFragment2 = (LoungeGalleryFragment) this.target;
        PlaybackView playbackView2 = loungeGalleryFragment2.galleryCallback;
        if (playbackView2 != null) {
            Stories stories3 = ((LoungeState) ((StoryPresenter) loungeGalleryFragment2.getPresenter()).getPresentationModel()).stories;
            playbackView2.onStoryId(stories3 != null ? stories3.getStoryId() : 0L);
        }
    }
}
