/*
 * Builds the list of widgets available for one widget size: it subscribes to
 * ThemeRepository.getThemes, keeps each theme widget whose size matches, then appends fixed
 * built-in entries for the 2x1, 4x1 and 4x2 sizes. buildUseCaseObservable overrides the superclass
 * hook and delegates to loadInstalledWidgets, while the two schedulers go to the superclass
 * constructor.
 */
package com.talrilio.weather360.domain.installedwidget;

import com.talrilio.weather360.domain.entity.Theme;
import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;
import com.talrilio.weather360.domain.entity.widget.ThemeWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNullableByDefault;

import rx.functions.Func1;
import rx.Observable;

public class GetInstalledWidgetsUseCase extends ObservableUseCase<ArrayList<InstalledWidgetInfo>, WidgetSizes> {

    private ThemeRepository themeRepository;

    public GetInstalledWidgetsUseCase(SubscribeScheduler subscribeScheduler,
                                      ObserveScheduler observeScheduler,
                                      ThemeRepository themeRepository) {
        super(subscribeScheduler, observeScheduler);
        this.themeRepository = themeRepository;
    }

    protected Observable<ArrayList<InstalledWidgetInfo>> loadInstalledWidgets(@ParametersAreNullableByDefault final WidgetSizes widgetSizes) {
        // One list is created per loadInstalledWidgets call; the flatMap function captures it and
        // emits it as the result.
        final ArrayList<InstalledWidgetInfo> installedWidgets = new ArrayList<InstalledWidgetInfo>();
        return themeRepository.getThemes().flatMap(new Func1<List<Theme>, Observable<ArrayList<InstalledWidgetInfo>>>() {
            @Override
            public Observable<ArrayList<InstalledWidgetInfo>> call(List<Theme> themes) {
                for (Theme theme : themes) {
                    for (ThemeWidget widget : theme.widgets()) {
                        // Sizes are compared by reference with ==; a null widgetSizes matches only
                        // theme widgets whose size() is also null, and none of the built-in blocks
                        // below.
                        if (widgetSizes == widget.size()) {
                            // Theme entries carry the widget type, the absolute path of its
                            // preview background image and the owning theme's id.
                            installedWidgets.add(InstalledWidgetInfo.create(widget.type(),
                                    widget.previewBackgroundImage().getAbsolutePath(), theme.id()));
                        }
                    }
                }

                // Built-in widgets of this size, not bound to any theme
                if (widgetSizes == WidgetSizes.Widget_2x1) {
                    // Built-in entries use an empty preview path and 0 as the theme id, unlike
                    // theme entries, which carry a real path and the theme's id.
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_2x1_1, "", 0));
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_2x1_2, "", 0));
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_2x1_3, "", 0));
                }

                // Each block adds three entries, so a size other than 2x1, 4x1 or 4x2 gets only
                // the theme-derived entries; e.g. Widget_4x1 with no matching theme widgets yields
                // exactly three.
                if (widgetSizes == WidgetSizes.Widget_4x1) {
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_4x1_1, "", 0));
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_4x1_2, "", 0));
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_4x1_3, "", 0));
                }

                if (widgetSizes == WidgetSizes.Widget_4x2) {
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_4x2_5, "", 0));
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_4x2_6, "", 0));
                    installedWidgets.add(InstalledWidgetInfo.create(WidgetTypes.Widget_4x2_1_Default, "", 0));
                }
                // Wraps the filled list in a single-item Observable, which flatMap merges into the
                // returned stream.
                return Observable.just(installedWidgets);
            }
        });
    }

    @Override
    protected Observable buildUseCaseObservable(@ParametersAreNullableByDefault WidgetSizes parameter) {
        return loadInstalledWidgets(parameter);
    }
}
