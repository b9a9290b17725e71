package unnamed;

/**
 * An item that a picker view shows by the text it returns.
 */
public interface PickerItem {
    /**
     * Get picker view text as string.
     *
     * @return picker view text
     */
    String getPickerViewText();
}
