/*
 * Sends a placement's data JSON and then its HTML to the SDK monitor when run. The JSON goes first
 * as message 138. The HTML follows as exactly ten messages with code 139, each tagged with the
 * placement id and a chunk id from 0 to 9 so the receiver can reassemble them in order. No reply
 * messenger is attached to any of these messages.
 */
package app.webbridge;

import android.os.Bundle;

import app.taboola.core.MessengerClient;

import com.taboola.android.js.TaboolaJs;

import java.util.ArrayList;

public class PlacementHtmlChunkTask implements Runnable {
    public final String placementId;
    public final String placementDataJson;
    public final String htmlData;

    /**
     * The bridge argument is accepted but not stored; run() never uses it.
     */
    public PlacementHtmlChunkTask(WebViewBridge bridge, String placementId, String placementDataJson, String htmlData) {
        this.placementId = placementId;
        this.placementDataJson = placementDataJson;
        this.htmlData = htmlData;
    }

    @Override
    public void run() {
        MessengerClient sdkMonitorManager = TaboolaJs.getInstance().getSdkMonitorManager();
        Bundle dataBundle = new Bundle();
        dataBundle.putString("PLACEMENT_ID_BUNDLE_KEY", placementId);
        dataBundle.putString("WEB_PLACEMENT_DATA_JSON_BUNDLE_KEY", placementDataJson);
        sdkMonitorManager.sendMessage(138, dataBundle, null);
        // The HTML is sent in ten parts: nine equal chunks and the remainder
        ArrayList<String> chunks = new ArrayList<>(10);
        // Adding one keeps the nine chunks from being empty on short input. For length 25 the size
        // is 3, the ninth chunk is [24,25) and the tenth is empty. For length 100 the size is 11,
        // the nine chunks cover [0,99) and the tenth holds one character.
        int chunkSize = htmlData.length() / 10 + 1;
        int end = 0;
        for (int index = 0; index < 9; index++) {
            // Clamping both bounds to the length keeps substring in range: for an empty string all
            // ten chunks are empty rather than throwing.
            int start = Math.min(chunkSize * index, htmlData.length());
            end = Math.min(chunkSize * (index + 1), htmlData.length());
            chunks.add(htmlData.substring(start, end));
        }
        // After the loop, end is where the ninth chunk stopped, so this tail picks up whatever the
        // nine fixed-size chunks did not reach.
        chunks.add(htmlData.substring(end));
        for (int chunkId = 0; chunkId < chunks.size(); chunkId++) {
            Bundle chunkBundle = new Bundle();
            chunkBundle.putString("PLACEMENT_ID_BUNDLE_KEY", placementId);
            chunkBundle.putString("WEB_PLACEMENT_HTML_CHUNK_BUNDLE_KEY", chunks.get(chunkId));
            chunkBundle.putInt("WEB_PLACEMENT_HTML_CHUNK_ID_BUNDLE_KEY", chunkId);
            sdkMonitorManager.sendMessage(139, chunkBundle, null);
        }
    }
}
