package app.common;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Whether a video player screen is open: "true" while VideoPlayerFragment has its view, "false" once
 * it is detached.
 */
public final class PlayerState {
    public static final AtomicReference<String> playerOpen = new AtomicReference<>("false");

    private PlayerState() {
    }
}
