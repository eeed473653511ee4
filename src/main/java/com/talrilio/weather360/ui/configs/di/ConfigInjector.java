package com.talrilio.weather360.ui.configs.di;

import com.talrilio.weather360.ui.configs.CustomizeNotificationActivity;
import com.talrilio.weather360.ui.configs.selectlocation.SelectLocationFragment;
import com.talrilio.weather360.ui.configs.selectskin.SelectSkinFragment;

/**
 * Each overload fills the injected fields of one config screen. Screens not listed here get
 * nothing from this component.
 */
public interface ConfigInjector {

    /* Injects dependencies into the location selection fragment. */
    void inject(SelectLocationFragment selectLocationFragment);

    /* Injects dependencies into the notification customization screen. */
    void inject(CustomizeNotificationActivity customizeNotificationActivity);

    /* Injects dependencies into the skin selection fragment. */
    void inject(SelectSkinFragment fragment);

}
