/*
 * An empty module with no members; IntroFirstFragment passes a new instance to getIntroComponent.
 */
package com.talrilio.weather360.ui.intro;

public class IntroModule {

}
