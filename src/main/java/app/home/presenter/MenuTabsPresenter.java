/*
 * Presents the side menu. On attach it fetches the menu list when the model lacks one, and on the
 * first expansion it shows breaking news and the notification count. The fetched list lives in the
 * MenuState model, where the item getters read it with empty-list fallbacks. onDetach cancels the
 * fetch and clears the list, so the next attach loads it again.
 */
package app.home.presenter;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.usecase.menu.FetchMenuListUseCase;
import app.mvp.base.MvpPresenter;
import app.model.menu.MenuState;
import app.core.ui.view.home.MenuView;
import com.jalralio.domain.entities.MenuItem;
import com.jalralio.domain.entities.MenuListItem;
import com.jalralio.domain.entities.MenuListWrapper;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuTabsPresenter extends MvpPresenter<MenuView, MenuState> {
    public final UseCaseFactory useCaseFactory;
    public final ConfigProvider configProvider;
    /**
     * Subscription of the fetch started in attach; it is null until a fetch runs and is kept so
     * onDetach can dispose it.
     */
    private Disposable menuFetchSubscription;

    public MenuTabsPresenter(final UseCaseFactory useCaseFactory, final ConfigProvider configProvider) {
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }

    @Override
    public void attach(final MenuView mvpView, final MenuState presentationModel) {
        super.attach(mvpView, presentationModel);
        if (presentationModel.getMenuList() == null) {
            menuFetchSubscription = new FetchMenuListUseCase(useCaseFactory.rxTransformerProvider, useCaseFactory.databaseEntityGateway)
                    .provide()
                    .subscribe(new Function1Consumer(new MenuTabsSuccessHandler(this)), new Function1Consumer(new MenuTabsFailureHandler(this)));
        }
        // The flag is set before the view calls and never reset here, so breaking news and the
        // count update run once per model instance.
        if (!presentationModel.isExpanded()) {
            presentationModel.setExpanded(true);
            mvpView.showBreakingNews(configProvider.getAppVersionAndroid());
            mvpView.updateNotificationCount();
        }
    }

    @Override
    public void onDetach() {
        if (menuFetchSubscription != null) {
            // Disposing stops MenuTabsSuccessHandler from storing the list or calling the view
            // after detach.
            menuFetchSubscription.dispose();
        }
        try {
            getPresentationModel().setMenuList(null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final List<MenuItem> getHomeItems() {
        List<MenuItem> item = CollectionsKt.emptyList();
        MenuListWrapper menuList = getPresentationModel().getMenuList();
        MenuListItem home = menuList != null ? menuList.getHome() : null;
        // Falls back to an empty list when the menu list, its home section or its items are null,
        // so callers never get null; getMenuLeftItems does the same for the left menu.
        if (home != null) {
            item = home.getItems();
            if (item == null) {
                item = CollectionsKt.emptyList();
            }
        }
        return item;
    }

    public final List<MenuItem> getMenuLeftItems() {
        List<MenuItem> item = CollectionsKt.emptyList();
        MenuListWrapper menuList = getPresentationModel().getMenuList();
        MenuListItem menuLeft = menuList != null ? menuList.getMenu_left() : null;
        if (menuLeft != null) {
            item = menuLeft.getItems();
            if (item == null) {
                item = CollectionsKt.emptyList();
            }
        }

        return item;
    }


    public final void setSelectedTab(final MenuState.MenuTabType selectedTab) {
        getPresentationModel().setSelectedTab(selectedTab);
    }
}
