/*
 * On a swipe-to-refresh gesture, asks the owning ShowsFragment's presenter to reload shows; that
 * presenter must be a HeroShowsPresenter or the cast throws.
 */
package app.channel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.shows.presenter.HeroShowsPresenter;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	public final ShowsFragment fragment;

	@Override
	final public void onRefresh()
	{
		( ( HeroShowsPresenter ) fragment.getPresenter() ).loadShows();
	}

	public RefreshListener( ShowsFragment fragment )
	{
		this.fragment = fragment;
	}
}
