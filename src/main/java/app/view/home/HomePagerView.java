package app.view.home;

/**
 * The home tab pager as TabListPresenter drives it; HomePagerFragment implements it.
 */
public interface HomePagerView {
    void successState();
}
