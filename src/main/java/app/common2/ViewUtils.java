package app.common2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains auxiliary functions for view elements.
 */
public class ViewUtils {

    /**
     * Converts rect coordinates to Json
     *
     * @param rect boundaries which get over.
     * @return json object that contains dimensions and its coordinates, empty on failure
     */
    public static JSONObject rectToJson(Rect rect) {
        // On a JSON failure this returns an empty object, not null.
        try {
            JSONObject rectJSON = new JSONObject();
            rectJSON.put("bottom", rect.bottom);
            rectJSON.put("height", rect.height());
            rectJSON.put("left", rect.left);
            rectJSON.put("right", rect.right);
            rectJSON.put("top", rect.top);
            rectJSON.put("width", rect.width());

            // x and y duplicate left and top.
            rectJSON.put("x", rect.left);
            rectJSON.put("y", rect.top);
            return rectJSON;
        } catch (JSONException e) {
            Logger.logError("i", "createRectJSON :: " + e.toString());
            return new JSONObject();
        }
    }

    /**
     * Converts a pixel value of the current screen to density independent pixels.
     *
     * @param px is the parameter we care to convert e.g. height of a view.
     * @return corresponding dp value
     */
    public static int pxToDp(int px) {
        // Multiplying first keeps precision; the result is then truncated. For example, 300 px at
        // 480 dpi gives 300*160/480 = 100 dp, and 301 px also gives 100.
        return px * DisplayMetrics.DENSITY_DEFAULT / Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Converts density independent pixels to pixels of the current screen.
     *
     * @param dp is the parameter we care to convert e.g. height of a view.
     * @return number of pixels which corresponding the dp value
     */
    public static int dpToPx(int dp) {
        // For example, 100 dp at 420 dpi gives 100*420/160 = 262 px, truncated from 262.5.
        return (dp * Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Creates Rect from View boundaries
     *
     * @param view is the object of the view group where we need to recreate its bounds
     * @return boundaries of the rectangular view
     */
    public static JSONObject getViewBoundsJson(View view) {
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Each edge is converted to dp on its own, so the reported width and height come from
        // truncated edges. They can differ by 1 from pxToDp(view.getWidth()).
        rect.right = ViewUtils.pxToDp(location[0] + view.getWidth());
        rect.left = ViewUtils.pxToDp(location[0]);
        rect.top = ViewUtils.pxToDp(location[1]);
        rect.bottom = ViewUtils.pxToDp(location[1] + view.getHeight());
        return ViewUtils.rectToJson(rect);
    }


    /**
     * Calculates the visible area of view as percent over whole view area.
     *
     * @param currentView view which is currently displayed and its visible bounds is calculated.
     * @return percentage of visible area, or -1 if the view is not shown or has no visible area
     */
    public static int getVisiblePercent(View currentView) {
        if (currentView.isShown()) {
            Rect currentViewRect = new Rect();
            if (currentView.getGlobalVisibleRect(currentViewRect)) {
                // For example, a visible 100x50 part of a 100x200 view gives 5000/20000, which is
                // 25 percent.
                int viewArea = currentViewRect.width() * currentViewRect.height();
                int totalArea = currentView.getWidth() * currentView.getHeight();
                int visiblePercent = (int) (100.0 * viewArea / totalArea);
                Logger.debug("i", "getVisiblePercent :: " + visiblePercent);
                return visiblePercent;
            }
        }
        return -1;
    }
}
