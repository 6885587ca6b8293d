/*
 * Keeps one handler per integration type. It starts with a console output handler under type 2 and
 * a report handler under type 3, which is built on the shared network manager.
 */
package integration.registry;

import app.verification.action.ConsoleOutputAction;
import app.verification.action.KibanaReportAction;
import app.verification.action.kibana.ConsoleOutputListener;
import app.verification.action.kibana.KibanaReportContext;

import android.os.Build;

import com.taboola.android.global_components.network.NetworkManager;

import java.util.Hashtable;

public class IntegrationRegistry {
	/**
	 * Handlers keyed by their integration type
	 */
	public Hashtable<Integer, IntegrationHandler> handlers;
	public ConsoleOutputListener consoleListener = new ConsoleOutputListener();
	public KibanaReportContext networkIntegration;

	public IntegrationRegistry(NetworkManager networkManager) {
		/* Register the built-in handlers */
		networkIntegration = new KibanaReportContext(networkManager);
		IntegrationHandler consoleHandler = new ConsoleOutputAction(2, consoleListener);
		IntegrationHandler kibanaHandler = new KibanaReportAction(3,
				networkIntegration);
		handlers = new Hashtable<>();
		register(consoleHandler);
		register(kibanaHandler);
	}

	public final void register(IntegrationHandler handler) {
		int ind = handler.integrationType;


		// The first handler registered for a type wins and later ones with the same type are
		// ignored. The API level check only selects putIfAbsent where it exists, and containsKey
		// plus put gives the same result on older versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			handlers.putIfAbsent(ind, handler);
		}
		else if(!handlers.containsKey(ind)){
			handlers.put(ind, handler);
		}
	}

}
