/*
 * Fragment base for presenter-driven screens. onCreate injects the application component through
 * ResultFragment.injectComponent and then attaches the view to a PresenterDelegateImpl. onStart,
 * onStop and onDestroy then start, stop and destroy the delegate. The delegate reads its presenter
 * from ResultFragment.presenter and its model from getModel(), so concrete subclasses must extend
 * ResultFragment. requireContext() means onCreate needs the fragment to be attached.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di.ApplicationComponent;
import app.mvp.base.MvpPresenter;

import com.jalralio.RepublicApplication;

import java.util.Objects;

/**
 * base fragment for fragment that requires presenter
 */
public abstract class BaseFragment<M, V, P extends MvpPresenter<? super V, ? super M>> extends Fragment {

	public final PresenterDelegateImpl<M, V, P> presenterDelegate = new PresenterDelegateImpl<M, V, P>(new DefaultModel<>()) {

		@Override
		@SuppressWarnings("unchecked")
		public P createPresenter() {
			return (P) ((ResultFragment) BaseFragment.this).presenter;
		}

		@Override
		public M createModel() {
			return getModel();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationComponent component = RepublicApplication.from(requireContext()).appComponent;
		((ResultFragment) this).injectComponent(Objects.requireNonNull(component));
		// Injection runs first, so a subclass's injectComponent can fill the presenter field
		// before attachView.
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

	@SuppressWarnings("unchecked")
	public final P getPresenter() {
		return (P) presenterDelegate.presenter;
	}

	public abstract void onPresenterReady();

	public abstract M getModel();
}
