// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation), which no registry serves.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AHBottomNavigation: a plain bottom bar, a row of tabs each showing its
 * notification badge (when set), icon and title. Tapping a tab, or setCurrentItem, tells the
 * OnTabSelectedListener and, when it agrees, selects the tab.
 */
public class AHBottomNavigation extends LinearLayout {

    /**
     * Titles are always shown here.
     */
    public enum TitleState {
        ALWAYS_SHOW
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem, accentColor = Color.BLACK, inactiveColor = Color.GRAY;
    private float activeTextSize = 14, inactiveTextSize = 12;
    private Typeface typeface;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add("");
        createItems();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        createItems();
    }

    /**
     * The state is ignored in this stub, which always shows titles. AHBottomNavigation instead
     * redraws the tabs with titles shown, hidden or shown only on the active tab, according to the
     * state.
     */
    public void setTitleState(TitleState titleState) {
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        createItems();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        createItems();
    }

    public void setTitleTextSizeInSp(float activeSize, float inactiveSize) {
        this.activeTextSize = activeSize;
        this.inactiveTextSize = inactiveSize;
        createItems();
    }

    public void setTitleTypeface(Typeface typeface) {
        this.typeface = typeface;
        createItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A position past the last tab is ignored, as the library does.
     */
    public void setCurrentItem(int position) {
        if (position >= items.size()) {
            return;
        }
        if (tabSelectedListener != null && !tabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        createItems();
    }

    /**
     * An empty title hides the badge.
     */
    public void setNotification(String title, int itemPosition) {
        notifications.set(itemPosition, title);
        createItems();
    }

    private void createItems() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            int color = i == currentItem ? accentColor : inactiveColor;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            TextView badge = new TextView(getContext());
            badge.setText(notifications.get(i));
            badge.setVisibility(notifications.get(i).isEmpty() ? GONE : VISIBLE);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(items.get(i).drawableRes);
            icon.setColorFilter(color);
            TextView title = new TextView(getContext());
            title.setText(items.get(i).title);
            title.setTextColor(color);
            title.setTextSize(i == currentItem ? activeTextSize : inactiveTextSize);
            title.setTypeface(typeface);
            tab.addView(badge);
            tab.addView(icon);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
