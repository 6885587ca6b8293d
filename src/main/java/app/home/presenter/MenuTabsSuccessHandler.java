package app.home.presenter;

import com.jalralio.domain.entities.MenuListWrapper;

// Bound reference to MenuTabsPresenter's tab-fetch success callback.
public final class MenuTabsSuccessHandler extends v.m.b.f implements v.m.a.l<MenuListWrapper, v.k> {
    @Override
    public v.k a(MenuListWrapper menuList) {
        MenuTabsPresenter presenter = (MenuTabsPresenter) this.b_3;
        presenter.getPresentationModel().setMenuList(menuList);
        // A stored menu id other than -1 is selected again in the view, and -1 clears the
        // selection. The list is stored first, so it is in the model when the view is told.
        if (presenter.getPresentationModel().getMenuId() != -1) {
            if (presenter.mvpView != null) {
                presenter.mvpView.selectMenu(presenter.getPresentationModel().getMenuId());
            }
        } else {
            if (presenter.mvpView != null) {
                presenter.mvpView.clearSelection(-1);
            }
        }
        return v.k.a;
    }

    public MenuTabsSuccessHandler(final MenuTabsPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String c() {
        return "onFetchTabsSuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(MenuTabsPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchTabsSuccess(Lcom/jalralio/domain/entities/MenuListWrapper;)V";
    }
}
