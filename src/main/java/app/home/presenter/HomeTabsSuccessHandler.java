package app.home.presenter;

import com.jalralio.domain.entities.MenuListWrapper;

// Bound reference to HomePresenter's tab-fetch success callback.
public final class HomeTabsSuccessHandler extends v.m.b.f implements v.m.a.l<MenuListWrapper, v.k> {
    /**
     * Only stores the fetched list in the model. Unlike MenuTabsSuccessHandler, it makes no view
     * call.
     */
    @Override
    public v.k a(MenuListWrapper menuList) {
        ((HomePresenter) this.b_3).getPresentationModel().setMenuList(menuList);
        return v.k.a;
    }

    public HomeTabsSuccessHandler(final HomePresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String c() {
        return "onFetchTabsSuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(HomePresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchTabsSuccess(Lcom/jalralio/domain/entities/MenuListWrapper;)V";
    }
}
