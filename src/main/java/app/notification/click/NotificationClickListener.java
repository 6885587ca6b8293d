/*
 * Click handler for one notification row. It reads the item at its captured position from the
 * presenter's NotificationState and, based on the item's mapper type, calls the presenter's view
 * when one is attached.
 */
package app.notification.click;

import android.view.View;

import app.mvp.base.MvpPresenter;
import app.state.notifications.NotificationState;
import app.view.mvp.NotificationView;

import com.jalralio.domain.entities.NotificationItem;

public final class NotificationClickListener implements View.OnClickListener
{
	public final NotificationAdapter adapter;
	public final int position;

	public NotificationClickListener( final NotificationAdapter adapter, final int position )
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	final public void onClick( final View v )
	{
		final MvpPresenter presenter = adapter.getPresenter();

		// The position is fixed when the listener is created, so the list must not shrink before
		// the click.
		NotificationItem item = ( ( NotificationState ) presenter.getPresentationModel() ).notifications.get( position );

		switch( item.getMapperType() )
		{
			case "S":
				NotificationView mvpView = ( NotificationView ) presenter.mvpView;
				if ( mvpView != null )
				{
					// The mapper id must parse as a long or this throws NumberFormatException; the
					// title gains a "Notification Hub-" prefix.
					mvpView.openStory(Long.parseLong(item.getMapperId()), item.getSectionType(),
							"Notification Hub-" + item.getTitle(), item.getBreakingNewsUrl() );
				}
				break;

			case "L":
				final boolean clickable = item.getClickable();

				if ( clickable )
				{
					mvpView = ( NotificationView ) presenter.mvpView;

					if ( mvpView != null )
					{
						mvpView.openLounges();
					}
				}
				break;

			case "BR":

				// An empty URL returns early; mapper types other than the three cases fall through
				// and do nothing.
				if ( !( item.getBreakingNewsUrl().length() > 0 ) )
				{
					return;
				}

				mvpView = ( NotificationView ) presenter.mvpView;

				if ( mvpView != null )
				{
					mvpView.openUrl( item.getTitle(), item.getBreakingNewsUrl() );
				}

		}
	}
}
