/*
 * Shows a feedback form and submits its text. After injectComponent builds the FeedbackPresenter,
 * onViewCreated hides the loader and subscribes to String events on RxBus through SubmitObserver.
 * It also sizes the input, wires the two submit buttons and installs keyboard handling. A "true"
 * event then shows the loader and passes the input text to the presenter. View lookups go through
 * a per-fragment cache that is cleared when the view is destroyed, and the bus subscription is
 * disposed then as well.
 */
package app.feedback;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalralio.R;

import java.util.HashMap;

import app.util.ViewUtils;
import app.res.ViewIds;
import app.ui.base.ResultFragment;
import app.common.RxBus;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.core.mvp.contract.feedback.FeedbackDialogView;
import app.model.paging.RefreshState;
import app.polls.FeedbackPresenter;
import app.view.SettingsView;
import unnamed.FeedbackSubmitListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment for writing and submitting feedback.
 */
public final class FeedbackFragment extends ResultFragment implements FeedbackDialogView {
    public io.reactivex.disposables.Disposable submitDisposable;
    /**
     * Host activity cast to SettingsView on attach and cleared on detach and destroy;
     * KeyboardLayoutListener calls showSettings on it when the keyboard closes.
     */
    public SettingsView feedbackListener;
    /**
     * Written only by KeyboardLayoutListener, which uses it to notify the host once per keyboard
     * close.
     */
    public boolean keyboardShown;

    @Override public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        super.onAttach(context);
        // The host must implement SettingsView; any other context makes this cast throw
        // ClassCastException during attach.
        feedbackListener = (SettingsView) context;
    }

    @Override public void onDetach() {
        super.onDetach();
        feedbackListener = null;
    }

    @Override public Object getModel() {
        return new RefreshState();
    }

    /**
     * Called by SubmitObserver before a submission; shows the loader and the transparent overlay,
     * and hideLoader hides the same two views.
     */
    public static final void showLoader(FeedbackFragment fragment) {
        FrameLayout loader = (FrameLayout) fragment.findViewCached(ViewIds.loader);
        if (loader != null) {
            ViewUtils.show(loader);
        }
        FrameLayout transparentView = (FrameLayout) fragment.findViewCached(ViewIds.transparent_view);
        if (transparentView != null) {
            ViewUtils.show(transparentView);
        }
    }

    /**
     * Maps boxed view ids to looked-up views; created lazily and cleared by onPresenterReady when
     * the view is destroyed.
     */
    public HashMap viewCache;

    /** The view-cache lookup under the name the form's click listener (FeedbackSubmitListener) uses. */
    public View _$_findCachedViewById(int id) {
        return findViewCached(id);
    }

    public View findViewCached(int id) {
        // A miss, or a cached null, falls through to findViewById, so ids absent from the layout
        // are looked up again on every call instead of staying null for good.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before onCreateView or after the view is gone, getView is null and nothing is
            // cached, so callers get null.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.fragment_write_to_arnab, container, false);
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        throw null;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        hideLoader();
        submitDisposable = RxBus.INSTANCE.eventsOfType(String.class).subscribe(new SubmitObserver(this), ErrorConsumer.INSTANCE);
        Resources resources = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
        // The input is made full width and a quarter of the screen tall, for example 600 px on a
        // 2400 px-high display; -1 is MATCH_PARENT.
        int heightPixels = resources.getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, heightPixels / 4);
        EditText feedbackInput = (EditText) findViewCached(ViewIds.et_feedback);
        if (feedbackInput != null) {
            feedbackInput.setLayoutParams(params);
        }
        TextView submitButton = (TextView) findViewCached(ViewIds.tv_submit);
        if (submitButton != null) {
            // Both buttons share one listener class, told apart by its first argument.
            submitButton.setOnClickListener(new FeedbackSubmitListener(0, this));
        }
        TextView submitAnotherButton = (TextView) findViewCached(ViewIds.tv_submit_another);
        if (submitAnotherButton != null) {
            submitAnotherButton.setOnClickListener(new FeedbackSubmitListener(1, this));
        }
        feedbackInput = (EditText) findViewCached(ViewIds.et_feedback);
        if (feedbackInput != null) {
            feedbackInput.setOnFocusChangeListener(new FocusListener(this));
        }
        // If fl_parent is missing, the not-null check throws and the exception is recorded to
        // Crashlytics; neither keyboard-dismiss touch handling nor the keyboard layout listener is
        // then installed.
        try {
            FrameLayout flParent = (FrameLayout) findViewCached(ViewIds.fl_parent);
            Intrinsics.checkNotNullExpressionValue(flParent, "fl_parent");
            setupKeyboardDismiss(flParent);
            LinearLayout llFeedbackParent = (LinearLayout) findViewCached(ViewIds.llFeedbackParent);
            if (llFeedbackParent != null) {
                ViewTreeObserver viewTreeObserver = llFeedbackParent.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
                }
            }
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override public void injectComponent(ApplicationComponent applicationComponent) {
        if (applicationComponent == null) {
            Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
            throw null;
        }
        AppComponent component = (AppComponent) applicationComponent;
        // Sets the inherited presenter; this must happen before any submission, since getPresenter
        // casts that field.
        presenter = new FeedbackPresenter(component.createRepositoryGraph(), component.sharedPrefsRef.get());
    }

    public static final FeedbackPresenter getPresenter(FeedbackFragment fragment) {
        return (FeedbackPresenter) fragment.getPresenter();
    }

    @Override public void resetForm() {
        // Clears the text, then swaps the form for the submitted-confirmation layout; each view is
        // skipped if absent.
        EditText feedbackInput = (EditText) findViewCached(ViewIds.et_feedback);
        if (feedbackInput != null) {
            Editable inputText = feedbackInput.getText();
            if (inputText != null) {
                inputText.clear();
            }
        }
        LinearLayout feedbackLayout = (LinearLayout) findViewCached(ViewIds.ll_feedback);
        if (feedbackLayout != null) {
            ViewUtils.hide(feedbackLayout);
        }
        LinearLayout submittedLayout = (LinearLayout) findViewCached(ViewIds.ll_feedback_submited);
        if (submittedLayout != null) {
            ViewUtils.show(submittedLayout);
        }
    }

    @Override public void hideLoader() {
        FrameLayout loader = (FrameLayout) findViewCached(ViewIds.loader);
        if (loader != null) {
            ViewUtils.hide(loader);
        }
        FrameLayout transparentView = (FrameLayout) findViewCached(ViewIds.transparent_view);
        if (transparentView != null) {
            ViewUtils.hide(transparentView);
        }
    }

    public final void setupKeyboardDismiss(View view) {
        // Every view except an EditText gets a touch listener that hides the keyboard, so tapping
        // anywhere outside an input closes it; returning false lets the touch continue to the
        // view's own handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    ViewUtils.hideKeyboard(FeedbackFragment.this.getActivity(), view);
                    return false;
                }
            });
        }
        // Recurses into every child, so the whole tree under the given view is covered; any touch
        // listener already on those views is replaced.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = group.getChildAt(index);
                Intrinsics.checkNotNullExpressionValue(childAt, "innerView");
                setupKeyboardDismiss(childAt);
            }
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        feedbackListener = null;
        // Disposing again after onDestroyView is allowed, as the Disposable contract makes dispose
        // idempotent.
        io.reactivex.disposables.Disposable submitDisposable = this.submitDisposable;
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        // Clears the view cache so stale views from this layout are not returned after the view is
        // recreated.
        onPresenterReady();
    }

    @Override public void onPresenterReady() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override public void showSubmitError() {
        ViewUtils.showMessage(this.requireContext(), "Unable to submit feedback. Please try again later..");
    }
}
