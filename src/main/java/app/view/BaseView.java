/*
 * Declares no methods, so implementing it adds no obligations to a view.
 */
package app.view;

public interface BaseView {
}
