/*
 * Holds an item's id, type and three flags; isEnabled starts true, while visible and buttonCase
 * start false.
 */
package app.model.stories;

public final class ItemTypeState {
    public long itemId;
    public String type;
    public boolean visible;
    public boolean buttonCase;
    public boolean isEnabled;

    public ItemTypeState(long itemId, String type) {
        this.itemId = itemId;
        this.type = type;
        this.isEnabled = true;
    }
}
