/*
 * Ordered, growable list of result items; the varargs constructor adds them in argument order.
 */
package app.verification.core.result;

import java.util.ArrayList;

public class ResultList {

    public ArrayList<ResultItem> items = new ArrayList<>();

    public ResultList(ResultItem... items) {
        for (int i = 0; i < items.length; i++) {
            this.items.add(items[i]);
        }
    }
}
