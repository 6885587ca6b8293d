// Stand-in for Play Core (com.google.android.play:core 1.x), which Maven Central does not serve.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
