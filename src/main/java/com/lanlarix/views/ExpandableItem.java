package com.lanlarix.views;

import java.util.List;

/**
 * A list row that holds child rows and may start expanded.
 */
public interface ExpandableItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
