package app.verification.action.kibana;

import com.taboola.android.global_components.network.NetworkManager;

/**
 * This class is a context for the KibanaReportAction.
 */
public class KibanaReportContext {
    /**
     * Supplies the KibanaHandler used by KibanaReportAction.execute and must be non-null there.
     */
    public NetworkManager networkManager;

    public KibanaReportContext(NetworkManager list) {
        this.networkManager = list;
    }
}
