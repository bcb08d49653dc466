package com.lanlarix.base;

/**
 * A row of a mixed list; the view type tells which holder shows it.
 */
public interface ViewTypeItem {
    String getBaseViewType();
}
