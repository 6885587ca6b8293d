/*
 * Dialog-fragment base holding the presenter field that BaseDialogFragment's delegate reads.
 * onActivityResult stores the latest result. onResume only logs a warning with the stored codes
 * and data, then clears the result; this class has no handler method for it.
 */
package app.ui.base;

import android.content.Intent;
import android.util.Log;

import app.mvp.base.MvpPresenter;

/**
 * base fragment for fragment that requires presenter
 */
public abstract class ResultDialogFragment<M, V, P extends MvpPresenter<? super V, ? super M>> extends BaseDialogFragment<M, V, P> {

	public P presenter;

	public ActivityResult pendingResult;

	@Override
	public void onResume() {
		super.onResume();
		if (pendingResult != null) {
			Log.w("BaseActivity",
				"make sure to override 'handleActivityResult' method if you want to handle activity results:"
					+ "\n requestCode:" + pendingResult.requestCode
					+ ", resultCode:" + pendingResult.resultCode
					+ ", data:" + pendingResult.data
					+ ", class:" + getClass().getSimpleName() + " "
			);
			pendingResult = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		pendingResult = new ActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		onPresenterReady();
	}
}
