/*
 * Finds a size limit for widgets from the GPU's maximum texture size and caches it in preferences.
 * MaxSizeRenderer reads the limit on the GL thread when its surface is created. On the main thread
 * it then removes its probe surface from the widget, hands the reduced size to the callback and
 * stores it, and getMaxWidgetSize later reads that value back.
 */
package app.taboola.core;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import app.common2.AppPreferences;
import app.common2.Logger;

import com.taboola.android.TaboolaWidget;
import com.taboola.android.TaboolaWidget$m;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WidgetUtils {

    /**
     * Margin taken off the reported limit: a maximum texture size of 4096 gives a stored size of
     * 3996.
     */
    private static final int OFFSET = 100;

    public static int getMaxWidgetSize(Context context) {
        return AppPreferences.getCachedMaxWidgetSize(context);
    }

    public static String getTag() {
        return "a";
    }

    public static class MaxSizeRenderer implements GLSurfaceView.Renderer {

        public SizeCallback callback;
        public TaboolaWidget widget;
        public GLSurfaceView surfaceView;


        public MaxSizeRenderer(TaboolaWidget widget, SizeCallback callback, GLSurfaceView surfaceView) {
            this.widget = widget;
            this.callback = callback;
            this.surfaceView = surfaceView;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            gl.glClearColor(0, 0, 0, 1);
            IntBuffer buffer = IntBuffer.allocate(1);
            gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, buffer);
            final int maxSize = buffer.get(0);

            // The GL query runs on the GL thread, but removing a view from the widget has to
            // happen on the main looper, so the rest is posted there.
            Handler handler = new Handler(widget.getContext().getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String tag = WidgetUtils.getTag();
                    try {
                        // Checked because the finally block nulls the fields, so any later run of
                        // this code finds widget null and does nothing.
                        if (widget != null) {
                            widget.removeView(surfaceView);
                            int size = maxSize - OFFSET;
                            Logger.debug(tag, "onMaxWidgetSizeRetrieved :: size " + size);
                            ((TaboolaWidget$m) callback).a(size);
                            AppPreferences.setCachedMaxWidgetSize(widget.getContext(), size);
                        }
                    } catch (Exception e) {
                        Logger.logException(tag, e.getMessage(), e);
                    } finally {
                        // Release the references once the size has been delivered
                        widget = null;
                        callback = null;
                        surfaceView = null;
                    }
                }
            });
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Only clears to the opaque black set in onSurfaceCreated; nothing else is drawn.
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        }
    }


    public interface SizeCallback
    {
    }

}
