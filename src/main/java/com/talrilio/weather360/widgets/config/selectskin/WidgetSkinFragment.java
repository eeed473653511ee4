/*
 * Screen for choosing a home-widget skin, plus its colors and opacity, for one widget id. onCreate
 * injects dependencies and reads the widget id, installed-widget list and size from the arguments.
 * onActivityCreated starts WidgetSkinLoader with the presenter provider, and onResume binds this
 * fragment as the view. showWeather builds the skin grid, makes sure a WidgetInfo is stored for
 * the widget id, and fills the color and opacity controls. Each later change (skin tap, color
 * choice or end of an opacity drag) reads the stored WidgetInfo, writes the updated one back
 * through PreferenceStoreImpl, and asks WidgetConfigActivity to redraw the preview.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrilio.materialpreferences.CircleView;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.widgets.WidgetInfoFactory;
import com.talrilio.weather360.widgets.config.WidgetConfigActivity;
import com.talrilio.weather360.widgets.di.WidgetModule;
import com.talrilio.weather360.widgets.model.ParcelableInstalledWidgetInfo;
import com.talrilio.weatherwiz.R;

import i.a.a.b_2;

import java.util.ArrayList;

public class WidgetSkinFragment extends Fragment implements
        SeekBar.OnSeekBarChangeListener,
        HomeWidgetSkinAdapter.OnSkinSelectedListener, WidgetSkinPresenter.WidgetSkinView {

    public static final String TAG = WidgetSkinFragment.class.getSimpleName();
    /**
     * Set in onCreate. It stays 0 when there are no arguments and becomes -1 when the arguments
     * lack "widget_id".
     */
    private int widgetId;
    private Unbinder unbinder;
    @BindView(R.id.recyclerView_widget_skin_container)
    RecyclerView recyclerView;
    @BindView(R.id.widget_background_color)
    CircleView widgetBackgroundColor;
    @BindView(R.id.widget_text_color)
    CircleView widgetTextColor;
    @BindView(R.id.skin_opacity)
    SeekBar opacitySeekbar;
    private Weather weather;
    private HomeWidgetSkinAdapter adapter;
    WidgetSkinPresenter presenter;
    /**
     * Set only when showWeather or onSkinSelected creates a new WidgetInfo, so it stays null if
     * showWeather found a stored one.
     */
    private WidgetTypes widgetType;
    private ArrayList<ParcelableInstalledWidgetInfo> widgetInfos;
    PreferenceStoreImpl widgetInfoRepository;
    WidgetSkinLoader presenterHelper = new WidgetSkinLoader();
    private WidgetSizes widgetSizes;
    /**
     * Expected to be filled by the inject call in onCreate, which runs before onActivityCreated
     * passes it to presenterHelper.
     */
    javax.inject.Provider<WidgetSkinPresenter> presenterProvider = null;

    /**
     * The values travel in the fragment's argument Bundle, and these keys must match the ones
     * onCreate reads.
     */
    public static WidgetSkinFragment newInstance(int widgetId, ArrayList<ParcelableInstalledWidgetInfo> widgetList, WidgetSizes widgetSizes) {
        WidgetSkinFragment fragment = new WidgetSkinFragment();
        Bundle args = new Bundle();

        args.putInt("widget_id", widgetId);
        args.putParcelableArrayList("widget_infos", widgetList);
        args.putSerializable("widget_size", widgetSizes);

        fragment.setArguments(args);
        return fragment;
    }

    private void bindInfo(WidgetInfo info) {
        widgetBackgroundColor.setColor(info.getBgColor());
        widgetTextColor.setColor(info.getTextColor());
        // Opacity is stored as a fraction and shown on the 0–100 seek bar. For example 0.75 shows
        // as 75, and because the cast truncates, 0.756 also shows as 75.
        opacitySeekbar.setProgress((int) (info.getOpacity() * 100));
    }

    @Override
    public int getWidgetId() {
        return widgetId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widget_skin, container, false);
    }

    /**
     * The swatch always updates. The stored color and the preview change only when a WidgetInfo
     * already exists.
     */
    void setTextColor(int which, int color) {
        widgetTextColor.setColor(color);
        WidgetInfo info = widgetInfoRepository.getWidgetInfo(widgetId);
        if (info != null) {
            info.setTextColor(color);
            widgetInfoRepository.setWidgetInfo(info);
            ((WidgetConfigActivity) getActivity()).showPreview(weather, widgetSizes, -1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeatherApplication.getAppComponent(getContext())
                .plus(new WidgetModule())
                .inject(this);

        if (getArguments() != null) {
            widgetId = getArguments().getInt("widget_id", -1);
            widgetInfos = getArguments().getParcelableArrayList("widget_infos");
            widgetSizes = (WidgetSizes) getArguments().getSerializable("widget_size");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((WidgetConfigActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The views exist only from here on. showWeather, bindInfo and the color setters touch
        // bound views, so they must not run before this.
        unbinder = ButterKnife.bind(this, view);
        // A maximum of 100 matches the percent scale used by bindInfo and onStopTrackingTouch.
        opacitySeekbar.setMax(100);
        opacitySeekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void showWeather(Weather weather) {
        this.weather = weather;
        // Each showWeather call builds a fresh adapter, which replaces the previous one and resets
        // the selection to row 0.
        adapter = new HomeWidgetSkinAdapter(widgetInfos, weather, widgetInfoRepository, widgetId);
        adapter.setListener(this);
        // A three-column grid. Orientation 1 is GridLayoutManager.VERTICAL, and the layout is not
        // reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, 1, false));
        recyclerView.setAdapter(adapter);
        WidgetInfo info = widgetInfoRepository.getWidgetInfo(widgetId);
        // With no stored info, a default is built from the selected row, which is 0 on a new
        // adapter. The first listed entry's type and theme id thus become the starting
        // configuration.
        if (info == null) {
            widgetType = widgetInfos.get(adapter.getSelectedPosition()).widgetType();
            info = WidgetInfoFactory.createWidgetInfo(getContext(), widgetId, widgetInfos.get(adapter.getSelectedPosition()).widgetType(), weather.city(), widgetInfos.get(adapter.getSelectedPosition()).themeId());
        }

        // Written back even when it was just read from storage, so that after this line the store
        // holds exactly what bindInfo shows.
        widgetInfoRepository.setWidgetInfo(info);
        bindInfo(info);

        ((WidgetConfigActivity) getActivity()).showPreview(weather, widgetSizes, -1);
    }

    void setBackgroundColor(int which, int color) {
        widgetBackgroundColor.setColor(color);
        WidgetInfo info = widgetInfoRepository.getWidgetInfo(widgetId);
        if (info != null) {
            info.setBgColor(color);
            widgetInfoRepository.setWidgetInfo(info);

            ((WidgetConfigActivity) getActivity()).showPreview(weather, widgetSizes, -1);
        }
    }

    @Override
    public void onSkinSelected(int skinId) {
        WidgetInfo info = widgetInfoRepository.getWidgetInfo(widgetId);

        // A new WidgetInfo is built when none is stored or when the stored type differs from
        // widgetType. Since the adapter has already stored the tapped type, switching to another
        // type gets fresh WidgetInfoFactory defaults, while tapping the same type keeps the stored
        // colors and opacity. For example, with widgetType Widget_4x1_1 and a tap on a
        // Widget_4x2_2 row, the store says Widget_4x2_2, so the info is rebuilt with skinId. If
        // widgetType is still null, the first tap always rebuilds.
        if (info == null || widgetType != info.getType()) {
            widgetType = widgetInfos.get(adapter.getSelectedPosition()).widgetType();
            info = WidgetInfoFactory.createWidgetInfo(getContext(), widgetId, widgetInfos.get(adapter.getSelectedPosition()).widgetType(), weather.city(), skinId);
        }

        widgetInfoRepository.setWidgetInfo(info);
        bindInfo(info);

        ((WidgetConfigActivity) getActivity()).showPreview(weather, widgetSizes, skinId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs presenterProvider, which onCreate's injection has set by this point.
        presenterHelper.initLoader(this, presenterProvider);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saved only when the drag ends, not on each onProgressChanged step, so each gesture
        // causes one write and one preview.
        WidgetInfo info = widgetInfoRepository.getWidgetInfo(widgetId);
        if (info != null) {
            // Progress on the 0–100 scale is stored as a fraction, for example 40 becomes 0.4F.
            info.setOpacity(seekBar.getProgress() / 100F);
            widgetInfoRepository.setWidgetInfo(info);
            ((WidgetConfigActivity) getActivity()).showPreview(weather, widgetSizes, -1);
        }
    }

    @OnClick(R.id.widget_background_color_layout)
    public void showBackgroundColorChooser() {
        b_2 dialog = new b_2(getContext());
        dialog.a(R.array.notif_colors);
        dialog.a(getString(R.string.notif_choose_background_color));
        dialog.a(true);
        dialog.a(OpacityChangeListener.create(this));
        dialog.a();
    }

    @OnClick(R.id.widget_text_color_layout)
    public void showTextColorChooser() {
        b_2 dialog = new b_2(getContext());
        dialog.a(R.array.notif_colors);
        dialog.a(getString(R.string.notif_choose_text_color));
        dialog.a(true);
        dialog.a(ColorChangeListener.create(this));
        dialog.a();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with presenterHelper.onDestroy in onPause, so the binding is redone each time the
        // fragment comes back to the foreground.
        presenterHelper.bindView(this);
    }

    @Override
    public void onPause() {
        presenterHelper.onDestroy();
        super.onPause();
        // adapter is null until showWeather has run. With the listener cleared, taps on the grid
        // no longer write WidgetInfo or call back into this fragment.
        if (adapter != null) {
            adapter.setListener(null);
        }
    }
}
