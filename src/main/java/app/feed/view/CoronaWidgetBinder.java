package app.feed.view;

import com.jalralio.domain.entities.CoronaWidget;

/**
 * The corona counter card of the news feed.
 */
public interface CoronaWidgetBinder {
    void bindWidget(CoronaWidget data);

    void setCardVisible(boolean isVisible);
}
