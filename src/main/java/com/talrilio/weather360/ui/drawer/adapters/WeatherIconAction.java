/*
 * Receives the icon string emitted by a bound holder's subscription. It has Glide load that string
 * into the same holder's weather image view, using the view's own context for the request.
 */
package com.talrilio.weather360.ui.drawer.adapters;

final class WeatherIconAction implements rx.functions.Action1<String> {
    private final CityWidgetAdapter.ItemViewHolder holder;

    private WeatherIconAction(CityWidgetAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1<String> create(CityWidgetAdapter.ItemViewHolder holder) {
        return new WeatherIconAction(holder);
    }

    @Override
    public void call(String s) {
        com.bumptech.glide.Glide.with(holder.weatherIcon.getContext()).load(s)
                .into(holder.weatherIcon);
    }
}
