/*
 * Installs themes from zip archives into the app's themes directory. Bundled ids come from
 * assets/themes/ids.json; each themes/<id>.zip is copied to temp.zip, unzipped into themes/<id>,
 * and the copy is then deleted. An imported archive goes through extractTheme instead. It unzips
 * into a timestamped folder, reads info.json to learn the id, replaces any existing folder for
 * that id, and emits the id. Both paths run only on subscription: cancelImport through
 * ThemeArchiveLoadFunc and importTheme through ThemeExtractAction.
 */
package com.talrilio.weather360.data.icon;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.talrilio.weather360.data.widget.WidgetGroup;
import com.talrilio.weather360.data.zip.ZipExtractor;
import com.talrilio.weather360.domain.repository2.ThemeImporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ThemeArchiveRepository implements ThemeImporter {

    private final Context context;
    private final Gson gson;
    private final AssetManager assets;
    private final ThemeFileStorage fileStorage;

    public ThemeArchiveRepository(Context context,
                                  Gson gson,
                                  ThemeFileStorage fileStorage) {

        this.context = context;
        this.gson = gson;
        this.fileStorage = fileStorage;
        assets = context.getAssets();
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8.
     */
    private String readAsset(String fileName) throws IOException {
        final InputStream is = assets.open(fileName);
        final int size = is.available();
        final byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();

        return new String(buffer, "UTF-8");
    }

    private void extractArchive(int themeId, File archive) {
        final ZipExtractor extractor = new ZipExtractor(archive);

        // getThemeDir creates themes/<id> if it is absent, so the target exists before unzip runs.
        final String extractPath = fileStorage.getThemeDir(themeId).getPath();
        extractor.unzip(extractPath);

        timber.log.Timber.d("Extracted " + archive.getPath() + " into " + extractPath);
        // The copy is removed after extraction, which frees the temp.zip name for the next
        // archive.
        archive.delete();
    }

    private File copyAssetToTemp(String path) {
        File outname = null;

        OutputStream os = null;
        InputStream is = null;

        try {
            is = assets.open(path);
            // Every bundled archive is copied to this same path, so each copy must be extracted
            // before the loop copies the next one over it.
            outname = new File(fileStorage.getThemesDir(), "temp.zip");

            os = new FileOutputStream(outname);

            byte[] buffer = new byte[4096];
            int read;

            while ((read = is.read(buffer)) != -1)
                os.write(buffer, 0, read);

            timber.log.Timber.d("assets/" + path + " copied to " + outname.getPath());
        } catch (IOException e) {
            timber.log.Timber.e(e.getMessage());
            // A partial copy is removed and null is returned, so extractAllThemes skips that id
            // rather than unzipping a truncated file.
            if (outname != null) outname.delete();
            outname = null;
        } finally {
            if (is != null) try {
                is.close();
            } catch (IOException ignored) {
                timber.log.Timber.e(ignored.getMessage());
            }

            if (os != null) try {
                os.close();
            } catch (IOException ignored) {
                timber.log.Timber.e(ignored.getMessage());
            }
        }

        // Returns null when the asset cannot be copied.
        return outname;
    }

    /**
     * Children are deleted before their parent, because File.delete removes only empty
     * directories. For a plain file, listFiles returns null, which ends the recursion.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    public rx.Completable cancelImport() {
        return rx.Completable.defer(ThemeArchiveLoadFunc.create(this));
    }

    @Override
    public rx.Observable<Integer> importTheme(File archive) {
        return rx.Observable.create(ThemeExtractAction.create(this, archive));
    }

    void extractTheme(File archive, rx.Subscriber subscriber) {
        final ZipExtractor extractor = new ZipExtractor(archive);

        // Each import gets its own staging folder under themes/, named temp followed by the
        // current time in milliseconds.
        final String extractPath = "temp" + System.currentTimeMillis();
        File dir = fileStorage.getNamedDir(extractPath);
        extractor.unzip(dir.getPath());
        // archives holding a single root folder are unpacked into that folder
        if (dir.listFiles().length == 1) {
            dir = dir.listFiles()[0];
        }
        JsonReader reader = null;
        try {
            reader = new JsonReader(
                    new FileReader(fileStorage.getThemeInfoFile(dir)));

            final WidgetGroup group = gson.fromJson(reader, WidgetGroup.class);
            final File themeDirectory = fileStorage.getThemeDir(group.getId());

            // delete old theme
            if (themeDirectory.isDirectory() && themeDirectory.list().length > 0) {
                deleteRecursively(themeDirectory);
                themeDirectory.mkdir();
            }

            dir.renameTo(themeDirectory);
            dir.delete();

            timber.log.Timber.d("Extract to %s and then rename to %s", dir.getPath(), group.getId());
            reader.close();

            // The emitted id comes from info.json, not from the archive name. If an IOException
            // occurs, this emission is skipped, but onCompleted below still runs, so the
            // subscriber sees completion with no id.
            subscriber.onNext(group.getId());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) try {
                reader.close();
            } catch (IOException ignored) {
                timber.log.Timber.e(ignored.getMessage());
            }
        }

        subscriber.onCompleted();
    }

    rx.Completable extractAllThemes() {
        try {
            final Type type = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            // Each id selects its asset; for example, 5 gives themes/5.zip. A failure reading
            // ids.json fails the Completable, while a failed copy only skips that id.
            ArrayList<Integer> ids = gson.fromJson(readAsset("themes/ids.json"), type);

            for (int id : ids) {
                String path = String.format("themes/%s.zip", id);
                File temp = copyAssetToTemp(path);
                if (temp != null) extractArchive(id, temp);
            }
        } catch (IOException e) {
            return rx.Completable.error(e);
        }

        return rx.Completable.complete();
    }
}
