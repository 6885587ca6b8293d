/*
 * Forwards event-bus strings to updateBottomPadding; Boolean.parseBoolean makes only "true", in
 * any case, select the larger padding.
 */
package app.channel;

import io.reactivex.functions.Consumer;

public final class ChannelVisibilityConsumer< T > implements Consumer
{
	public final ChannelDetailsFragment fragment;

	@Override
	public void accept( Object value )
	{
		String it = ( String ) value;

		this.fragment.updateBottomPadding(Boolean.parseBoolean( it ) );
	}

	public ChannelVisibilityConsumer( ChannelDetailsFragment fragment )
	{
		this.fragment = fragment;
	}
}
