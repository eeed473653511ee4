/*
 * Declares one inject overload per custom text or button widget type. The compiler picks the
 * overload from the argument's static type, so each new widget type needs its own method here.
 */
package com.talrilio.weather360.ui.drawer.typeface;

import com.talrilio.weather360.ui.drawer.views.ButtonNormal;
import com.talrilio.weather360.ui.drawer.views.TextViewBold;
import com.talrilio.weather360.ui.drawer.views.TextViewLight;
import com.talrilio.weather360.ui.drawer.views.TextViewNormal;
import com.talrilio.weather360.ui.drawer.views.TextViewThin;

/**
 * Contract for font apply action in UI widgets
 */
public interface FontApplier {

    void inject(TextViewThin tv);

    void inject(TextViewLight tv);

    void inject(TextViewNormal tv);

    void inject(TextViewBold tv);

    void inject(ButtonNormal bt);
}
