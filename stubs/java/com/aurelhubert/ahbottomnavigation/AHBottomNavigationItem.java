// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation), which no registry serves.
package com.aurelhubert.ahbottomnavigation;

/**
 * Stand-in for AHBottomNavigation's AHBottomNavigationItem: a tab's title and icon (the colour
 * resource is taken and not used; the bar's accent and inactive colours apply).
 */
public class AHBottomNavigationItem {

    final String title;
    final int drawableRes;

    public AHBottomNavigationItem(String title, int resource, int color) {
        this.title = title;
        this.drawableRes = resource;
    }
}
