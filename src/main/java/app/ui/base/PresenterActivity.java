/*
 * Activity base that adds locale handling, deferred activity results and a shared resumed flag to
 * BaseActivity. attachBaseContext passes the new base context through LocaleHelper, using
 * readLanguage with the system language as its default argument. onActivityResult only records the
 * result; onResume replays it through handleActivityResult and then clears it. Subclasses supply
 * injectComponent, which BaseActivity.onCreate calls.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.common.LocaleHelper;
import app.di.ApplicationComponent;
import app.mvp.base.MvpPresenter;

/**
 * base activity for activity that requires presenter
 */
public abstract class PresenterActivity<M, V, P extends MvpPresenter<? super V, ? super M>>
	extends BaseActivity<M, V, P> {

	public P presenter;

	/**
	 * Static, so all PresenterActivity instances share it: true after any of them resumes, false
	 * after any pauses.
	 */
	public static boolean resumed = false;

	public ActivityResult pendingResult;

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.INSTANCE.applyLanguage(
			newBase,
			LocaleHelper.INSTANCE.readLanguage(newBase, LocaleHelper.INSTANCE.getSystemLanguage()),
			false
		));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pendingResult != null) {
			handleActivityResult(pendingResult.requestCode, pendingResult.resultCode, pendingResult.data);
			pendingResult = null;
		}
		PresenterActivity.resumed = true;
	}

	/**
	 * should override this method for handling results of {@link #startActivityForResult(Intent, int)} method
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.w("BaseActivity",
			"make sure to override 'handleActivityResult' method if you want to handle activity results:"
				+ "\n requestCode:" + requestCode
				+ ", resultCode:" + resultCode
				+ ", data:" + data
				+ ", class:" + getClass().getSimpleName() + " "
		);
	}

	public abstract void injectComponent(ApplicationComponent component);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the latest result is kept; a second result before onResume overwrites the first.
		pendingResult = new ActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		super.onPause();
		PresenterActivity.resumed = false;
	}
}
