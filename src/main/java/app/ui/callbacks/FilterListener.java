/*
 * Callback that signals a load and passes applied filters as string pairs.
 */
package app.ui.callbacks;

import java.util.Map;

public interface FilterListener {
    void onLoaded();

    void onFiltersApplied(Map<String, String> filters);
}
