/*
 * Declares a callback contract that receives an AutoLocateService through inject.
 */
package com.talrilio.weather360.service.autolocate.callback;

import com.talrilio.weather360.service.autolocate.AutoLocateService;

public interface AutoLocateCallback {
    void inject(AutoLocateService autoLocateService);
}
