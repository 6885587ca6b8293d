package app.mvp.view.web;

/**
 * The in-app web page (WebViewFragment): a header text above a web view.
 */
public interface UrlHeaderView {

    void setHeader(String header);

    void loadUrl2(String url);
}
