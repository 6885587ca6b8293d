/*
 * Abstract crash handler built on the library's global uncaught-exception handler; each subclass
 * decides through shouldDelegateToPrevious whether the previous handler still runs.
 */
package app.crash2;

import android.content.Context;

import com.taboola.android.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.network.NetworkManager;

public abstract class BaseCrashHandler extends GlobalUncaughtExceptionHandler {

	public BaseCrashHandler(NetworkManager networkManager, Context context) {
		super(networkManager, context);
	}
	/* Indicate whether the previously defined handler should be called. */
	public abstract boolean shouldDelegateToPrevious();
}
