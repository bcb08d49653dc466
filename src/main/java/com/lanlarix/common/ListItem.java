package com.lanlarix.common;

/**
 * A row handed to an ItemBinder; it declares no members.
 */
public interface ListItem {
}
