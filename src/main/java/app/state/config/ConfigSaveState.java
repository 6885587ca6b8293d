/*
 * Two flags shared by ConfigSavePresenter and its save callbacks; both start false.
 */
package app.state.config;

public final class ConfigSaveState {

    public boolean saved;
    public boolean pendingSave;

}
