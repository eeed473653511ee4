/*
 * Loads the installed 4x2 widgets for a view. After the base class attaches the view, attachView
 * subscribes to the installed-widgets use case with Widget_4x2 and registers that subscription
 * through addSubscription. Each list it emits returns through LocationsAction to deliverLocations,
 * which passes it to getView().onLocationsLoaded.
 */
package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.domain.installedwidget.GetInstalledWidgetsUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;

import java.util.ArrayList;

public class WidgetConfig4x2Presenter extends BaseRxPresenter<WidgetConfig4x2Presenter.LocationsListener> {

    private final GetInstalledWidgetsUseCase repository;

    public WidgetConfig4x2Presenter(GetInstalledWidgetsUseCase repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(LocationsListener view) {
        super.attachView(view);
        addSubscription(UseCaseFactory.wrapWithParams(repository).withParams(WidgetSizes.Widget_4x2).asObservable().subscribe(LocationsAction.create(this)));
    }
    /**
     * Reached through LocationsAction once for each list the use case emits.
     */
    void deliverLocations(ArrayList<InstalledWidgetInfo> locations) {
        getView().onLocationsLoaded(locations);
    }

    public interface LocationsListener {
        void onLocationsLoaded(ArrayList<InstalledWidgetInfo> data);
    }
}
