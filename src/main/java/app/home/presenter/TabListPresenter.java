/*
 * Presents a MenuItemList to a HomePagerView. attach stores both through MvpPresenter and switches
 * the view to its success state. The two accessors read the slug and mapper id of the menu item at
 * a given index of the attached model. The KeyFactory from the constructor is kept in a public
 * final field.
 */
package app.home.presenter;

import app.model.menu.MenuItemList;
import app.mvp.base.MvpPresenter;
import app.support.KeyFactory;
import app.view.home.HomePagerView;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class TabListPresenter extends MvpPresenter<HomePagerView, MenuItemList> {
    @NotNull
    public final KeyFactory tabTypeInfoProvider;

    @NotNull
    public final String slugAt(int index) {
        // index must lie inside menuItems; an out-of-range value throws from List.get.
        return this.getPresentationModel().menuItems.get(index).getSlug();
    }

    public final long mapperIdAt(int index) {
        return this.getPresentationModel().menuItems.get(index).getMapper_id();
    }

    @Override
    public void attach(@NotNull HomePagerView view, @NotNull MenuItemList model) {
        if(view == null) throw new IllegalArgumentException("");
        else if(model == null) throw new IllegalArgumentException("presentationModel");
        super.attach(view, model);
        // successState is called on every attach, whatever the model's contents.
        view.successState();

    }

    @Override
    public void onDetach() {
        // Any exception while reading the model is printed and swallowed, so onDetach never
        // throws.
        try {
            // Clears a mutable copy of the menu items.
            CollectionsKt.toMutableList(this.getPresentationModel().menuItems).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public TabListPresenter(@NotNull KeyFactory tabTypeInfoProvider) {
        // A null provider is rejected with IllegalArgumentException before the field is set.
        if(tabTypeInfoProvider == null) throw new IllegalArgumentException("tabTypeInfoProvider");
        else {
            this.tabTypeInfoProvider = tabTypeInfoProvider;
        }
    }
}
