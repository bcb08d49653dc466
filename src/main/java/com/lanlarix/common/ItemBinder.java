package com.lanlarix.common;

/**
 * A view holder that shows one ListItem row.
 */
public interface ItemBinder {
    void bind(ListItem item);
}
