package app.lounge.story.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.lounge.LoungeFragment2;
import app.lounge.LoungeGalleryFragment;
import app.lounge.VideoLoungeFragment;
import app.story.presenter.GalleryPresenter;

import com.jalralio.domain.entities.Lounge;

import org.parceler.Parcels;

/**
 * The lounge pages, one per lounge of the presenter's list: "G" gives a picture story, "V" a video,
 * any other type an article. Each page gets its lounge Parceler-wrapped under "data". The pages
 * learn that they are shown through setUserVisibleHint.
 */
public final class StoryPagerAdapter extends FragmentStatePagerAdapter {
    public final GalleryPresenter presenter;

    public StoryPagerAdapter(GalleryPresenter presenter, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return presenter.getPresentationModel().loungeList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Lounge lounge = presenter.getPresentationModel().loungeList.get(position);
        Fragment page;
        switch (lounge.getStoryType()) {
            case "G":
                page = new LoungeGalleryFragment();
                break;
            case "V":
                page = new VideoLoungeFragment();
                break;
            default:
                page = new LoungeFragment2();
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable("data", Parcels.wrap(lounge));
        page.setArguments(arguments);
        return page;
    }
}
