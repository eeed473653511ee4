package com.talrilio.weather360.domain.connectivity;

/**
 * Answers synchronously with a plain boolean, unlike the repositories, which return rx.Observable values.
 */
public interface ConnectivityChecker {

  boolean isConnected();
}
