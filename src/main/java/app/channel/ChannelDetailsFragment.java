/*
 * Shows one channel's episode list through an EpisodePresenter built in injectComponent and a
 * ChannelState made from the show id in the fragment arguments. Views come from findCachedView,
 * whose cache is emptied when the view is destroyed so a new layout is looked up afresh. The host
 * activity supplies two listeners on attach: one opens tapped content, and the other reports
 * whether bottom navigation is shown. That report sets the list's bottom padding on resume and on
 * each String event from RxBus2 while the view exists.
 */
package app.channel;

import app.shows.adapter.ShowsListAdapter;
import app.common.RxBus2;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.res.ViewIds;
import app.shows.presenter.EpisodePresenter;
import app.state.channel.ChannelState;
import app.ui.base.ResultFragment;
import app.util.ViewUtils;
import app.view.BaseView;
import app.view.LoungeView;
import app.view.SettingsView;
import app.view.shows.ShowsView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class ChannelDetailsFragment extends ResultFragment implements ShowsView
{
	/**
	 * Image source handed to the list adapter; it is set in injectComponent, which therefore has
	 * to run before onViewCreated.
	 */
	public BaseView imageProvider;
	public LoungeView showListener;
	public SettingsView bottomNavListener;
	/**
	 * Created in onViewCreated and disposed in onDestroyView, so padding updates stop once the
	 * views are gone.
	 */
	public Disposable subscription;
	public HashMap viewCache;

	@Override
	public void setHeaderName( final String name )
	{
		// Like the other view setters, this needs the view to exist: before onCreateView or after
		// onDestroyView, findCachedView returns null and this line throws.
		final TextView tvHeader = ( AppCompatTextView ) findCachedView(ViewIds.tvHeader );
		tvHeader.setText( name );
	}

	@Override
	public void showError()
	{
		final LinearLayout errorLayout = ( LinearLayout ) findCachedView(ViewIds.errorLayout );
		ViewUtils.show( errorLayout );
	}

	@Override
	public void hideError()
	{
		final LinearLayout errorLayout = ( LinearLayout ) findCachedView(ViewIds.errorLayout );
		ViewUtils.hide( errorLayout );
	}

	@Override
	public void hideLoader()
	{
		final FrameLayout loader = ( FrameLayout ) findCachedView(ViewIds.loader );
		ViewUtils.hide( loader );
	}

	@Override
	public void releaseImages()
	{
		final RecyclerView rvChannel = ( RecyclerView ) findCachedView(ViewIds.rvChannel );
		// Every row is rebound through notifyDataSetChanged; nothing happens when no adapter is
		// set.
		RecyclerView.Adapter adapter = rvChannel.getAdapter();
		if ( adapter != null )
			adapter.notifyDataSetChanged();

	}

	@Override
	public void openContent( final long loungeId, final String headline, final String url )
	{
		// When offline, the not-available message is shown instead; when online, the tap is
		// dropped if the fragment is detached.
		if ( ViewUtils.isNetworkAvailable( getContext() ) )
		{
			LoungeView listener = showListener;
			if ( listener != null )
				listener.openStory(loungeId, "SHOWS", headline, url );
		}
		else
		{
			Context context = getContext();
			final String message = getString( R.string.internet_not_available );
			ViewUtils.showMessage( context, message );
		}
	}

	@Override
	public void injectComponent( ApplicationComponent applicationComponent )
	{
		this.presenter = new EpisodePresenter(
				((AppComponent)applicationComponent)
						.createRepositoryGraph(),
				((AppComponent)applicationComponent).cacheRef.get());
		this.imageProvider = ( (AppComponent)applicationComponent).createLoungeSubcomponent();
	}

	@Override
	public void onAttach( final Context context )
	{
		super.onAttach( context );
		// The host activity has to implement both LoungeView and SettingsView, or these casts
		// throw ClassCastException.
		this.showListener = ( LoungeView )context;
		this.bottomNavListener = ( SettingsView )context;
	}

	@Override
	public void onDetach()
	{
		// Cleared so a detached fragment keeps no reference to the activity; the code that reads
		// these fields null-checks them.
		this.showListener = null;
		this.bottomNavListener = null;
		super.onDetach();
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
							  final Bundle savedInstanceState )
	{
		return inflater.inflate(R.layout.activity_channel_details, container, false );
	}

	@Override
	public Object getModel()
	{
		final Bundle args = getArguments();
		// With no arguments or no show_id entry, the state is built with id 0.
		return new ChannelState( args != null ? args.getLong("show_id", 0L ) : 0L );
	}

	/** Clears the cached view lookups. */
	@Override
	public void onPresenterReady()
	{
		HashMap cache = this.viewCache;

		if ( cache != null )
			 cache.clear();

	}

	@Override
	public void onResume()
	{
		super.onResume();
		final SettingsView listener = bottomNavListener;
		// A detached fragment treats bottom navigation as hidden.
		this.updateBottomPadding(listener != null ? listener.isEnabled() : false );
	}

	/** Leaves room at the bottom of the list when the bottom navigation is shown. */
	public final void updateBottomPadding( final boolean bottomNavShown )
	{
		RecyclerView rvChannel;
		float padding;
		if (bottomNavShown)
		{
			rvChannel = ( RecyclerView ) findCachedView(ViewIds.rvChannel );
			padding = 110.0F;
		}
		else
		{
			rvChannel = ( RecyclerView ) findCachedView(ViewIds.rvChannel );
			padding = 30.0F;
		}

		// The padding is 110 dp with bottom navigation and 30 dp without, converted to pixels and
		// truncated to int; only the bottom edge is padded.
		rvChannel.setPadding( 0, 0, 0, ( int ) ViewUtils.dpToPx( padding ) );
	}

	@Override
	public void onViewCreated( final View view, final Bundle savedInstanceState )
	{
		TextView tvError = ( AppCompatTextView ) findCachedView(ViewIds.tvError );
		Context context = getContext();

		tvError.setTextColor( ContextCompat.getColor( context, R.color.white ) );
		final AppCompatImageView ivBack = ( AppCompatImageView ) findCachedView(ViewIds.ivBack);
		ivBack.setOnClickListener( new BackClickListener( this ) );
		final AppCompatImageView ivShare = ( AppCompatImageView ) findCachedView(ViewIds.ivShare );
		ViewUtils.hide( ivShare );
		RecyclerView rvChannel = ( RecyclerView ) findCachedView(ViewIds.rvChannel );
		// The layout manager is set before the adapter. The getPresenter cast matches the
		// EpisodePresenter made in injectComponent.
		rvChannel.setLayoutManager( new LinearLayoutManager( getContext() ) );
		rvChannel = ( RecyclerView ) findCachedView(ViewIds.rvChannel );
		rvChannel.setAdapter( new ShowsListAdapter( ( EpisodePresenter ) getPresenter(),
				this.imageProvider ) );
		// Each String on the bus is read as a boolean for updateBottomPadding; errors go to
		// ErrorConsumer, which ignores them.
		this.subscription = RxBus2.eventsOf(String.class )
				.subscribe( new ChannelVisibilityConsumer( this ), ErrorConsumer.INSTANCE );
	}

	@Override
	public void onDestroyView()
	{
		Disposable sub = this.subscription;
		if ( sub != null )
		{
			// Disposed before the views go, so a late event cannot reach updateBottomPadding with
			// no RecyclerView.
			sub.dispose();
		}

		super.onDestroyView();
		// Empties the view cache so a recreated layout is not served stale views.
		onPresenterReady();
	}

	@Override
	public void setUserVisibleHint( final boolean isVisibleToUser )
	{
		super.setUserVisibleHint( isVisibleToUser );
		if ( isResumed() && isVisibleToUser )
		{
			// Becoming visible while already resumed re-runs onResume, which reads the bottom
			// navigation state again and re-pads the list.
			this.onResume();
		}
	}

	/** Looks up a view in the fragment's layout, caching the result. */
	public View findCachedView(int id )
	{
		if ( viewCache == null)
		{
			viewCache = new HashMap();
		}

		HashMap cache = viewCache;
		// The int id is autoboxed as the key. A null from findViewById is cached too, but it reads
		// back as null, so it is looked up again next time.
		View view = ( View ) cache.get( id );

		if ( view == null)
		{
			// Returns null without caching when the fragment has no view yet, or no longer has
			// one.
			view = getView();

			if ( view == null)
			{
				return null;
			}

			view = view.findViewById( id );
			cache.put( id, view );
		}

		return view;
	}
}
