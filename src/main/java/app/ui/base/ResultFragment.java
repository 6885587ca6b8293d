/*
 * Fragment base that supplies the presenter field read by BaseFragment's delegate and defers
 * activity results. onActivityResult only stores the latest result. onResume passes it to
 * handleActivityResult, whose default only logs a warning, and then clears it, so each stored
 * result is handled once. onDestroyView calls the subclass's onPresenterReady after super.
 */
package app.ui.base;

import android.content.Intent;
import android.util.Log;

import app.di.ApplicationComponent;
import app.mvp.base.MvpPresenter;

/**
 * base fragment for fragment that requires presenter
 */
public abstract class ResultFragment<M, V, P extends MvpPresenter<? super V, ? super M>> extends BaseFragment<M, V, P> {

	public P presenter;

	public ActivityResult pendingResult;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		onPresenterReady();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pendingResult != null) {
			handleActivityResult(pendingResult.requestCode, pendingResult.resultCode, pendingResult.data);
			// Cleared after handling so a later onResume without a new result does nothing.
			pendingResult = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		pendingResult = new ActivityResult(requestCode, resultCode, data);
	}

	public abstract void injectComponent(ApplicationComponent component);

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.w("BaseActivity",
			"make sure to override 'handleActivityResult' method if you want to handle activity results:"
				+ "\n requestCode:" + requestCode
				+ ", resultCode:" + resultCode
				+ ", data:" + data
				+ ", class:" + getClass().getSimpleName() + " "
		);
	}
}
