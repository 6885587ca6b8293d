package app.callback;

/**
 * Callback that receives an int and a String.
 */
public interface IntStringCallback {

    /**
     * Receives a numeric status together with an error message string.
     */
    void onResult(int status, String errorMsg);
}
