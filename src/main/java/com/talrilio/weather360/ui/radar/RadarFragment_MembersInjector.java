package com.talrilio.weather360.ui.radar;

/**
 * Stores the provider, not a presenter. The fragment passes it to lifecycleHelper.init in d().
 */
public final class RadarFragment_MembersInjector
  implements b.b_2<WindytyRadarFragment>
{
  private final e.a.a_2<RadarPresenter> presenterProvider;
  
  public RadarFragment_MembersInjector(e.a.a_2<RadarPresenter> presenterProvider)
  {
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }
  
  public static b.b_2<WindytyRadarFragment> create(e.a.a_2<RadarPresenter> presenterProvider)
  {
    return new RadarFragment_MembersInjector(presenterProvider);
  }
  
  @Override
  public void a(WindytyRadarFragment instance)
  {
    // A null target fails here with an explicit message.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = this.presenterProvider;
  }
}
