/*
 * Moves a SparkPlayer view into a small floating frame at the bottom-end corner of its Activity
 * when it scrolls mostly out of view during playback, and puts it back once its slot is half
 * visible again. A scroll listener on the player's ViewTreeObserver drives onScrollChanged, which
 * calls float_state. float_state moves the view through ViewManager, either at once or via
 * TransitionAnimation, with a bitmap snapshot hiding the swap. GestureHandler on the floating
 * frame handles taps (restore or toggle playback) and swipe-to-dismiss. The shared m_floating flag
 * and m_animation, non-null while a transition runs, tie these paths together.
 */
package com.spark.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import androidx.annotation.Keep;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.spark.player.ModuleFactory;
import com.spark.player.PlayerCallback;
import com.spark.player.PlayerConstants;
import com.spark.player.SparkPlayer;
import com.spark.player.StatsCallback;
import com.spark.player.internal.DensityUtil;
import com.spark.player.internal.PlaybackController;
import com.spark.player.internal.ViewManager;

@Keep
public class FloatingController implements  ViewTreeObserver.OnScrollChangedListener,
                                            PlayerCallback
{
    /**
     * Key under which StatsTracker records the start counters.
     */
    static String NAME = "persistent_video";

    /**
     * Frame from the inflated layout; it is GONE until the player floats and holds the player
     * while floating.
     */
    private FrameLayout                 m_floating_view;
    /**
     * Full-window overlay added to the Activity; the floating frame's margins are measured against
     * it.
     */
    private FrameLayout                 m_parent_view;
    private ViewManager                 m_viewmanager;
    private SparkPlayer                 m_spark_player;
    private TransitionAnimation         m_animation;
    private GestureHandler              m_detector;
    private StatsTracker                m_stats;
    private PlaybackController          m_controller;
    private Context                     m_context;
    /**
     * Flips at the start of float_state, before any animation ends, so the target and the measured
     * view follow the new state at once.
     */
    private boolean                     m_floating  = false;
    /**
     * Mirrors m_state == ENABLED and decides whether the scroll listener is registered.
     */
    private boolean                     m_floatmode = true;
    /**
     * Longer side of the floating window, in pixels.
     */
    private int                         m_max_size;
    private PlayerConstants.FloatingMode m_state = PlayerConstants.FloatingMode.ENABLED;

    /**
     * The context must be an Activity, since it is cast for display metrics and later for its
     * window. Example max size: density 2.0 on 1080x1920 gives min(600, 540) = 540.
     */
    private FloatingController(SparkPlayer player, PlaybackController controller) {
        m_stats = new StatsTracker(NAME, controller);
        m_context = player.getContext();
        m_spark_player = player;
        m_controller = controller;
        m_viewmanager = new ViewManager(m_context);

        DisplayMetrics background = new DisplayMetrics();
        Activity activity = (Activity) m_context;

        activity.getWindowManager().getDefaultDisplay().getMetrics(background);

        m_max_size = Math.min(
                (int) (300 * background.density),
                Math.min(background.heightPixels,background.widthPixels) / 2
        );

        // m_floatmode starts true, so the scroll listener is registered at once.
        set_scroll_observer(m_floatmode);

        // View creation waits for the next message-loop turn; float_state also calls create_view,
        // so floating does not depend on this post having run.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                create_view();
            }
        });
    }

    @Override
    public void set_state(Object payload) {
    }

    @Override
    public PlayerConstants.ActiveState get_state(String query) {
        // Reports ACTIVE while floating, whatever the query.
        return  m_floating ? PlayerConstants.ActiveState.ACTIVE : PlayerConstants.ActiveState.INACTIVE;
    }

    @Override
    public String module_cb(String name, String payload) {
        return "";
    }


    /**
     * Acts only on a change, so the same listener is never added twice. Disabling only detaches
     * the scroll listener; a player already floating stays there until float_state(false) runs, as
     * the swipe handler does.
     */
    public void set_status(PlayerConstants.FloatingMode state) {
        if(m_state != state) {
            m_state = state;
            m_floatmode = (m_state == PlayerConstants.FloatingMode.ENABLED);
            set_scroll_observer(m_floatmode);
        }
    }

    public PlayerConstants.FloatingMode get_status() {
        return m_state;
    }

    private void set_scroll_observer(boolean enable) {
        ViewTreeObserver vto = m_spark_player.getViewTreeObserver();

        if(enable) {
            vto.addOnScrollChangedListener(this);
        } else {
            vto.removeOnScrollChangedListener(this);
        }
    }

    /**
     * While a transition runs, scrolling only retargets its end so the frame follows the moving
     * slot. Otherwise it measures the placeholder while floating, or the player itself while
     * docked.
     */
    @Override
    public void onScrollChanged() {
        if (m_animation != null) {
            m_animation.updateTargetParams();
        } else {
            int state = m_spark_player.getPlaybackState();
            ViewGroup vg = (m_floating) ? m_viewmanager.placeholder : m_spark_player;
            Rect rect = new Rect(0, 0, vg.getWidth(), vg.getHeight());
            boolean vis, visible;

            // Clips rect to the part of vg left visible by its ancestors.
            vg.getChildVisibleRect(vg, rect, null);

            // at least half of the view is on screen
            vis = (rect.height() >= (vg.getHeight() / 2) && (rect.top > 0 || rect.bottom > 0));
            // visible is true when less than half is showing: height 600 with 250 rows visible
            // gives vis false and visible true.
            visible = (!vis);

            // Floating also needs active playback: playback states 4 and 1 are excluded,
            // playWhenReady must be set and the rate nonzero. A paused player that scrolls away
            // therefore stays docked.
            if( visible &&
                state != 4 &&
                state != 1 &&
                m_spark_player.getPlayWhenReady() &&
                PlaybackController.Helper.getRate(m_controller.playback) != 0.0f &&
                !m_floating
            ) {
                this.float_state(true);
            } else if(vis && m_floating) {
                this.float_state(false);
            }
        }
    }

    /**
     * Registers itself as the frame's touch listener. Each event goes to the GestureDetector
     * first, and only events it does not consume feed the horizontal drag logic. lastRawX records
     * the finger's x at ACTION_DOWN.
     */
    final class GestureHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        int lastRawX = 0;
        boolean dragging = false;
        GestureDetector detector;

        GestureHandler(View view) {
            view.setOnTouchListener(this);
            detector = new GestureDetector(view.getContext(), this);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Restoring scrolls the slot into view, and the scroll callback that follows docks the
            // player. Otherwise a tap toggles playback.
            if (m_spark_player.get_config().restoreOnTap) {
                restore();
            } else {
                boolean state = m_controller.player.getPlayWhenReady();

                if (!state) {
                    m_controller.play();
                } else {
                    m_controller.pause();
                }
            }

            return true;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The detector returns true for a completed single tap (onSingleTapUp), so a tap's
            // ACTION_UP skips the swipe code.
            if(!detector.onTouchEvent(event)) {
                int offset, rawx = (int) event.getRawX();

                // Offset is taken before the switch, so on ACTION_DOWN it is stale and is
                // discarded by the reset. Dragging starts once the finger moves more than 10dp.
                offset = rawx - lastRawX;

                if (!dragging) {
                    dragging = ((Math.abs(offset) > DensityUtil.dpToPx(m_context,10)));
                }

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = rawx;
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragging) {
                            // Opacity fades with distance: an offset of 270 on a 1080-wide parent
                            // gives alpha 0.75.
                            view.setTranslationX(offset);
                            view.setAlpha(1 - (float) Math.abs(offset) / m_parent_view.getWidth());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setTranslationX(0);
                        view.setAlpha(1.0f);

                        // swiped far enough: dismiss the floating player
                        if (Math.abs(offset) > DensityUtil.dpToPx(m_context,120)) {
                            // Disabling first removes the scroll listener, so the immediate
                            // un-float below cannot be undone by a later scroll check; playback is
                            // also stopped.
                            set_status(PlayerConstants.FloatingMode.DISABLED);
                            m_spark_player.setPlayWhenReady(false);
                            float_state(false, true);
                        }

                }
            }

            return true;
        }
    }

    /**
     * Runs 300 ms. endParams is set at construction and recomputed on each scroll; startParams is
     * captured on the first frame. Background alpha moves toward 255 when floating and 0 when
     * docking.
     */
    final class TransitionAnimation extends Animation {

        FrameLayout.LayoutParams startParams;
        FrameLayout.LayoutParams endParams;

        int startAlpha;
        int endAlpha;

        TransitionAnimation() {
            this.setDuration(300); // in ms
            updateTargetParams();
        }

        /**
         * Linear blend: start 100, end 300, fraction 0.25 gives 150.
         */
        private int interpolate(int start, int end, float fraction) {
            return (int)(start + fraction*(end -start));
        }

        final void updateTargetParams() {
            // Floating aims at the corner box (null container); docking aims at the placeholder's
            // rectangle.
            endParams = calc_layout_params((m_floating) ? null : m_viewmanager.placeholder);
        }

        @Override
        protected void applyTransformation(float fract, Transformation transform) {
            Drawable bg = m_floating_view.getBackground();
            FrameLayout.LayoutParams newParams = (FrameLayout.LayoutParams)m_floating_view.getLayoutParams();

            // Captured on the first frame, so the start reflects the layout at the moment the
            // animation actually runs.
            if(startParams == null) {
                startParams = new FrameLayout.LayoutParams(newParams);
                startAlpha = bg.getAlpha();
                endAlpha = m_floating ? 255 : 0;
            }

            newParams.width = interpolate(startParams.width, endParams.width, fract);
            newParams.height = interpolate(startParams.height, endParams.height, fract);
            newParams.leftMargin = interpolate(startParams.leftMargin, endParams.leftMargin, fract);
            newParams.topMargin = interpolate(startParams.topMargin, endParams.topMargin, fract);
            newParams.rightMargin = interpolate(startParams.rightMargin, endParams.rightMargin, fract);
            newParams.bottomMargin = interpolate(startParams.bottomMargin, endParams.bottomMargin, fract);

            bg.setAlpha(interpolate(startAlpha, endAlpha, fract));

            // The layout params are changed in place, which does not by itself trigger a layout
            // pass.
            m_floating_view.requestLayout();
        }
    }

    /**
     * The background's padding is added to the size, so the padding falls outside the target and
     * the inner area lines up with it. Bottom|end gravity means position is given as right and
     * bottom margins.
     */
    private FrameLayout.LayoutParams calc_layout_params(View container) {
        Drawable bd = m_floating_view.getBackground();
        FrameLayout.LayoutParams rc = null;
        Rect border = new Rect();

        bd.getPadding(border);

        if (container != null) {
            int coords[] = new int[2];
            int rootlocation[] = new int[2];
            int w, h;

            container.getLocationInWindow(coords);
            m_parent_view.getLocationInWindow(rootlocation);

            w = container.getWidth() + border.left + border.right;
            h = container.getHeight() + border.top + border.bottom;

            rc = new FrameLayout.LayoutParams(w, h, Gravity.BOTTOM|Gravity.END);

            w = m_parent_view.getWidth();
            h = m_parent_view.getHeight();

            // Example: parent 1080 wide at x 0, container at x 100, 500 wide, 10px side padding.
            // Width is 520 and the right margin is 1080-100-520+10 = 470, so the frame spans
            // 90..610 and its inner area spans 100..600.
            rc.setMargins(0, 0,
                    w + rootlocation[0] - coords[0] - rc.width  + border.right,
                    h + rootlocation[1] - coords[1] - rc.height + border.bottom);
        } else {
            // The longer side gets m_max_size: 540 with aspect 16/9 gives 540x303, and aspect 0.5
            // gives 270x540.
            float aspect = m_spark_player.get_aspect();
            int w, h;

            if (aspect > 1) {
                w = m_max_size;
                h = (int) (w / aspect);
            } else {
                h = m_max_size;
                w = (int) (h * aspect);
            }

            w += border.left + border.right;
            h += border.top + border.bottom;

            rc = new FrameLayout.LayoutParams(w, h, Gravity.BOTTOM|Gravity.END);

            int px = DensityUtil.dpToPx(m_context,10);

            rc.setMargins(px, px, px, px);
        }

        return rc;
    }

    private void create_view() {
        // Idempotent: the overlay is built and added to the window only once.
        if (m_parent_view == null) {
            // create parent layout
            m_parent_view = new FrameLayout(m_context);

            View.inflate(m_context, ResourceIds.LayoutResources.spark_player_floating, m_parent_view);

            // add to activity
            Activity activity = (Activity) m_context;
            Window w = activity.getWindow();

            w.addContentView(m_parent_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            m_floating_view = (FrameLayout) m_parent_view.findViewById(ResourceIds.IdResources.floating_frame);
            m_floating_view.setVisibility(View.GONE);

            m_detector = new GestureHandler(m_floating_view);
        }
    }

    /**
     * Docking hands the view back to ViewManager. Floating detaches it and inserts it at index 0,
     * beneath any snapshot already in the frame.
     */
    private void move_player(boolean floating) {
        if (!floating) {
            m_viewmanager.reattach(m_spark_player);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            m_viewmanager.detach(m_spark_player);
            m_floating_view.addView(m_spark_player, 0, params);
        }
    }

    /**
     * requestRectangleOnScreen asks scrolling ancestors to bring the slot into view; docking then
     * follows from the resulting scroll callback.
     */
    private void restore() {
        if (m_floating) {
            FrameLayout player = m_viewmanager.placeholder;
            Rect rect = new Rect(0, 0, player.getWidth(), player.getHeight());

            player.requestRectangleOnScreen(rect,false);
        }
    }

    private void float_state(boolean enabled) {
        float_state(enabled, false);
    }

    /**
     * Does nothing if the state is unchanged. Controls are hidden while floating and shown again
     * on docking only if playback is not running or the state is 4; the ad overlay is hidden while
     * floating.
     */
    private void float_state(boolean enabled, boolean immediate) {
        if (m_floating != enabled) {
            create_view();

            final boolean floating = enabled;

            m_floating = floating;

            if (m_floating) {
                m_spark_player.set_controls_visibility(false);
            } else if (!m_spark_player.getPlayWhenReady() || m_spark_player.getPlaybackState() == 4) {
                m_spark_player.set_controls_visibility(true);
            }

            m_spark_player.set_ad_overlay_visibility(!floating);

            if (floating) {
                // Counts each float. When the start_n callback returns "1", start_unique is
                // counted as well.
                m_stats.increment(new String[] { "start_n" }, new StatsCallback() {
                    @Override
                    public void onResult(String value) {
                        if (value != null && value.equals("1")) {
                            m_stats.increment(new String[] { "start_unique" }, null);
                        }
                    }
                });

                // The immediate path snaps straight to the corner with no snapshot or animation.
                if (immediate) {
                    move_player(true);
                    m_floating_view.setLayoutParams(calc_layout_params(null));
                    m_floating_view.setVisibility(View.VISIBLE);
                } else {
                    // A snapshot is placed exactly over the player with a transparent background.
                    // The player moves on the next turn, and 10 ms later the snapshot goes and the
                    // frame animates to the corner. m_animation stays set throughout, so scrolls
                    // only retarget.
                    final ImageView imageView = new ImageView(m_context);

                    imageView.setImageBitmap(m_spark_player.get_bitmap());

                    FrameLayout.LayoutParams params = calc_layout_params(m_spark_player);

                    m_floating_view.setLayoutParams(params);
                    m_floating_view.getBackground().setAlpha(0);
                    m_floating_view.setVisibility(View.VISIBLE);
                    m_floating_view.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    m_animation = new TransitionAnimation();

                    new Handler().post(new Runnable() {
                        public void run() {
                            move_player(floating);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    m_floating_view.removeView(imageView);

                                    if (m_animation != null) {
                                        m_floating_view.startAnimation(m_animation);
                                    }
                                }
                            },10);
                        }
                    });

                    // This runs before the posted runnable, which is queued on the same thread, so
                    // the listener is in place before the animation starts. Clearing m_animation
                    // at the end lets onScrollChanged make float decisions again.
                    m_animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            m_animation = null;
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            } else {
                if (immediate) {
                    move_player(false);
                    m_floating_view.setVisibility(View.GONE);
                } else {
                    // The frame animates from the corner to the slot while fading its background.
                    // At the end, a snapshot covers the frame while the player is reattached; 10
                    // ms later the frame is hidden and m_animation is cleared.
                    m_animation = new TransitionAnimation();

                    m_floating_view.startAnimation(m_animation);
                    m_animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            final ImageView imageView = new ImageView(m_context);

                            imageView.setImageBitmap(m_spark_player.get_bitmap());
                            m_floating_view.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            move_player(floating);

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    m_floating_view.setVisibility(View.GONE);
                                    m_floating_view.removeView(imageView);
                                    m_animation = null;
                                }
                            },10);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Loaded by SparkLoaderFactory as "FloatingController$Factory".
     */
    public static final class Factory implements ModuleFactory {
        /**
         * Each call builds a new controller, and the player's context must be an Activity for the
         * constructor's cast to succeed.
         */
        @Override
        public PlayerCallback create(SparkPlayer player, PlaybackController controller) {
            return new FloatingController(player, controller);
        }
    }
}
