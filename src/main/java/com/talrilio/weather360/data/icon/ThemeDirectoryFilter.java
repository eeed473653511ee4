/*
 * A single shared, stateless filter that accepts only directories. Listing the themes folder with
 * it skips plain files kept there, such as temp.zip.
 */
package com.talrilio.weather360.data.icon;

import java.io.File;
import java.io.FileFilter;

final class ThemeDirectoryFilter implements FileFilter {
  private static final ThemeDirectoryFilter INSTANCE = new ThemeDirectoryFilter();

  private ThemeDirectoryFilter() {
  }

  public static FileFilter get() {
    return INSTANCE;
  }

  @Override
  public boolean accept(File file) {
    return file.isDirectory();
  }
}
