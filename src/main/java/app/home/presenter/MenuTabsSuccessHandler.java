/*
 * Kotlin function reference bound to a MenuTabsPresenter and used as the success callback of its
 * menu-list fetch. It stores the fetched list in the presentation model, then asks an attached
 * view to show either the requested interact menu or the home menu.
 */
package app.home.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import com.jalralio.domain.entities.MenuListWrapper;

// Bound reference to MenuTabsPresenter's tab-fetch success callback.
public final class MenuTabsSuccessHandler extends FunctionReference implements Function1 {
    @Override
    public kotlin.Unit invoke(Object menuList) {
        MenuTabsPresenter presenter = (MenuTabsPresenter) this.receiver;
        presenter.getPresentationModel().setMenuList((MenuListWrapper) menuList);
        // A menuId of -1 means no specific menu: with menuId 7 the view gets showInteract(7), and
        // with -1 it gets showHome(-1). The list is stored even when no view is attached.
        if (presenter.getPresentationModel().menuId != -1) {
            if (presenter.mvpView != null) {
                presenter.mvpView.showInteract(presenter.getPresentationModel().menuId);
            }
        } else {
            if (presenter.mvpView != null) {
                presenter.mvpView.showHome(-1);
            }
        }
        return Unit.INSTANCE;
    }

    public MenuTabsSuccessHandler(final MenuTabsPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onFetchTabsSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MenuTabsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchTabsSuccess(Lcom/jalralio/domain/entities/MenuListWrapper;)V";
    }
}
