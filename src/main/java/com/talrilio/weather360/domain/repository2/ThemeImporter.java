/*
 * Imports a theme from a File, emitting Integer values, and exposes a Completable to cancel it.
 */
package com.talrilio.weather360.domain.repository2;

import java.io.File;

public interface ThemeImporter {

  rx.Observable<Integer> importTheme(File file);

  rx.Completable cancelImport();
}
