/*
 * Callback that receives the int position of a clicked item.
 */
package app.ui.actions;

public interface ItemClickListener {
    void onItemClicked(int position);
}
