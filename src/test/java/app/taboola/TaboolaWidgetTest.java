/*
 * Drives the recommendations widget shown under a story and the SDK pieces behind it under
 * Robolectric: the story screen loading the widget page, the JavaScript bridge the page calls
 * into, click and attribution handling, visibility polling, feature parsing, and the
 * recommendations API with its tracking pixel. Several tests rely on the stub backend answering on
 * port 8089 and check its recorded reports with get(). Bridge calls take effect on the main
 * looper, so each call is followed by idling that looper before its effect is asserted.
 */
package app.taboola;

import static com.jalralio.TestHost.launchHome;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.advertising.AdvertisingIdClient;
import app.common2.AppPreferences;
import app.common2.PopupDialogFragment;
import app.common2.ViewUtils;
import app.cydano.CydaNo;
import app.gallery.PictureDetailFragment;
import app.res.ViewIds;
import app.taboola.core.ScrollInterceptWebView;
import app.tracking.VisibilityMonitor;
import app.webbridge.NativeBridge;
import app.webbridge.WebViewBridge;

import com.jalralio.ui.home.HomeActivity;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.api.TBRecommendationItem;
import com.taboola.android.api.TaboolaApi;
import com.taboola.android.global_components.network.NetworkManager;
import com.taboola.android.monitor.TBSuspendMonitor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.backend.BackendServer;

/** The recommendations widget under a story, and the SDK rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class TaboolaWidgetTest {
    /**
     * The placement name used in bridge calls and in the recommendations fetch.
     */
    private static final String PLACEMENT = "Below Article Thumbnails";

    /**
     * Plain GET returning the body as UTF-8; used both for the widget page and for the stub's
     * report list.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The first story fragment that has a view, or null so that waitFor keeps polling while the
     * story opens.
     */
    private static PictureDetailFragment story(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof PictureDetailFragment && f.getView() != null) return (PictureDetailFragment) f;
        return null;
    }

    @Test
    public void aStoryLoadsTheWidgetPageAndAnswersThePagesBridgeCalls() throws Exception {
        // An advertising id from an earlier run; without Play services the refresh fails and the cached id stays.
        AppPreferences.putPreference(RuntimeEnvironment.getApplication(), "com.taboola.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", "ad-id-1");
        HomeActivity home = launchHome(null);
        // Opening a story builds the fragment that holds the widget.
        home.openStory(1, "P", "Picture Story-test", "");
        View view = waitFor(() -> story(home)).requireView();
        ViewGroup scroll = view.findViewById(ViewIds.taboola_scrollview);
        // The widget is the scroll view's first child and the web view is the widget's first
        // child; both casts depend on that layout.
        TaboolaWidget widget = (TaboolaWidget) scroll.getChildAt(0);
        ScrollInterceptWebView web = (ScrollInterceptWebView) widget.getChildAt(0);
        String page = shadowOf(web).getLastLoadedUrl();
        // The page URL carries the publisher id and the widget mode.
        assertTrue(page, page.startsWith("http://127.0.0.1:8089/taboola/widget?publisher=your-publisher-id&mode=alternating-thumbnails-a"));
        assertTrue(get(page).contains("taboolaMobile.render("));
        // The web view keeps a reference to its scroll parent, which must be the story's own
        // scroll view.
        assertSame(scroll, web.mScrollviewParent);

        // The bridge object the page reaches under the name taboolaNative.
        NativeBridge bridge = (NativeBridge) shadowOf(web).getJavascriptInterface("taboolaNative");
        WebViewBridge pump = bridge.webViewManager;
        JSONObject device = new JSONObject(bridge.getDeviceData());
        // The cached advertising id fills the device field.
        assertEquals("ad-id-1", device.getString("device"));
        assertEquals("true", device.getString("useOnlineTemplate"));
        assertEquals("Taboola Android SDK", device.getJSONObject("additional_data").getString("sdkName"));
        waitFor(() -> pump.registered); // after the advertising id lookup failed
        // Hands the queued registration event to the page; idling runs the JavaScript evaluation
        // posted to the main looper.
        bridge.collectPendingEvents();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("taboolaBridge.emit('webviewRegistered')", shadowOf(web).getLastEvaluatedJavascript());

        // A render of 300 dp sets the web view height to 300 dp in pixels, and the later resize to
        // 420 dp replaces it.
        bridge.onRenderSuccess(PLACEMENT, 300);
        shadowOf(Looper.getMainLooper()).idle();
        bridge.onDataRetrieved("DATA_KEY_PUBLISHER_ID", "your-publisher-id"); // the page's answer to the render
        assertEquals(ViewUtils.dpToPx(300), web.getLayoutParams().height);
        bridge.onPlacementResize(PLACEMENT, 420);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewUtils.dpToPx(420), web.getLayoutParams().height);
        // Rectangles for both the web view and the native window come back as JSON.
        JSONObject rects = new JSONObject(bridge.getExternalRects());
        assertTrue(rects.has("webViewRect") && rects.has("nativeWindowRect"));

        String item = "http://127.0.0.1:8089/text/story?id=2";
        // An organic click with no listener set opens the item URL in a VIEW intent.
        bridge.onClick("A story", "https://news.example", item, true, "2", PLACEMENT);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(item, opened.getDataString());
        // Polls the stub's report list until a report names the publisher.
        waitFor(() -> {
            try {
                return get("http://127.0.0.1:8089/taboola/reports").contains("\"publisher\":\"your-publisher-id\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void anOrganicClickThePublisherLeavesIsFiredByThePage() {
        Context context = RuntimeEnvironment.getApplication();
        WebView web = new WebView(context);
        NetworkManager network = new NetworkManager(context);
        WebViewBridge pump = new WebViewBridge(web, network, new AdvertisingIdClient(context));
        NativeBridge bridge = new NativeBridge(context, pump, network);
        // A listener that returns false declines the click, so the bridge asks the page to fire it
        // and no activity starts.
        pump.onClickListener = (placement, itemId, url, organic) -> false;
        bridge.onClick("A story", "https://news.example", "http://127.0.0.1:8089/text/story?id=2", true, "2", PLACEMENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("taboolaMobile.fireClickEvent(\"http:"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void visibilityIsPolledUntilFiveSecondsHavePassed() {
        Context context = RuntimeEnvironment.getApplication();
        VisibilityMonitor monitor = new VisibilityMonitor(new WebView(context), "your-publisher-id");
        monitor.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After 400 ms the next poll is still scheduled.
        assertTrue(monitor.handler.hasCallbacks(monitor.pollTask));
        // Moving the start time back by 5000 ms makes five seconds appear to have passed, so the
        // next poll does not schedule another.
        monitor.startTime -= 5_000; // five seconds on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(monitor.handler.hasCallbacks(monitor.pollTask));
    }

    @Test
    public void monitorFeaturesWithoutTheRightPasswordOnlySuspend() {
        // Feature 0 carries a password and feature 1 a loader URL.
        String features = "{\"0\":{\"password\":\"guess\"},\"1\":{\"mobileLoaderUrl\":\"http://127.0.0.1:8089/loader.js\"}}";
        android.util.SparseArray<CydaNo> parsed = CydaNo.parseSdkFeatures(features);
        // The result holds one entry, a TBSuspendMonitor under key 2, and none under either input
        // key.
        assertEquals(1, parsed.size());
        assertTrue(parsed.get(2) instanceof TBSuspendMonitor);
    }

    @Test
    public void anAttributionClickOpensTheLinkInThePopupWebDialog() {
        HomeActivity home = launchHome(null);
        WebView web = new WebView(home);
        NetworkManager network = new NetworkManager(home);
        NativeBridge bridge = new NativeBridge(home, new WebViewBridge(web, network, new AdvertisingIdClient(home)), network);
        String link = "http://127.0.0.1:8089/taboola/widget?publisher=your-publisher-id";
        // The link opens in the PopupDialogFragment's web view, found by its tag, and no browser
        // activity starts.
        bridge.handleAttributionClick(link);
        shadowOf(Looper.getMainLooper()).idle();
        PopupDialogFragment popup = (PopupDialogFragment) home.getSupportFragmentManager().findFragmentByTag("PopupDialogFragment");
        WebView page = popup.requireView().findViewById(ViewIds.web_dialog_web_view);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        assertEquals(null, shadowOf(home).getNextStartedActivity()); // no browser
        // Pressing dismiss removes the fragment once the looper has run.
        popup.requireView().findViewById(ViewIds.web_dialog_dismiss_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("PopupDialogFragment"));
    }

    @Test
    public void fetchedRecommendationsFireTheirVisiblePixelOnceSeen() throws Exception {
        // Starts the stub here because the recommendations fetch and the pixel report both need
        // it.
        BackendServer.start(8089);
        AtomicReference<List<TBRecommendationItem>> fetched = new AtomicReference<>();
        // The callback is asynchronous; the reference carries the fetched list back to the test
        // thread.
        TaboolaApi.getInstance().fetchRecommendations("your-publisher-id", PLACEMENT, "https://news.example",
                new TaboolaApi.TBRecommendationRequestCallback() {
                    public void onRecommendationsFetched(List<TBRecommendationItem> items) {
                        fetched.set(items);
                    }

                    public void onRecommendationsFailed(Throwable error) {
                        throw new AssertionError(error);
                    }
                });
        // waitFor polls until the list is set; only the first item is used.
        TBRecommendationItem item = waitFor(fetched::get).get(0);
        String pixel = item.getTrackingPixelMap().get("visible").get(0);
        assertTrue(pixel, pixel.startsWith("http://127.0.0.1:8089/taboola/pixel?event=visible&item=" + item.getId()));
        assertEquals(Map.of("type", "text"), item.getExtraDataMap()); // raw fields stay out by default
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Putting the title view on screen makes the item visible, so its visible pixel fires on a
        // visibility poll.
        activity.setContentView(item.getTitleView(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the first visibility poll
        // Polls the stub's reports until one carries this item's id.
        waitFor(() -> {
            try {
                return get("http://127.0.0.1:8089/taboola/reports").contains("\"item\":\"" + item.getId() + "\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
