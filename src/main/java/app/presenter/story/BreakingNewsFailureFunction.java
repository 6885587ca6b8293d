/*
 * Handles a failed breaking-news fetch for a BreakingNewsPresenter by logging a fixed message
 * only. The Throwable is ignored, and neither the view nor the presentation model changes, so a
 * banner already on screen stays as it was. The other getters identify the presenter method this
 * reference represents.
 */
package app.presenter.story;

import app.support.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class BreakingNewsFailureFunction extends FunctionReference implements Function1 {

	@Override
	public Unit invoke(Object o) {
		Logger.INSTANCE.log("Breaking===> Api call failed");
		return Unit.INSTANCE;
	}

	public BreakingNewsFailureFunction(BreakingNewsPresenter presenter) {
		super(1, presenter);
	}

	@Override
	public final String getName() {
		return "onFetchBreakingNewsFailure";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(BreakingNewsPresenter.class);
	}

	@Override
	public final String getSignature() {
		return "onFetchBreakingNewsFailure(Ljava/lang/Throwable;)V";
	}
}
