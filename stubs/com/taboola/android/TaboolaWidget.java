// Stand-in for the Taboola SDK's TaboolaWidget (com.taboola:android-sdk, not served): a plain view that
// keeps the settings the story screens give it and shows nothing. It fetches no content from any server.
package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class TaboolaWidget extends FrameLayout {
    private String publisher;
    private boolean autoResizeHeight;
    private String mode;
    private String pageType;
    private String pageUrl;
    private String placement;
    private String targetType;
    private final Map<String, String> extraProperties = new HashMap<>();

    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    public TaboolaWidget setAutoResizeHeight(boolean autoResizeHeight) {
        this.autoResizeHeight = autoResizeHeight;
        return this;
    }

    public TaboolaWidget setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public TaboolaWidget setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public TaboolaWidget setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public TaboolaWidget setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    /** The widget's own scrolling; the stand-in shows no content to scroll. */
    public TaboolaWidget setScrollEnabled(boolean scrollEnabled) {
        return this;
    }

    public TaboolaWidget setTargetType(String targetType) {
        this.targetType = targetType;
        return this;
    }

    public void setExtraProperties(Map<String, String> extraProperties) {
        this.extraProperties.putAll(extraProperties);
    }

    /** The stand-in has no content to fetch: the widget stays empty. */
    public void fetchContent() {
    }

    public void stopLoading() {
    }
}
