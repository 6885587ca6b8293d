/*
 * A titled screen built from the "title" argument, with a ChannelViewBinder as presenter; the
 * injected component is not used. Once the activity is created, it hides the share icon and gives
 * both the back icon and the view-more card a BackClickListener, told apart by a first argument of
 * 0 or 1. Views come from a per-id cache that is emptied when the view is destroyed.
 */
package app.story;

import app.di.ApplicationComponent;
import app.res.ViewIds;
import app.shows.binding.ChannelViewBinder;
import app.state.title.TitleState;
import app.ui.base.ResultFragment;
import app.util.ViewUtils;
import app.view.channel.ChannelView;
import unnamed.BackClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.jalralio.R;

import java.util.HashMap;

public final class StoryFragment extends ResultFragment implements ChannelView
{
	public HashMap viewCache;

	@Override
	public void setTitle( final String title )
	{
		final TextView tvTitle = ( AppCompatTextView ) findCachedView( ViewIds.tvTitle );
		tvTitle.setText( title );
	}

	@Override
	public void onActivityCreated( final Bundle savedInstanceState )
	{
		super.onActivityCreated( savedInstanceState );
		// This runs after onCreateView, so getView is set and findCachedView returns real views.
		final AppCompatImageView ivShare = ( AppCompatImageView ) findCachedView( ViewIds.ivShare );
		ViewUtils.hide( ivShare );
		final AppCompatImageView ivBack = ( AppCompatImageView ) findCachedView( ViewIds.ivBack );
		ivBack.setOnClickListener( new BackClickListener( 0, this ) );
		final CardView cvViewMoreStories = ( CardView ) findCachedView( ViewIds.cvViewMoreStories );
		cvViewMoreStories.setOnClickListener( new BackClickListener( 1, this ) );
	}

	@Override
	public void injectComponent( final ApplicationComponent applicationComponent )
	{
		this.presenter = new ChannelViewBinder();
	}

	@Override
	public Object getModel()
	{
		final Bundle args = getArguments();
		String title;

		// A missing bundle or title entry gives an empty title.
		if ( args == null || ( title = args.getString( "title" ) ) == null )
			title = "";

		return new TitleState( title );
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
							  final Bundle savedInstanceState )
	{
		return inflater.inflate( R.layout.fragment_pseudo_story, container, false );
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
	public void onDestroyView()
	{
		super.onDestroyView();
		// Empties the cache so views from the destroyed layout are not reused.
		onPresenterReady();
	}

	/** Looks up a view in the fragment's layout, caching the result. */
	public View findCachedView( final int id )
	{
		// Created lazily; keys are view ids boxed as Integer.
		if ( this.viewCache == null )
			this.viewCache = new HashMap();

		HashMap cache = this.viewCache;
		View view = ( View ) cache.get( id );

		if ( view == null )
		{
			View root = getView();
			// With no view yet, or none any more, this returns null and caches nothing.
			if ( root == null )
				return null;

			view = root.findViewById( id );
			// A null from findViewById is cached too, but it reads back as null and is looked up
			// again.
			cache.put( id, view );
		}

		return view;
	}
}
