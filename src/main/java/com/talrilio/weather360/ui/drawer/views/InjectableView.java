/*
 * Declares a package-visible FontProvider field, typefaceManager, for code in this package to set.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

public class InjectableView extends me.a.a.a.a_2 {
    FontProvider typefaceManager;
}
