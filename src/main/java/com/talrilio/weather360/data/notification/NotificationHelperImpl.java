package com.talrilio.weather360.data.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.talrilio.weather360.domain.cache.IntegerSubject;
import com.talrilio.weather360.domain.entity.StoreThemeDetail;
import com.talrilio.weather360.domain.repository2.ThemeImporter;
import com.talrilio.weather360.domain.theme.ThemeRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import rx.Completable;
import rx.Observable;

/**
 * Applies a store theme: downloads its archive from the theme's link while a notification shows
 * the work, imports it, makes it the current theme and hands its id to the subject.
 */
public class NotificationHelperImpl implements ThemeRepository {

    private static final int NOTIFICATION_ID = 1365;

    private final Context context;
    private final ThemeImporter archiveRepository;
    private final com.talrilio.weather360.domain.repository2.ThemeRepository themeRepository;
    private final Intent intent;
    private final NotificationCompat.Builder builder;
    private final IntegerSubject appliedTheme;

    public NotificationHelperImpl(Context context, ThemeImporter archiveRepository,
                                  com.talrilio.weather360.domain.repository2.ThemeRepository themeRepository,
                                  Intent intent, NotificationCompat.Builder builder,
                                  IntegerSubject appliedTheme) {
        this.context = context;
        this.archiveRepository = archiveRepository;
        this.themeRepository = themeRepository;
        this.intent = intent;
        this.builder = builder;
        this.appliedTheme = appliedTheme;
    }

    @Override
    public Completable applyTheme(final StoreThemeDetail theme) {
        return Completable.fromObservable(Observable.defer(() -> {
            notify(theme.name(), true);
            try {
                return Observable.just(download(theme.link()));
            } catch (IOException e) {
                return Observable.error(e);
            }
        })
                .flatMap(archiveRepository::importTheme)
                .flatMap(themeId -> themeRepository.getTheme(themeId).map(applied -> themeId))
                .doOnNext(appliedTheme::onNext)
                .doOnCompleted(() -> notify(theme.name(), false))
                .doOnError(error -> notificationManager().cancel(NOTIFICATION_ID)));
    }

    /**
     * Drops the notification of an import that did not finish and puts the bundled themes back.
     */
    @Override
    public void clearTheme() {
        notificationManager().cancel(NOTIFICATION_ID);
        archiveRepository.cancelImport().subscribe(() -> { }, error -> timber.log.Timber.e(error.getMessage()));
    }

    private void notify(String title, boolean working) {
        builder.setContentTitle(title)
                .setProgress(0, 0, working)
                .setOngoing(working)
                .setAutoCancel(!working)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notificationManager().notify(NOTIFICATION_ID, builder.build());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private File download(String link) throws IOException {
        File archive = new File(context.getCacheDir(), "theme" + System.currentTimeMillis() + ".zip");
        try (InputStream in = new URL(link).openStream(); OutputStream out = new FileOutputStream(archive)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return archive;
    }
}
