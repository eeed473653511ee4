package com.talrilio.weather360.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class FragmentUtils {

    /**
     * Returns the first non-null fragment for which isVisible() is true. Returns null when getFragments() returns
     * null or nothing matches.
     */
    public static Fragment findVisibleFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    public static Fragment getFragmentAt(FragmentManager fragmentManager, int position) {
        return fragmentManager.findFragmentById(position);
    }
}
