/*
 * Hosts the hero shows list for one channel. The slug given to newInstance is read back in
 * getModel to build the ChannelListState, and injectComponent creates the HeroShowsPresenter, the
 * image provider and the session store that later calls rely on. onViewCreated wires
 * swipe-to-refresh, the RecyclerView with a HeroShowsAdapter and a bus subscription; onDestroyView
 * releases ad holders, scroll listeners and that subscription. View lookups go through a per-id
 * cache that is cleared once the view is destroyed. Navigation requests go to the host activity,
 * which onAttach keeps as LoungeView and SettingsView until onDetach.
 */
package app.channel;

import app.res.ViewIds;
import app.ui.base.ResultFragment;
import app.common.RxBus2;
import app.support.SessionStore;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.shows.presenter.HeroShowsPresenter;
import app.state.channel.ChannelListState;
import com.jalralio.mvp.view.ad.AdHolder;
import app.mvp.view.shows.HeroView;
import app.shows.adapter.HeroShowsAdapter;
import app.feed.holder.AdViewHolder;
import app.view.BaseView;
import app.view.LoungeView;
import app.view.SettingsView;

import app.util.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalralio.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class ShowsFragment extends ResultFragment implements HeroView {
    /**
     * Storing the slug in the arguments Bundle lets getModel read it back after the system
     * recreates the fragment.
     */
    public static final ShowsFragment newInstance(String slug) {
        ShowsFragment showsFragment = new ShowsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("slug", slug);
        showsFragment.setArguments(bundle);
        return showsFragment;
    }

    public Disposable disposable;
    public LoungeView loungeView;
    public SettingsView settingsView;
    public BaseView imageProvider;
    public SessionStore appInfoProvider;
    /**
     * Maps view ids to views found in the current root view; onPresenterReady clears it so no view
     * from a destroyed hierarchy is returned.
     */
    public HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        SettingsView settingsView = this.settingsView;
        // Bottom padding follows the host's SettingsView flag: 135dp when enabled, 40dp otherwise,
        // and also 40dp when no host is attached.
        setLoaderPadding(settingsView != null && settingsView.isEnabled());
    }

    @Override
    public void onPresenterReady() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Object getModel() {
        String string;
        Bundle bundle = getArguments();
        // A missing arguments Bundle and a missing slug both fall back to an empty slug, so the
        // model is never built with null.
        if (bundle == null || (string = bundle.getString("slug", "")) == null) {
            string = "";
        }
        return new ChannelListState(string);
    }

    /**
     * Returns the cached view for an id, or looks it up in the root view and caches it; with no
     * root view it returns null and caches nothing. A lookup that finds nothing stores null, so
     * the next call searches again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDetach() {
        this.loungeView = null;
        this.settingsView = null;
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // When the fragment becomes visible while already resumed, onResume is rerun so the
        // padding matches the current setting.
        if (isResumed() && z) {
            onResume();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host context implements LoungeView and
        // SettingsView.
        this.loungeView = (LoungeView) context;
        this.settingsView = (SettingsView) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_shows, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextView errorText = (AppCompatTextView) findCachedViewById(ViewIds.tvError);
        Context context = getContext();
        errorText.setTextColor(ContextCompat.getColor(context, R.color.white));
        ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeToRefresh)).setColorSchemeResources(R.color.red, R.color.blue_facebook);
        ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeToRefresh)).setOnRefreshListener(new RefreshListener(this));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.rvShows);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.rvShows);
        HeroShowsPresenter heroShowsPresenter = (HeroShowsPresenter) getPresenter();
        // The adapter receives the presenter and the image provider that injectComponent sets; if
        // injection has not run yet, imageProvider is still null here.
        recyclerView2.setAdapter(new HeroShowsAdapter(heroShowsPresenter, this.imageProvider));
        // String events from the bus go to StoryVisibilityConsumer, and the returned Disposable is
        // kept so onDestroyView can end the subscription.
        this.disposable = RxBus2.eventsOf(String.class).subscribe(new StoryVisibilityConsumer(this), StoryErrorConsumer.INSTANCE);
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        AppComponent appComponent = (AppComponent) applicationComponent;
        // Each injection creates a new presenter and image provider, while the cache and session
        // store are read from the component's references.
        this.presenter = new HeroShowsPresenter(appComponent.createRepositoryGraph(), appComponent.cacheRef.get());
        this.imageProvider = appComponent.createLoungeSubcomponent();
        this.appInfoProvider = appComponent.cacheProviderRef.get();
    }

    @Override
    public void refreshItem(int position) {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.rvShows);
        // Both checks make a refresh request that arrives with no view or no adapter do nothing.
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void hideLoader() {
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(ViewIds.loader);
        ViewUtils.hide(frameLayout);
    }

    @Override
    public boolean isLoggedIn() {
        return this.appInfoProvider.isLoggedIn();
    }

    @Override
    public void hideError() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ViewIds.swipeToRefresh);
        // Also clears the swipe-to-refresh spinner, so a finished refresh stops animating.
        swipeRefreshLayout.setRefreshing(false);
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.errorLayout);
        ViewUtils.hide(linearLayout);
    }

    @Override
    public void showError() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.errorLayout);
        ViewUtils.show(linearLayout);
    }

    // Larger bottom padding when the enabled flag is set, so the list is not covered at the bottom.
    public final void setLoaderPadding(boolean z) {
        RecyclerView recyclerView;
        int padding;
        if (z) {
            recyclerView = (RecyclerView) findCachedViewById(ViewIds.rvShows);
            padding = (int) ViewUtils.dpToPx((float) 135);
        } else {
            recyclerView = (RecyclerView) findCachedViewById(ViewIds.rvShows);
            padding = (int) ViewUtils.dpToPx((float) 40);
        }
        // Only the bottom padding changes; left, top and right are set to 0.
        recyclerView.setPadding(0, 0, 0, padding);
    }

    @Override
    public void openChannelShow(long id, String str, String str2) {
        LoungeView loungeView = this.loungeView;
        if (loungeView != null) {
            // Channel shows open without the network check that openShow makes, tagged with the
            // SHOWS_CHANNEL source.
            loungeView.openStory(id, "SHOWS_CHANNEL", str, str2);
        }
    }

    @Override
    public void onDestroyView() {
        // Release the ad views that may sit at positions 0 and 3.
        RecyclerView.ViewHolder firstHolder = ((RecyclerView) findCachedViewById(ViewIds.rvShows)).findViewHolderForAdapterPosition(0);
        // findViewHolderForAdapterPosition returns only holders currently laid out, so an ad
        // scrolled off screen is null here and skipped.
        if (firstHolder != null && (firstHolder instanceof AdViewHolder)) {
            AdHolder adHolder = (AdHolder) firstHolder;
            adHolder.destroy();
        }
        RecyclerView.ViewHolder fourthHolder = ((RecyclerView) findCachedViewById(ViewIds.rvShows)).findViewHolderForAdapterPosition(3);
        if (fourthHolder != null && (fourthHolder instanceof AdViewHolder)) {
            AdHolder adHolder2 = (AdHolder) fourthHolder;
            adHolder2.destroy();
        }
        ((RecyclerView) findCachedViewById(ViewIds.rvShows)).clearOnScrollListeners();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // The cleanup above runs before super.onDestroyView while the cached RecyclerView is still
        // the live one; clearing the cache afterwards drops references to the destroyed views.
        super.onDestroyView();
        onPresenterReady();
    }

    @Override
    public void openShow(long id, String str, String str2) {
        // Offline taps show a message and open nothing; online ones open with the SHOWS source
        // when a host is attached.
        if (!ViewUtils.isNetworkAvailable(getActivity())) {
            Context context = getContext();
            String message = getString(R.string.internet_not_available);
            ViewUtils.showMessage(context, message);
        } else {
            LoungeView loungeView = this.loungeView;
            if (loungeView != null) {
                loungeView.openStory(id, "SHOWS", str, str2);
            }
        }
    }

    @Override
    public void notifyShowsChanged() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.rvShows);
        // Unlike refreshItem, the RecyclerView is not null-checked, so this expects the view to
        // exist.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
