package com.talrilio.weather360.data.zip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
    private File zipFile;

    public ZipExtractor(File zipFile) {
        this.zipFile = zipFile;
    }

    /**
     * Checks whether inner directory exist if not then creates it.
     */
    private void ensureDirectory(String zipPath, String innerDirPath) {
        File dir = new File(zipPath, innerDirPath);
        if (!dir.isDirectory()) {
            // The mkdirs result is ignored; a failure shows up later when a file inside cannot be
            // opened.
            dir.mkdirs();
        }
    }

    /**
     * Checks whether the entry resolves to a location inside {@code zipPath}.
     */
    private boolean isInsideTarget(String zipPath, String entryName) throws IOException {
        // Canonical paths resolve ".." segments before the comparison, so "a/../../x" is judged by
        // where it really lands.
        String base = new File(zipPath, "").getCanonicalPath();
        String target = new File(zipPath, entryName).getCanonicalPath();
        // The trailing separator stops a sibling such as "/out2/x" from passing for base "/out".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * Unzips the zipfile to {@code zipPath}
     */
    public void unzip(String zipPath) {
        try {
            FileInputStream fis = new FileInputStream(zipFile);
            ZipInputStream zis = new ZipInputStream(fis);
            ZipEntry ze;
            // over all entries in the zip
            while ((ze = zis.getNextEntry()) != null) {
                timber.log.Timber.d("Unzipping %s", ze.getName());
                // An entry resolving outside zipPath is skipped; the remaining entries are still
                // extracted.
                if (!isInsideTarget(zipPath, ze.getName())) {
                    timber.log.Timber.e("skipping entry outside target %s", ze.getName());
                    continue;
                }
                if (ze.isDirectory()) {
                    ensureDirectory(zipPath, ze.getName());
                } else {
                    // make output stream to the entry
                    FileOutputStream fos = new FileOutputStream(new File(zipPath, ze.getName()));
                    // buffer
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the current entry, not of the whole archive.
                    int len;
                    // cached stream
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // over all bytes
                    while ((len = zis.read(buffer)) != -1) {
                        // store to cache
                        baos.write(buffer, 0, len);
                        // cache to output
                        fos.write(baos.toByteArray());
                        // reset the stream
                        baos.reset();
                    }
                    // close current entry
                    zis.closeEntry();
                    // close current output stream
                    fos.close();
                }
            }
            // close stream and the file
            zis.close();
            fis.close();
        } catch (Exception e) {
            // Any exception ends the whole extraction and is not rethrown; files already written
            // stay on disk.
            timber.log.Timber.e("unzipping failed %s", e.getMessage());
        }
    }
}
