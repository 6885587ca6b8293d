/*
 * Kotlin function reference bound to a HomePresenter and used as the success callback of the
 * menu-list fetch in HomePresenter.attach. The name, owner and signature overrides supply the
 * reflection metadata that FunctionReference exposes.
 */
package app.home.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import com.jalralio.domain.entities.MenuListWrapper;

// Bound reference to HomePresenter's tab-fetch success callback.
public final class HomeTabsSuccessHandler extends FunctionReference implements Function1 {
    /**
     * Stores the fetched list in the bound presenter's model, so later attach calls skip the
     * fetch. The argument must be a MenuListWrapper, or the cast throws.
     */
    @Override
    public kotlin.Unit invoke(Object menuList) {
        ((HomePresenter) this.receiver).getPresentationModel().setMenuList((MenuListWrapper) menuList);
        return kotlin.Unit.INSTANCE;
    }

    public HomeTabsSuccessHandler(final HomePresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onFetchTabsSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchTabsSuccess(Lcom/jalralio/domain/entities/MenuListWrapper;)V";
    }
}
