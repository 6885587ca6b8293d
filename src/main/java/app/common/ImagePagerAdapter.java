/*
 * Supplies a pager with one LoungeSingleImageFragment for each ImageStory in the list given to the
 * constructor. The page count is the list size. Each page fragment is built on demand and receives
 * the story's picture path and its position as arguments.
 */
package app.common;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.lounge.LoungeSingleImageFragment;

import com.jalralio.domain.entities.ImageStory;

import java.util.List;

public final class ImagePagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference, not copied, so changes to the caller's list change what
     * getCount and getItem return.
     */
    public final List<ImageStory> images;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
            throw null;
        } else if (object == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "object");
            throw null;
        }
        // The arguments are null-checked first; removing the page is left entirely to
        // FragmentPagerAdapter.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    /**
     * A new page fragment for the image at position; it reads the image path and its index from
     * the arguments.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        // A position at or beyond the list size throws IndexOutOfBoundsException.
        arguments.putString("image_path", this.images.get(position).getPicturePath());
        arguments.putInt("index", position);
        LoungeSingleImageFragment fragment = new LoungeSingleImageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public ImagePagerAdapter(List<ImageStory> images, FragmentManager fragmentManager) {
        // The super call must come first, so a null fragmentManager reaches the superclass before
        // it is rejected below.
        super(fragmentManager);
        if (images == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
            throw null;
        } else if (fragmentManager == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            throw null;
        } else {
            this.images = images;
        }
    }
}
