package app.channel;

import io.reactivex.functions.Consumer;

public final class StoryErrorConsumer< T > implements Consumer
{
	/**
	 * One shared, stateless instance.
	 */
	public static final StoryErrorConsumer INSTANCE;

	@Override
	public void accept( Object error )
	{
		// Errors from the event stream are ignored.
	}

	/**
	 * Passing this as the error handler stops stream errors from going to RxJava's global error
	 * handler.
	 */
	static
	{
		StoryErrorConsumer instance = new StoryErrorConsumer();
		INSTANCE = instance;
	}
}
