/*
 * Dagger members injector for WindytyRadarFragment. It stores the RadarPresenter provider itself
 * on the fragment, which later passes it to its loader helper in onActivityCreated.
 */
package com.talrilio.weather360.ui.radar;

public final class RadarFragment_MembersInjector
  implements dagger.MembersInjector<WindytyRadarFragment>
{
  private final javax.inject.Provider<RadarPresenter> presenterProvider;
  
  public RadarFragment_MembersInjector(javax.inject.Provider<RadarPresenter> presenterProvider)
  {
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<WindytyRadarFragment> create(javax.inject.Provider<RadarPresenter> presenterProvider)
  {
    return new RadarFragment_MembersInjector(presenterProvider);
  }
  
  @Override
  public void injectMembers(WindytyRadarFragment instance)
  {
    // A null fragment fails fast with NullPointerException, before any field is set.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = this.presenterProvider;
  }
}
