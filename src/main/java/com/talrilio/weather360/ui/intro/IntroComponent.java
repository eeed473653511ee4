/*
 * Declares injection entry points for the three intro slides; IntroFirstFragment gets one from
 * AppComponent.getIntroComponent, passing a new IntroModule.
 */
package com.talrilio.weather360.ui.intro;

import com.talrilio.weather360.ui.intro.second.IntroSecondFragment;
import com.talrilio.weather360.ui.intro.third.IntroThirdFragment;

public interface IntroComponent {
    void inject(IntroFirstFragment introFirstFragment);

    void inject(IntroSecondFragment introSecondFragment);

    void inject(IntroThirdFragment introThirdFragment);
}
