/*
 * Hook that implementations such as IntervalUpdateCheck use to run an update check.
 */
package com.talrilio.weather360.service.Job;

public interface UpdateCheck {
    void checkUpdate();
}
