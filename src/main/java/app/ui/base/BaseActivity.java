/*
 * Base activity that ties the Android lifecycle to a PresenterDelegateImpl. onCreate injects the
 * application component and then attaches the view; onStart starts the delegate, onStop stops it
 * and onDestroy destroys it. The delegate takes its presenter from the PresenterActivity.presenter
 * field and its model from getModel(). Every concrete subclass must therefore also be a
 * PresenterActivity, or the casts throw ClassCastException.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.di.ApplicationComponent;
import app.mvp.base.MvpPresenter;

import com.jalralio.RepublicApplication;

import java.util.Objects;

/**
 * base activity for activity that requires presenter
 */
public abstract class BaseActivity<M, V, P extends MvpPresenter<? super V, ? super M>> extends AppCompatActivity {

	public final PresenterDelegateImpl<M, V, P> presenterDelegate = new PresenterDelegateImpl<M, V, P>(new DefaultModel<>()) {

		@Override
		@SuppressWarnings("unchecked")
		public P createPresenter() {
			return (P) ((PresenterActivity) BaseActivity.this).presenter;
		}

		@Override
		public M createModel() {
			return getModel();
		}
	};

	@SuppressWarnings("unchecked")
	public final P getPresenter() {
		return (P) presenterDelegate.presenter;
	}

	public abstract M getModel();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireNonNull makes onCreate fail at once if the application has no component.
		ApplicationComponent component = RepublicApplication.from(this).appComponent;
		((PresenterActivity) this).injectComponent(Objects.requireNonNull(component));
		presenterDelegate.attachView((V) this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenterDelegate.destroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		presenterDelegate.startView((V) this);
	}

	@Override
	public void onStop() {
		super.onStop();
		presenterDelegate.stopView();
	}
}
