/*
 * A DrawerLayout that stops intercepting touches landing within a given RecyclerView while a given
 * NavigationView drawer is open, so those events go on to the list instead of the drawer's own
 * drag handling. setViews must be called before the first touch reaches onInterceptTouchEvent,
 * because both fields are read there.
 */
package com.talrilio.weather360.ui.drawer.views;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A drawer layout that, depending on the state of the navigation view, leaves touches
 * inside the recycler view to it instead of intercepting them
 */
public class HorizontalDrawer extends DrawerLayout {

    private RecyclerView recyclerView;
    private NavigationView navigationView;

    public HorizontalDrawer(Context context) {
        super(context);
    }

    public HorizontalDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Bounds test with inclusive edges. For example, with left 0 and right 300, x = 300 counts as
     * inside and x = 300.5 does not.
     */
    private boolean isInsideRecycler(MotionEvent ev) {
        return ev.getX() >= recyclerView.getLeft() && ev.getX() <= recyclerView.getRight()
                && ev.getY() >= recyclerView.getTop() && ev.getY() <= recyclerView.getBottom();
    }

    public void setViews(NavigationView navigationView,
                         RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && binds tighter than ?:, so false is returned only when the touch is inside the
        // recycler and the drawer is open. In every other case DrawerLayout decides. Returning
        // false leaves the event to the child views.
        return isInsideRecycler(ev) && isDrawerOpen(navigationView) ?
                false : super.onInterceptTouchEvent(ev);
    }

}
