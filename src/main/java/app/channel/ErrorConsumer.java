package app.channel;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer< T > implements Consumer
{
	/**
	 * One shared, stateless instance.
	 */
	public static final ErrorConsumer INSTANCE;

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
		ErrorConsumer instance = new ErrorConsumer();
		INSTANCE = instance;
	}
}
