package app.mvp.presenter.web;

import app.mvp.base.MvpPresenter;
import app.mvp.view.web.UrlHeaderView;
import app.state.header.UrlHeaderState;

/**
 * Shows the page title in the header and loads the page, on every attach.
 */
public final class UrlHeaderPresenter extends MvpPresenter<UrlHeaderView, UrlHeaderState> {

    @Override
    public void attach(UrlHeaderView mvpView, UrlHeaderState presentationModel) {
        super.attach(mvpView, presentationModel);
        mvpView.setHeader(presentationModel.header);
        mvpView.loadUrl2(presentationModel.url);
    }
}
