/*
 * Feeds a ViewPager with views built ahead of time. Each page adds the list's view to the
 * container and returns that view as its key. Removing a page only detaches the view, which stays
 * in the list for later reuse.
 */
package yd.view.sz.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one prepared view per page.
 */
public class MyPageAdapter extends PagerAdapter {
    private ArrayList<View> pageViews;

    public MyPageAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The keys are the views themselves, so a match is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        // A view must not already have a parent here; destroyItem detaches it before it can be
        // added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
