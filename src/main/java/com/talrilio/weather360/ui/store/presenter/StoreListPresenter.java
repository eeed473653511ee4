/*
 * The presenter fetches two lists in parallel, each through its own use case and mapper: the store
 * catalogue and the installed themes. Both results are cached in fields so attachView can replay
 * them to a new view. A picked theme is passed by version to a completable use case. All failures
 * go to one handler that logs, hides loading and shows the error view.
 */
package com.talrilio.weather360.ui.store.presenter;

import com.talrilio.weather360.domain.repository.store.StoreThemeListUseCase;
import com.talrilio.weather360.domain.usecase.theme.GetThemeUseCase;
import com.talrilio.weather360.domain.usecase.theme.GetThemesUseCase;
import com.talrilio.weather360.mapper.StoreThemeMapper;
import com.talrilio.weather360.mapper.ThemeMapper;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.store.StoreView;
import com.talrilio.weather360.ui.store.model.StoreThemeViewModel;
import com.talrilio.weather360.ui.store.model.ThemeDownloadInfo;
import com.talrilio.weather360.usecase.UseCaseFactory;

import java.util.List;

/**
 * Loads the store's themes and the installed ones on the first bind, and applies an installed
 * theme picked from the showcase. Loaded lists are kept, so a view attached later shows them too.
 */
public class StoreListPresenter extends BaseRxPresenter<StoreView> {

    private final StoreThemeListUseCase storeThemeListUseCase;
    private final StoreThemeMapper storeThemeMapper;
    private final ThemeMapper themeMapper;
    private final GetThemesUseCase getThemesUseCase;
    private final GetThemeUseCase getThemeUseCase;
    /**
     * Both lists stay null until their first successful load, and attachView replays each one only
     * once it is set.
     */
    private List<StoreThemeViewModel> storeThemes;
    private List<ThemeDownloadInfo> installedThemes;

    public StoreListPresenter(StoreThemeListUseCase storeThemeListUseCase, StoreThemeMapper storeThemeMapper,
                              ThemeMapper themeMapper, GetThemesUseCase getThemesUseCase,
                              GetThemeUseCase getThemeUseCase) {
        this.storeThemeListUseCase = storeThemeListUseCase;
        this.storeThemeMapper = storeThemeMapper;
        this.themeMapper = themeMapper;
        this.getThemesUseCase = getThemesUseCase;
        this.getThemeUseCase = getThemeUseCase;
    }

    @Override
    protected void onViewAttached(StoreView view) {
        loadThemes();
    }

    @Override
    public void attachView(StoreView view) {
        super.attachView(view);
        // This runs after the base attach, so a view that comes back after the loads have finished
        // gets the kept lists without a new request.
        if (storeThemes != null) {
            view.setThemes(storeThemes);
        }
        if (installedThemes != null) {
            view.setShowcaseItems(installedThemes);
        }
    }

    void loadThemes() {
        // The view is called here without an attached check, so this method must run only while a
        // view is attached.
        getView().showLoading();
        // The two subscriptions are independent and may finish in either order. Only the store
        // list result hides the loading indicator.
        addSubscription(UseCaseFactory.wrapWithParams(storeThemeListUseCase).withNoParams()
                .map(storeThemeMapper)
                .subscribe(this::showStoreThemes, this::showError));
        addSubscription(UseCaseFactory.wrapWithParams(getThemesUseCase).withNoParams()
                .map(themeMapper)
                .subscribe(this::showInstalledThemes, this::showError));
    }

    /**
     * Makes the picked installed theme the current one; the app shows it after a restart.
     */
    public void purchaseItem(ThemeDownloadInfo theme) {
        addSubscription(UseCaseFactory.wrapCompletable(getThemeUseCase).execute(theme.getVersion())
                .subscribe(() -> {
                    // The use case may complete after the view has gone, and this check skips the
                    // dialog in that case.
                    if (isViewAttached()) {
                        getView().showRestartDialog();
                    }
                }, this::showError));
    }

    void showStoreThemes(List<StoreThemeViewModel> themes) {
        // The list is cached before the attach check, so a result that arrives while no view is
        // attached is still shown by the next attachView.
        storeThemes = themes;
        if (isViewAttached()) {
            getView().setThemes(themes);
            getView().hideLoading();
        }
    }

    void showInstalledThemes(List<ThemeDownloadInfo> themes) {
        installedThemes = themes;
        if (isViewAttached()) {
            getView().setShowcaseItems(themes);
        }
    }

    /**
     * Both loads and purchaseItem share this handler. A failure in either load therefore hides the
     * indicator and shows the error even while the other load is still running.
     */
    void showError(Throwable throwable) {
        timber.log.Timber.e(throwable.getMessage());
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showRadarError();
        }
    }
}
