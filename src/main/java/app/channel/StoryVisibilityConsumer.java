/*
 * Parses each event-bus string with Boolean.parseBoolean and passes it to
 * ShowsFragment.setLoaderPadding; anything but "true", in any case, gives false.
 */
package app.channel;

import io.reactivex.functions.Consumer;

public final class StoryVisibilityConsumer< T > implements Consumer
{
	public final ShowsFragment fragment;

	@Override
	public void accept( Object value )
	{
		String it = ( String ) value;

		this.fragment.setLoaderPadding(Boolean.parseBoolean( it ) );
	}

	public StoryVisibilityConsumer( ShowsFragment fragment )
	{
		this.fragment = fragment;
	}
}
