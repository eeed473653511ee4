package com.talrilio.weather360.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.p;

import java.util.List;

public class FragmentUtils {

    /**
     * Returns the first non-null fragment for which s() is true. Returns null when c() returns
     * null or nothing matches.
     */
    public static Fragment findVisibleFragment(p fragmentManager) {
        List<Fragment> fragments = fragmentManager.c();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.s())
                    return fragment;
            }
        }
        return null;
    }

    public static Fragment getFragmentAt(p fragmentManager, int position) {
        return fragmentManager.a(position);
    }
}
