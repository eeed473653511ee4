/*
 * Supplies the billing store choice, always the GOOGLE_PLAY constant of d_2.
 */
package com.talrilio.weather360.di;

import com.anjlab.android.iab.v3.d_2;

public class BillingModule {

    public d_2 provideBillingStore() {
        return d_2.GOOGLE_PLAY;
    }
}
