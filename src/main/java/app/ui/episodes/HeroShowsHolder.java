/*
 * Sets up the hero shows carousel once, when the holder is created. The pager gets a
 * HeroPagerAdapter built from the presenter and image provider, and the tab indicator is linked to
 * that pager.
 */
package app.ui.episodes;

import app.res.ViewIds;
import app.shows.presenter.HeroShowsPresenter;
import app.shows.adapter.HeroPagerAdapter;
import app.view.BaseView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class HeroShowsHolder extends RecyclerView.ViewHolder {
    public HeroShowsHolder(View view, HeroShowsPresenter presenter, BaseView imageProvider) {
        super(view);
        ViewPager heroShowsPager = (ViewPager) view.findViewById(ViewIds.vpHeroShows);
        heroShowsPager.setAdapter(new HeroPagerAdapter(presenter, imageProvider));
        ((TabLayout) view.findViewById(ViewIds.tabIndicator)).setupWithViewPager((ViewPager) view.findViewById(ViewIds.vpHeroShows));
    }
}
