package com.talrilio.weather360.ui.drawer.adapters;

/**
 * Hands each emitted icon string to Glide to load into the holder's weatherIcon, using that view's
 * context.
 */
final class WeatherIconAction implements rx.b.b_2<String> {
    private final CityWidgetAdapter.ItemViewHolder holder;

    private WeatherIconAction(CityWidgetAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Holds the holder it was created with, even if that holder is rebound later.
     */
    public static rx.b.b_2<String> create(CityWidgetAdapter.ItemViewHolder holder) {
        return new WeatherIconAction(holder);
    }

    @Override
    public void a(String s) {
        com.bumptech.glide.g_2.b(holder.weatherIcon.getContext()).a(s)
                .a(holder.weatherIcon);
    }
}
