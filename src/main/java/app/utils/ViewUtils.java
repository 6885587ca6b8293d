package app.utils;

import android.view.ViewGroup;

/** Text forms of the integration verifier's ints, for its status lines and reports. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The SDK integration type (com.taboola.android.INTEGRATION_TYPE): 1 widget, 2 JS, 3 native API. */
    public static String getSdkType(int integrationType) {
        switch (integrationType) {
            case 1:
                return "Widget";
            case 2:
                return "JS";
            case 3:
                return "API";
            default:
                return "Unknown";
        }
    }

    /** A layout-param size: MATCH_PARENT, WRAP_CONTENT or the number of pixels. */
    public static String getLayoutParamName(int size) {
        switch (size) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
                return "MATCH_PARENT";
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return "WRAP_CONTENT";
            default:
                return size + "px";
        }
    }
}
