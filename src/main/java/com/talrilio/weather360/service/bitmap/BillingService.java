package com.talrilio.weather360.service.bitmap;

/**
 * interface to create bitmap
 */
public interface BillingService extends BitmapProvider {
}
