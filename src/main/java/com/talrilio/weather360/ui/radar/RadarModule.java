/*
 * Empty module passed to getRadarSubcomponent when the radar fragment is injected.
 */
package com.talrilio.weather360.ui.radar;

import com.talrilio.weather360.ui.main.BaseMainModule;

public class RadarModule
  extends BaseMainModule
{}
