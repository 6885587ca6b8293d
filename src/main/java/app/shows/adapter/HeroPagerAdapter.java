/*
 * Builds one pager page per hero show of the presenter's ChannelListState. Each page's image,
 * headline, tag and date are read from channelWrapper.getHero() when the page is created, and a
 * null wrapper or hero list gives zero pages. The inflated page view is both added to the
 * container and returned as the page key, which isViewFromObject compares and destroyItem removes.
 * A tap reads the show again at tap time and asks the presenter's view to open it.
 */
package app.shows.adapter;

import app.res.ViewIds;
import app.common.GlideImageLoader;
import app.shows.presenter.HeroShowsPresenter;
import app.state.channel.ChannelListState;
import app.mvp.view.shows.HeroView;
import app.view.BaseView;

import app.util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.jalralio.R;
import com.jalralio.domain.entities.HeroShowsChannelWrapper;
import com.jalralio.domain.entities.Show;

import java.util.List;

import kotlin.text.StringsKt;

public final class HeroPagerAdapter extends PagerAdapter {
    public final HeroShowsPresenter presenter;
    public final BaseView presenterPresenter;

    public HeroPagerAdapter(HeroShowsPresenter heroShowsPresenter, BaseView baseView) {
        this.presenter = heroShowsPresenter;
        this.presenterPresenter = baseView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The key is the page view returned by instantiateItem, cast back to LinearLayout, so the
        // page layout's root must be a LinearLayout.
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override
    public int getCount() {
        List hero;
        HeroShowsChannelWrapper heroShowsChannelWrapper = ((ChannelListState) this.presenter.getPresentationModel()).channelWrapper;
        // A missing wrapper or hero list counts as no pages.
        if (heroShowsChannelWrapper == null || (hero = heroShowsChannelWrapper.getHero()) == null) {
            return 0;
        }
        return hero.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_shows_promo_episodes, viewGroup, false);
        HeroShowsPresenter heroShowsPresenter = this.presenter;
        String baseUrl = heroShowsPresenter.configProvider.getShowsPromoLargeUrl();
        String tag = "";
        List hero;
        Show show;
        HeroShowsChannelWrapper heroShowsChannelWrapper = ((ChannelListState) heroShowsPresenter.getPresentationModel()).channelWrapper;
        String promoLarge = (heroShowsChannelWrapper == null || (hero = heroShowsChannelWrapper.getHero()) == null || (show = (Show) hero.get(i)) == null) ? null : show.getPromoLarge();
        // The image URL is the config's promo base URL followed by the show's promoLarge; a
        // missing wrapper, list or show leaves promoLarge null.
        String imageUrl = baseUrl + promoLarge;
        BaseView baseView = this.presenterPresenter;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(ViewIds.imagePromo);
        ((GlideImageLoader) baseView).load(imageUrl, appCompatImageView, 0);
        TextView textView = (AppCompatTextView) inflate.findViewById(ViewIds.tvHeadline);
        HeroShowsPresenter heroShowsPresenter2 = this.presenter;
        List hero2;
        HeroShowsChannelWrapper heroShowsChannelWrapper2 = ((ChannelListState) heroShowsPresenter2.getPresentationModel()).channelWrapper;
        // The headline text falls back from title to headline to an empty string, e.g. a show with
        // no title but a headline shows that headline.
        String title = (heroShowsChannelWrapper2 == null || (hero2 = heroShowsChannelWrapper2.getHero()) == null || (show = (Show) hero2.get(i)) == null) ? null : show.getTitle();
        if (title == null) {
            HeroShowsChannelWrapper heroShowsChannelWrapper3 = ((ChannelListState) heroShowsPresenter2.getPresentationModel()).channelWrapper;
            title = (heroShowsChannelWrapper3 == null || (hero = heroShowsChannelWrapper3.getHero()) == null || (show = (Show) hero.get(i)) == null) ? null : show.getHeadline();
            if (title == null) {
                title = "";
            }
        }
        textView.setText(title);
        TextView textView2 = (AppCompatTextView) inflate.findViewById(ViewIds.tvTag);
        HeroShowsChannelWrapper heroShowsChannelWrapper4 = ((ChannelListState) this.presenter.getPresentationModel()).channelWrapper;
        // The tag is the show's primaryTag, or empty when the show or its primaryTag is missing.
        if (!(heroShowsChannelWrapper4 == null || (hero = heroShowsChannelWrapper4.getHero()) == null || (show = (Show) hero.get(i)) == null)) {
            String primaryTag = show.getPrimaryTag();
            if (primaryTag == null) {
                primaryTag = "";
            }
            tag = primaryTag;
        }
        textView2.setText(tag);
        // The date view is filled only when getHeroPubDate is not blank, and then shows the
        // elapsed time from timeElapsed; otherwise it keeps the layout's text.
        if (!StringsKt.isBlank(this.presenter.getHeroPubDate(i))) {
            TextView textView3 = (AppCompatTextView) inflate.findViewById(ViewIds.tvDate);
            textView3.setText(ViewUtils.timeElapsed(this.presenter.getHeroPubDate(i)));
        }
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The show is looked up again at click time, so a tap opens whatever hero is at
                // this position then, not the one bound at creation.
                HeroShowsPresenter heroShowsPresenter = HeroPagerAdapter.this.presenter;
                int position = i;
                List hero;
                Show show;
                long showId;
                HeroShowsChannelWrapper heroShowsChannelWrapper = ((ChannelListState) heroShowsPresenter.getPresentationModel()).channelWrapper;
                if (heroShowsChannelWrapper == null || (hero = heroShowsChannelWrapper.getHero()) == null || (show = (Show) hero.get(position)) == null) {
                    // Without a show the id falls back to 0, but nothing opens then, because the
                    // lookup below reads the same missing show and fails too.
                    showId = 0;
                } else {
                    showId = show.getShowId();
                }
                HeroShowsChannelWrapper heroShowsChannelWrapper2 = ((ChannelListState) heroShowsPresenter.getPresentationModel()).channelWrapper;
                if (heroShowsChannelWrapper2 != null) {
                    List hero2 = heroShowsChannelWrapper2.getHero();
                    if (hero2 != null) {
                        Show show2 = (Show) hero2.get(position);
                        if (show2 != null) {
                            String url = show2.getUrl();
                            // Opening needs a non-null url and an attached view; the label passed
                            // is "Lounge Shows-" followed by the headline.
                            if (url != null) {
                                HeroView heroView = (HeroView) heroShowsPresenter.mvpView;
                                if (heroView != null) {
                                    StringBuilder builder = new StringBuilder("Lounge Shows-");
                                    HeroShowsChannelWrapper heroShowsChannelWrapper3 = ((ChannelListState) heroShowsPresenter.getPresentationModel()).channelWrapper;
                                    String headline = (heroShowsChannelWrapper3 == null || (hero = heroShowsChannelWrapper3.getHero()) == null || (show = (Show) hero.get(position)) == null) ? null : show.getHeadline();
                                    heroView.openShow(showId, builder.append(headline).toString(), url);
                                }
                            }
                        }
                    }
                }
            }
        });
        // The page is added to the container here, and the same view is returned as its key.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // View does not override equals, so a view matches its key only when they are the same
        // object, which instantiateItem ensures by returning the view itself.
        return view.equals((LinearLayout) obj);
    }
}
