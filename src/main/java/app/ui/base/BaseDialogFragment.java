/*
 * Dialog-fragment base that drives a PresenterDelegateImpl from the fragment lifecycle: attach in
 * onCreate, start in onStart, stop in onStop, destroy in onDestroy. It injects nothing from the
 * component. Instead, onCreate only checks that the component exists and assigns a new
 * UrlHeaderPresenter to the WebViewFragment's presenter field. createModel builds a UrlHeaderState
 * from the fragment arguments. The code casts this to WebViewFragment and to ResultDialogFragment,
 * so only an instance of both types can use this class.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.mvp.base.MvpPresenter;
import app.mvp.presenter.web.UrlHeaderPresenter;
import app.state.header.UrlHeaderState;
import app.news.ui.WebViewFragment;

import com.jalralio.RepublicApplication;

import java.util.Objects;

/**
 * base fragment for fragment that requires presenter
 */
public abstract class BaseDialogFragment<M, V, P extends MvpPresenter<? super V, ? super M>> extends DialogFragment {

	public final PresenterDelegateImpl<M, V, P> presenterDelegate = new PresenterDelegateImpl<M, V, P>(new DefaultModel<>()) {

		@Override
		@SuppressWarnings("unchecked")
		public P createPresenter() {
			return (P) ((ResultDialogFragment) BaseDialogFragment.this).presenter;
		}

		@Override
		@SuppressWarnings("unchecked")
		public M createModel() {
			// the model is built from the "url" and "header" arguments, empty when missing
			Fragment fragment = (WebViewFragment) BaseDialogFragment.this;
			Bundle arguments = fragment.getArguments();
			String header = "";
			String url;
			// Example: arguments holding url "a" and no header give UrlHeaderState("a", ""); null
			// arguments give ("", "").
			if (arguments == null || (url = arguments.getString("url", "")) == null) {
				url = "";
			}
			Bundle headerArguments = fragment.getArguments();
			if (headerArguments != null) {
				String headerValue = headerArguments.getString("header", "");
				if (headerValue != null) {
					header = headerValue;
				}
			}
			return (M) new UrlHeaderState(url, header);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fragment fragment = (ResultDialogFragment) this;
		Objects.requireNonNull(RepublicApplication.from(fragment.requireContext()).appComponent);
		// the presenter is created here instead of being injected by the component
		((WebViewFragment) fragment).presenter = new UrlHeaderPresenter();
		presenterDelegate.attachView((V) this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenterDelegate.destroyView();
	}

	@Override
	public void onStop() {
		super.onStop();
		// getDialog() can return null, so it is checked before the dialog is hidden ahead of
		// stopView.
		if (getDialog() != null) {
			getDialog().hide();
		}
		presenterDelegate.stopView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		onPresenterReady();
	}

	@Override
	public void onStart() {
		super.onStart();
		presenterDelegate.startView((V) this);
	}


	public abstract void onPresenterReady();
}
