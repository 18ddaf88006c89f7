// Stand-in for me.ibrahimsn.lib.SmoothBottomBar (library not served): a plain horizontal bar with one
// clickable label per item of the menu named by app:menu; a tap (or setItemActiveIndex) marks the
// item active and calls onItemSelected with its index. Only the members the app calls.
package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The library's bar draws all its items on one custom View; this stub is a LinearLayout of
 * TextViews instead.
 */
public class SmoothBottomBar extends LinearLayout {
    private Function1<Integer, Unit> onItemSelected = index -> Unit.INSTANCE;
    private int itemActiveIndex = 0;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Only app:menu is read, matched by attribute name; the library's colour, size and
            // font attributes are ignored here.
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            PopupMenu popup = new PopupMenu(context, this);
            popup.getMenuInflater().inflate(menuRes, popup.getMenu());
            Menu menu = popup.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // Only each item's title is shown, with no icon and no animated indicator as the
                // library draws.
                addItem(menu.getItem(i).getTitle());
            }
        }
        updateItems();
    }

    private void addItem(CharSequence title) {
        final int index = getChildCount();
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setPadding(8, 24, 8, 24);
        item.setOnClickListener(v -> select(index));
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void select(int index) {
        setItemActiveIndex(index);
        onItemSelected.invoke(index);
    }

    private void updateItems() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean active = i == itemActiveIndex;
            item.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
            item.setTextColor(active ? Color.BLACK : Color.DKGRAY);
        }
    }

    public Function1<Integer, Unit> getOnItemSelected() {
        return onItemSelected;
    }

    public void setOnItemSelected(Function1<Integer, Unit> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        updateItems();
    }
}
