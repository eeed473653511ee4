/*
 * Base class for the notification's RemoteViews. It stores the Context, the icon renderer and,
 * optionally, the billing service for subclasses to use. Subclasses supply the root view id and an
 * update method that binds a Weather and returns an rx.Completable for any asynchronous work.
 * renderToBitmap turns an ordinary inflated View into a Bitmap, so that content a RemoteViews
 * cannot host directly can be shown as an image.
 */
package com.talrilio.weather360.service.notif.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.bitmap.BitmapProvider;

public abstract class NotifRemoteView extends RemoteViews {

    protected Context context;
    protected BillingService settings;
    protected ThemeWidgetRenderer iconLoader;

    /**
     * This constructor leaves settings null, so subclasses built with it must not read settings.
     */
    public NotifRemoteView(Context context, int layoutId, ThemeWidgetRenderer iconLoader) {
        super(context.getPackageName(), layoutId);
        this.context = context;
        this.iconLoader = iconLoader;
    }

    public NotifRemoteView(Context context,
                           int layoutId,
                           ThemeWidgetRenderer iconLoader,
                           BillingService settingsUseCase) {
        super(context.getPackageName(), layoutId);
        this.context = context;
        this.iconLoader = iconLoader;
        this.settings = settingsUseCase;
    }


    /**
     * Returns a Completable instead of binding everything synchronously, so slow work such as icon
     * rendering can finish before the notification is posted. As is usual with rx, nothing in the
     * returned Completable runs until it is subscribed.
     */
    public abstract rx.Completable update(Weather weather);


    public abstract int getViewId();

    /**
     * The view is never attached to a window, so it is measured, laid out and drawn by hand, and
     * each step needs the one before it. UNSPECIFIED specs let the view take its own natural size.
     * Layout then fixes its bounds, the bitmap is created at the measured size, and draw paints
     * into it.
     */
    public Bitmap renderToBitmap(View view, BitmapProvider factory) {
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        view.measure(View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0,
                view.getMeasuredWidth(),
                view.getMeasuredHeight());

        Bitmap bitmap = factory.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight());

        view.draw(new Canvas(bitmap));

        return bitmap;
    }
}
