/*
 * Declares an empty public class with no members, which RadarModule extends.
 */
package com.talrilio.weather360.ui.main;

public class BaseMainModule
{
}
