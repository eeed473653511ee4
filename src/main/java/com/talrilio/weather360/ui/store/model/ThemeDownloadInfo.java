/*
 * Mutable record of a theme's name, version, downloaded flag and file. Only the downloaded flag
 * can change after construction, through setDownloaded. Nothing here checks the name or the file
 * for null.
 */
package com.talrilio.weather360.ui.store.model;

import java.io.File;

public class ThemeDownloadInfo {

    private String name;
    private int version;
    private boolean downloaded;
    private File file;

    public ThemeDownloadInfo(String name, int version, boolean downloaded, File file) {
        this.name = name;
        this.version = version;
        this.downloaded = downloaded;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int getVersion() {
        return version;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public File getFile() {
        return file;
    }
}
