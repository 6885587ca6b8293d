/*
 * Pairs a numeric result id with the bundle that carries that result's data.
 */
package app.verification.core.result;

import android.os.Bundle;

public class ResultItem {

    public int resultId;

    public Bundle content;

    public ResultItem(int resultId, Bundle content) {
        this.resultId = resultId;
        this.content = content;
    }
}
