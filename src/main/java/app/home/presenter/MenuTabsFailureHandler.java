/*
 * Kotlin function reference bound to a MenuTabsPresenter and used as the error callback of its
 * menu-list fetch. invoke only logs the Throwable through Logger and returns Unit. The view gets
 * neither showHome nor showInteract, and the list stays null, so the next attach fetches again.
 */
package app.home.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.support.Logger;

// Bound reference to MenuTabsPresenter's tab-fetch failure callback.
public final class MenuTabsFailureHandler extends FunctionReference implements Function1 {
    @Override
    public kotlin.Unit invoke(Object error) {
        Logger.INSTANCE.logThrowable((Throwable) error);
        return Unit.INSTANCE;
    }

    public MenuTabsFailureHandler(final MenuTabsPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onFetchTabsFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MenuTabsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchTabsFailure(Ljava/lang/Throwable;)V";
    }
}
