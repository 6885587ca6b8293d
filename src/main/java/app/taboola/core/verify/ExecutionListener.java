package app.taboola.core.verify;

/**
 * The outcome of one verification test: it passed, it failed (the argument is the test's mandatory flag), or it
 * could not run (no context, no permission, no answer from the server). VerificationTest.TestCallback extends it.
 */
public interface ExecutionListener {

    void onSuccess();

    void onFailure(boolean mandatory);

    void onError();
}
