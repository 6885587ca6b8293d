/*
 * A base presenter keeps the view and model set by attach; validateArgs and onDetach do nothing
 * unless overridden, and detaching does not clear either reference.
 */
package app.mvp.base;

public abstract class MvpPresenter<V, M> {
    public M presentationModel;
    public V mvpView;

    public void validateArgs(V mvpView, M presentationModel) {}

    public void attach(V mvpView, M presentationModel) {
        this.mvpView = mvpView;
        this.presentationModel = presentationModel;
    }

    public void onDetach() {}

    public final M getPresentationModel() {
        return presentationModel;
    }
}
