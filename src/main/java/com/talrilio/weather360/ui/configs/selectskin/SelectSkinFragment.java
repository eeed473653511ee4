/*
 * Fragment for choosing a notification skin and its colors. onCreate injects the presenter
 * provider, adapter and preference store. onViewCreated binds views, shows the stored colors and
 * sets up a two-column grid. onActivityCreated starts the presenter loader. onResume attaches the
 * fragment as the presenter's view and the adapter's selection listener, and onPause undoes both.
 * The presenter fills the grid through showSkins. The two color layouts start choosers whose
 * callbacks save a color per current style and refresh the host activity's preview.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrilio.materialpreferences.CircleView;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.service.notif.NotificationColors;
import com.talrilio.weather360.ui.configs.CustomizeNotificationActivity;
import com.talrilio.weather360.ui.configs.di.ConfigModule;
import com.talrilio.weatherwiz.R;

import java.util.List;

import javax.inject.Provider;

public class SelectSkinFragment extends Fragment implements WidgetSkinAdapter.SkinSelectionListener,
        SkinPresenter.SkinView {

    public static final String TAG = SelectSkinFragment.class.getSimpleName();
    @BindView(R.id.recyclerView_skin_container)
    RecyclerView recyclerViewLocations;
    @BindView(R.id.customize_skin_layout)
    View customizeView;
    @BindView(R.id.notif_background_color)
    CircleView notifBackgroundColor;
    @BindView(R.id.notif_text_color)
    CircleView notifTextColor;
    PresenterLoader loader = new PresenterLoader();
    /**
     * Holds the injected Provider itself; PresenterLoader uses it to create the presenter.
     */
    Provider<SkinPresenter> presenterProvider = null;
    /**
     * Written by PresenterLoader's callbacks; null before a load finishes and after a loader
     * reset.
     */
    SkinPresenter presenter;
    WidgetSkinAdapter skinAdapter;
    PreferenceStore preferences;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_skin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CustomizeNotificationActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Binding must come before showCurrentColors, which sets colors on the bound CircleViews.
        unbinder = ButterKnife.bind(this, view);
        // Depends on preferences having been injected in onCreate.
        showCurrentColors(preferences.getNotificationButton());

        // Two columns, vertical, not reversed; the adapter comes from injection.
        recyclerViewLocations.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        recyclerViewLocations.setAdapter(skinAdapter);
    }

    @Override
    public void onSkinSelected(NotificationStyle style) {
        showCurrentColors(style);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects through the component returned by plus with a new ConfigModule; this must run
        // before onViewCreated, which uses preferences and skinAdapter.
        WeatherApplication.get(getContext()).plus(new ConfigModule()).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here and not in onCreate because initLoader reads the activity's application
        // context through getActivity().
        loader.initLoader(this, presenterProvider);
    }

    @Override
    public void onResume() {
        super.onResume();
        // PresenterLoader.attach calls attachView on the presenter, so the loader must have
        // delivered one by now.
        loader.attach(this);
        skinAdapter.setSelectionListener(this);
    }

    @Override
    public void onPause() {
        // Detaches the view and drops the adapter listener, so clicks made while paused are not
        // forwarded here.
        loader.destroy();
        super.onPause();
        skinAdapter.setSelectionListener(null);
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields and removes the click listeners before the view is
        // destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showSkins(Weather weather, List<Pair<NotificationStyle, NotificationStyle>> skinPairs) {
        skinAdapter.setWeather(weather);
        skinAdapter.setSkins(skinPairs);
        skinAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.notif_background_color_layout)
    public void showBackgroundColorChooser() {
        i.a.a.b_2 dialog = new i.a.a.b_2(getContext());
        dialog.a(R.array.notif_colors);
        dialog.a(getString(R.string.notif_choose_background_color));
        dialog.a(true);
        dialog.a(BackgroundColorListener.create(this));
        dialog.a();
    }

    @OnClick(R.id.notif_text_color_layout)
    public void showTextColorChooser() {
        i.a.a.b_2 dialog = new i.a.a.b_2(getContext());
        dialog.a(R.array.notif_colors);
        dialog.a(getString(R.string.notif_choose_text_color));
        dialog.a(true);
        dialog.a(TextColorListener.create(this));
        dialog.a();
    }

    /**
     * Saves under a key made of the prefix plus the current style's toString. If that gives
     * Weekly1, the key is pref_notification_back_color_Weekly1. Requires the host to be
     * CustomizeNotificationActivity, for refreshPreview.
     */
    void applyBackgroundColor(int dialogId, int color) {
        notifBackgroundColor.setColor(color);
        preferences.putInt("pref_notification_back_color_" +
                preferences.getNotificationButton().toString(), color);

        ((CustomizeNotificationActivity) getActivity()).refreshPreview();
    }

    /**
     * Uses the same key scheme as applyBackgroundColor with the text-color prefix, so
     * showCurrentColors reads back what is stored here.
     */
    void applyTextColor(int dialogId, int color) {
        notifTextColor.setColor(color);
        preferences.putInt("pref_notification_text_color_" +
                preferences.getNotificationButton().toString(), color);

        ((CustomizeNotificationActivity) getActivity()).refreshPreview();
    }

    /**
     * Reads both colors for the given style; falls back to NotificationColors.colorForStyle for
     * the background and NotificationColors.defaultColor for the text when nothing is stored.
     */
    public void showCurrentColors(NotificationStyle style) {
        Integer backColor = preferences.getInt("pref_notification_back_color_" +
                style.toString(), NotificationColors.colorForStyle(style));
        Integer textColor = preferences.getInt("pref_notification_text_color_" +
                style.toString(), NotificationColors.defaultColor());

        notifBackgroundColor.setColor(backColor);
        notifTextColor.setColor(textColor);
    }
}
