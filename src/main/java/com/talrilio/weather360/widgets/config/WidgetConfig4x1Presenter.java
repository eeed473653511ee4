/*
 * Loads the installed 4x1 widgets for a view: loadWidgets attaches the view, subscribes the use
 * case with the 4x1 size, and routes each result through the deliver action to the view's
 * showWidgets.
 */
package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.domain.installedwidget.GetInstalledWidgetsUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.usecase.UseCaseFactory;

import java.util.ArrayList;

public class WidgetConfig4x1Presenter extends BaseRxPresenter {

    private final GetInstalledWidgetsUseCase useCase;

    public WidgetConfig4x1Presenter(GetInstalledWidgetsUseCase useCase) {
        this.useCase = useCase;
    }

    public interface View2 {
        void showWidgets(ArrayList<InstalledWidgetInfo> widgets);
    }

    public void loadWidgets(View2 view) {
        // Calls the base attachView directly, because the override below forwards to loadWidgets
        // and calling it here would recurse.
        super.attachView(view);

        addSubscription(UseCaseFactory.wrapWithParams(useCase)
                .withParams(WidgetSizes.Widget_4x1)
                .asObservable()
                .subscribe(WidgetConfig4x1DeliverAction.create(this)));
    }

    void deliverWidgets(ArrayList<InstalledWidgetInfo> widgets) {
        ((View2) getView()).showWidgets(widgets);
    }

    @Override public void attachView(Object view) {
        loadWidgets((View2) view);
    }
}
