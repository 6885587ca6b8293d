package app.ui.callbacks;

public interface SelectionListener {
    /**
     * The new selection state is passed as a flag; cancel and confirm carry no data.
     */
    void onSelectionChanged(boolean selected);
    void onCancel();
    void onConfirm();
}
