package com.lanlarix.base;

/**
 * A view holder that shows one ViewTypeItem row.
 */
public interface AddressBinder {
    void bind(ViewTypeItem data);
}
