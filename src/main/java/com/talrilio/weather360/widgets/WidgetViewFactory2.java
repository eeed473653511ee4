/*
 * Builds a new view object for a widget id each time createWidgetView is called. The class is
 * chosen from the type stored in that widget's WidgetInfo, or from the widget size alone when
 * nothing is stored. The collaborators given to the constructor are held for the factory's life
 * and handed to the views it builds, so all views from one factory share them. Most views take
 * only the renderer, the preference store, the two mappers and the unit formatter. A few also take
 * the date formatter, the astronomy use case, the billing service, the icon use case or the
 * weather mapper. A stored type with no matching case ends in a RuntimeException.
 */
package com.talrilio.weather360.widgets;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.DateFormatter;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.mapper.WidgetWeatherMapper;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weather360.widgets.views.widget2x1.Widget2x1_1_View;
import com.talrilio.weather360.widgets.views.widget2x1.Widget2x1_2_View;
import com.talrilio.weather360.widgets.views.widget2x1.Widget2x1_3_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_12_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_16_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_18_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_19_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_1_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_20_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_22_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_26_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_2_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_3_View;
import com.talrilio.weather360.widgets.views.widget4x1.Widget4x1_Losangeles;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_10_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_11_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_12_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_14_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_15_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_17_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_1_Default;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_1_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_21_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_23_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_25_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_2_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_3_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_4_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_5_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_8_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_9_View;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_DailyView;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_Monster;
import com.talrilio.weather360.widgets.views.widget4x2.Widget4x2_MoonPhaseView;

import java.util.Locale;

public class WidgetViewFactory2 implements WidgetViewFactory {

    private final Context context;
    /**
     * Every view built here receives this ThemeWidgetRenderer as its third constructor argument.
     */
    private final ThemeWidgetRenderer widgetRepository;
    /**
     * This PreferenceStore is read for each widget's WidgetInfo in createWidgetView and is also
     * passed to every view as its fourth argument.
     */
    private final PreferenceStore widgetDao;
    /**
     * Only Widget4x2_MoonPhaseView and Widget2x1_3_View receive this AstronomyUseCase.
     */
    private final AstronomyUseCase weatherRepository;
    /**
     * Only Widget4x2_MoonPhaseView receives this BillingService.
     */
    private final BillingService moonPhaseProvider;
    /**
     * Only Widget4x2_DailyView receives this WidgetWeatherMapper.
     */
    private final WidgetWeatherMapper configStore;
    /**
     * Only the 2x1_1, 4x1_1 and daily 4x2 views receive the date formatter, including the 2x1 and
     * 4x1 views built in the no-info fallback.
     */
    private final DateFormatter dateFormatter;
    /**
     * Passed to every view, but at different positions, either before or after the two mappers,
     * depending on the view class.
     */
    private UnitFormatter unitFormatter;
    /**
     * Goes to every view together with viewModelMapper, and in every call this mapper comes first
     * of the two.
     */
    private WeatherCurrentConditionMapper currentConditionMapper;
    private WeatherViewModelMapper viewModelMapper;
    /**
     * Only Widget4x2_DailyView receives the icon use case.
     */
    private WeatherIconUseCase weatherIconUseCase;

    /**
     * Stores each collaborator exactly as given, with no null checks. The parameter order puts
     * weatherIconUseCase after configStore, and WidgetViewFactoryFactory passes its arguments in
     * the same order.
     */
    public WidgetViewFactory2(Context context,
                              ThemeWidgetRenderer widgetRepository,
                              PreferenceStore widgetDao,
                              AstronomyUseCase weatherRepository,
                              BillingService moonPhaseProvider,
                              WidgetWeatherMapper configStore,
                              WeatherIconUseCase weatherIconUseCase,
                              DateFormatter dateFormatter,
                              UnitFormatter unitFormatter,
                              WeatherCurrentConditionMapper currentConditionMapper,
                              WeatherViewModelMapper viewModelMapper) {
        this.context = context;
        this.widgetRepository = widgetRepository;
        this.widgetDao = widgetDao;
        this.weatherRepository = weatherRepository;
        this.moonPhaseProvider = moonPhaseProvider;
        this.configStore = configStore;
        this.weatherIconUseCase = weatherIconUseCase;
        this.dateFormatter = dateFormatter;
        this.unitFormatter = unitFormatter;
        this.currentConditionMapper = currentConditionMapper;
        this.viewModelMapper = viewModelMapper;
    }

    /**
     * Reads the widget's WidgetInfo once per call and returns a freshly built view each time.
     * Nothing is cached, so two calls for the same id give two separate objects.
     */
    @Override
    public WidgetBaseView createWidgetView(int widgetId,
                                           WidgetSizes widgetSize) {
        // Whenever info is present, the stored type decides the view and widgetSize is ignored.
        // widgetSize matters only in the fallback below.
        WidgetInfo info = widgetDao.getWidgetInfo(widgetId);
        // No stored info for this widget yet: use the default view of its size
        if (info == null) {
            // The fallback uses the first variant of each size. A new 4x1 widget with no stored
            // info gets Widget4x1_1_View, the same class stored type Widget_4x1_1 would give. The
            // 4x2 fallback is Widget4x2_1_View, not Widget4x2_1_Default.
            switch (widgetSize) {
                case Widget_2x1:
                    return new Widget2x1_1_View(context, widgetId, widgetRepository, widgetDao, dateFormatter, currentConditionMapper, viewModelMapper, unitFormatter);
                case Widget_4x1:
                    return new Widget4x1_1_View(context, widgetId, widgetRepository, widgetDao, dateFormatter, currentConditionMapper, viewModelMapper, unitFormatter);
                case Widget_4x2:
                    return new Widget4x2_1_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            }
        }
        // A null stored type throws NullPointerException at this switch itself. Each case below
        // builds the class for one stored type. Those constructors do not share one parameter
        // order, so any new case must follow its own class's signature.
        switch (info.getType()) {
            case Widget_4x1_1:
                return new Widget4x1_1_View(context, widgetId, widgetRepository, widgetDao, dateFormatter, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x1_2:
                // The 4x1 views 2, 3, 12, 18, 19, 20, 22 and 26 all take the two mappers first and
                // unitFormatter last.
                return new Widget4x1_2_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x1_3:
                return new Widget4x1_3_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x1_4:
                // Type Widget_4x1_4 builds Widget4x1_Losangeles, which takes unitFormatter before
                // the mappers, as Widget4x1_16_View does.
                return new Widget4x1_Losangeles(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x1_12:
                return new Widget4x1_12_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            // Type Widget_4x1_24 builds Widget4x1_16_View, so the number in a type name does not
            // always match the number in its class name.
            case Widget_4x1_24:
                return new Widget4x1_16_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x1_22:
                return new Widget4x1_22_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x1_18:
                return new Widget4x1_18_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x1_19:
                return new Widget4x1_19_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x1_20:
                return new Widget4x1_20_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x1_26:
                return new Widget4x1_26_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);

            // Among the 4x2 views, 1, 2, 3, 4, 5, 8, 14, 15, 17 and 25 take unitFormatter before
            // the mappers. 1_Default, 9, 10, 11, 12, 21, 23 and Monster take it after them.
            case Widget_4x2_1:
                return new Widget4x2_1_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            // Widget_4x2_1 and Widget_4x2_1_Default are separate types with separate view classes,
            // and only Widget_4x2_1 is reachable from the fallback.
            case Widget_4x2_1_Default:
                return new Widget4x2_1_Default(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x2_2:
                return new Widget4x2_2_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_3:
                return new Widget4x2_3_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_4:
                return new Widget4x2_4_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_5:
                return new Widget4x2_5_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_6:
                // The daily view takes the most arguments: the icon use case, the
                // WidgetWeatherMapper, the date formatter and unitFormatter, in that order, before
                // the two mappers.
                return new Widget4x2_DailyView(context, widgetId, widgetRepository, widgetDao, weatherIconUseCase, configStore, dateFormatter, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_7:
                // The moon phase view takes the AstronomyUseCase and the BillingService on top of
                // the common set, ahead of unitFormatter and the mappers.
                return new Widget4x2_MoonPhaseView(context, widgetId, widgetRepository, widgetDao, weatherRepository, moonPhaseProvider, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_8:
                return new Widget4x2_8_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_9:
                return new Widget4x2_9_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x2_10:
                return new Widget4x2_10_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x2_11:
                return new Widget4x2_11_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x2_12:
                return new Widget4x2_12_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x2_14:
                return new Widget4x2_14_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_15:
                return new Widget4x2_15_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_17:
                return new Widget4x2_17_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);
            case Widget_4x2_21:
                return new Widget4x2_21_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            // Type Widget_4x2_16 builds Widget4x2_Monster.
            case Widget_4x2_16:
                return new Widget4x2_Monster(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x2_23:
                return new Widget4x2_23_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_4x2_25:
                return new Widget4x2_25_View(context, widgetId, widgetRepository, widgetDao, unitFormatter, currentConditionMapper, viewModelMapper);

            // Widget_2x1_1 builds the same class, with the same arguments, as the 2x1 fallback
            // above.
            case Widget_2x1_1:
                return new Widget2x1_1_View(context, widgetId, widgetRepository, widgetDao, dateFormatter, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_2x1_2:
                return new Widget2x1_2_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, unitFormatter);
            case Widget_2x1_3:
                // Widget2x1_3_View is the only 2x1 view that receives the AstronomyUseCase, placed
                // between the mappers and unitFormatter.
                return new Widget2x1_3_View(context, widgetId, widgetRepository, widgetDao, currentConditionMapper, viewModelMapper, weatherRepository, unitFormatter);
            default:
                // Reached for any type value with no case above. The message names the type, and
                // the cause is a bare Throwable that carries only a stack trace.
                throw new RuntimeException(String.format(Locale.ENGLISH, "%s RemoteView Type does not exist in factory.", info.getType()), new Throwable());
        }
    }
}
