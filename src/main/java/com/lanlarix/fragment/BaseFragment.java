/*
 * Empty Fragment subclass that AddressListFragment extends; it adds no behavior of its own.
 */
package com.lanlarix.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
