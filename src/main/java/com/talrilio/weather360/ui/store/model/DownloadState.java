/*
 * Lists the download states a store item can be in: downloaded, downloading or unknown.
 */
package com.talrilio.weather360.ui.store.model;

public enum DownloadState {
    DOWNLOADED,
    DOWNLOADING,
    UNKNOWN
}
