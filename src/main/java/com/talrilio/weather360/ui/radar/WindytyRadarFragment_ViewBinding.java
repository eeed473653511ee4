/*
 * Butter Knife binding for WindytyRadarFragment. The constructor looks up three views into the
 * fragment's fields and attaches debounced click listeners to five layer buttons, each calling the
 * matching fragment method. The button views are kept here so unbind can remove their listeners.
 * unbind reverses the binding once; a second call throws IllegalStateException because target was
 * already cleared.
 */
package com.talrilio.weather360.ui.radar;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.talrilio.weatherwiz.R;

public class WindytyRadarFragment_ViewBinding<T extends WindytyRadarFragment>
  implements Unbinder
{
  protected T target;
  private View cloudsLayerView;
  private View temperatureLayerView;
  private View precipitationLayerView;
  private View windLayerView;
  private View seaLayerView;
  
  public WindytyRadarFragment_ViewBinding(final T target, View source)
  {
    this.target = target;
    
    // Throws if the id is missing from source; the quoted text names the field in that error.
    target.radarWebView = Utils.findRequiredViewAsType(source, R.id.radar_web_view, "field 'radarWebView'", WebView.class);
    target.radarBackground = Utils.findRequiredView(source, R.id.radar_bg, "field 'radarBackground'");
    target.menu = Utils.findRequiredViewAsType(source, R.id.radar_main_menu, "field 'menu'", FloatingActionsMenu.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clouds_layer, "method 'openClouds'");
    this.cloudsLayerView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls openClouds once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.openClouds();
      }
    });
    view = Utils.findRequiredView(source, R.id.temperature_layer, "method 'openTemperature'");
    this.temperatureLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.openTemperature();
      }
    });
    view = Utils.findRequiredView(source, R.id.precipitations_layer, "method 'openPrecipitation'");
    this.precipitationLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.openPrecipitation();
      }
    });
    // wind_layer is wired to openWind, which the fragment maps to showRadarOnly.
    view = Utils.findRequiredView(source, R.id.wind_layer, "method 'openWind'");
    this.windLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.openWind();
      }
    });
    // sea_layer is wired to openPressure.
    view = Utils.findRequiredView(source, R.id.sea_layer, "method 'openPressure'");
    this.seaLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.openPressure();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.radarWebView = null;
    target.radarBackground = null;
    target.menu = null;
    // Removes each listener before dropping the reference, so these views no longer call into the
    // fragment.
    this.cloudsLayerView.setOnClickListener(null);
    this.cloudsLayerView = null;
    this.temperatureLayerView.setOnClickListener(null);
    this.temperatureLayerView = null;
    this.precipitationLayerView.setOnClickListener(null);
    this.precipitationLayerView = null;
    this.windLayerView.setOnClickListener(null);
    this.windLayerView = null;
    this.seaLayerView.setOnClickListener(null);
    this.seaLayerView = null;
    
    // Cleared last, because a null target is what marks the binding as already unbound.
    this.target = null;
  }
}
