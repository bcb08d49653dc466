package com.lanlarix.fragment;

/**
 * The Profile tab of HomeActivity: the More screen (profile, store card and the account menu).
 */
public class TabFragment extends MoreFragment {
}
