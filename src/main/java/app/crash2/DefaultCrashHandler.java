/*
 * Crash handler whose shouldDelegateToPrevious always returns true, so the previously installed
 * handler is still called.
 */
package app.crash2;

import android.content.Context;

import com.taboola.android.global_components.network.NetworkManager;

public class DefaultCrashHandler extends BaseCrashHandler {

	public DefaultCrashHandler(NetworkManager networkManager, Context context) {
		super(networkManager, context);
	}

	@Override
	public boolean shouldDelegateToPrevious() {
		return true;
	}
}
