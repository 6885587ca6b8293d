package app.ui.base;

import app.mvp.base.MvpPresenter;

/**
 * Ties a presenter to the lifecycle of its screen: made on create, attached on start, no view on stop,
 * detach on destroy.
 */
public abstract class PresenterDelegateImpl<M, V, P extends MvpPresenter<? super V, ? super M>> {

	public final Model<M> model;

	public P presenter;

	public M presentationModel;

	public PresenterDelegateImpl(Model<M> model) {
		this.model = model;
	}

	public abstract P createPresenter();

	public abstract M createModel();

	public void attachView(V view) {
		presenter = createPresenter();
		presentationModel = createModel();
		presenter.validateArgs(view, presentationModel);
	}

	public void startView(V view) {
		presenter.attach(view, presentationModel);
	}

	public void stopView() {
		presenter.mvpView = null;
	}

	public void destroyView() {
		presenter.onDetach();
	}
}
