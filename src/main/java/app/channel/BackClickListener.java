/*
 * Click handler that pops the top entry off the host activity's support fragment back stack,
 * leaving ChannelDetailsFragment. It does nothing once the fragment is no longer attached to an
 * activity.
 */
package app.channel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class BackClickListener implements View.OnClickListener
{
	public final ChannelDetailsFragment fragment;

	@Override
	final public void onClick( final View view )
	{
		final FragmentActivity activity = this.fragment.getActivity();
		if ( activity != null )
		{
			final FragmentManager fragmentManager = activity.getSupportFragmentManager();
			if ( fragmentManager != null )
			{
				fragmentManager.popBackStack();
			}
		}
	}

	public BackClickListener(ChannelDetailsFragment fragment)
	{
		this.fragment = fragment;
	}
}
