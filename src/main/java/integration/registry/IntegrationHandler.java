package integration.registry;

import android.os.Bundle;

/**
 * integrationType is the key under which the registry stores the handler.
 */
public abstract class IntegrationHandler {

	public int integrationType;

	public IntegrationHandler(int integrationType) {
		this.integrationType = integrationType;
	}

	/**
	 * Handle the given bundle
	 * @param rawInfo data passed to the handler
	 */
	public abstract void execute(Bundle rawInfo);
}
