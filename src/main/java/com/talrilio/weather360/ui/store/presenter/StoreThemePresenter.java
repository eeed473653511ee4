package com.talrilio.weather360.ui.store.presenter;

import com.talrilio.weather360.domain.cache.IntegerSubject;
import com.talrilio.weather360.domain.repository.store.StoreThemeDetailUseCase;
import com.talrilio.weather360.domain.repository.store.StoreThemeImageUseCase;
import com.talrilio.weather360.domain.theme.ThemeRepository;
import com.talrilio.weather360.domain.usecase.theme.GetThemeUseCase;
import com.talrilio.weather360.mapper.StoreThemeImageMapper;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.store.BuyThemeView;
import com.talrilio.weather360.ui.store.model.StoreThemeViewModel;
import com.talrilio.weather360.ui.store.model.ThemeImagesViewModel;
import com.talrilio.weather360.usecase.UseCaseFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One store theme's screen: shows its preview images, and downloads and applies the theme when
 * it is free or once billing reports its purchase. The theme manager announces
 * the applied theme's id itself.
 */
public class StoreThemePresenter extends BaseRxPresenter<BuyThemeView> {

    private final StoreThemeImageUseCase imageUseCase;
    private final StoreThemeDetailUseCase detailUseCase;
    private final ThemeRepository themeManager;
    private final StoreThemeImageMapper imageMapper;
    private StoreThemeViewModel theme;

    public StoreThemePresenter(StoreThemeImageUseCase imageUseCase, StoreThemeDetailUseCase detailUseCase,
                               ThemeRepository themeManager, StoreThemeImageMapper imageMapper,
                               GetThemeUseCase getThemeUseCase, IntegerSubject appliedTheme) {
        this.imageUseCase = imageUseCase;
        this.detailUseCase = detailUseCase;
        this.themeManager = themeManager;
        this.imageMapper = imageMapper;
    }

    public void loadTheme(StoreThemeViewModel theme) {
        this.theme = theme;
        getView().showTitle(theme.getName());
        getView().showProgress();
        addSubscription(UseCaseFactory.wrapWithParams(imageUseCase).withParams(theme.getId())
                .map(imageMapper)
                .subscribe(this::showImages, this::showError));
    }

    /**
     * The buy button, once the storage permission is held: a free theme is downloaded at once, any
     * other goes to billing, which calls purchaseTheme once the purchase is made.
     */
    public void onPrimaryAction() {
        if (getView().isFreeTheme(theme.getSku())) {
            purchaseTheme();
        } else {
            getView().startPurchase(theme.getSku());
        }
    }

    /**
     * The theme is free or billing reported it bought: fetch its details, then download and apply it.
     */
    public void purchaseTheme() {
        getView().showButtonLoading();
        addSubscription(UseCaseFactory.wrapWithParams(detailUseCase).withParams(theme.getId())
                .asObservable().getObservable()
                .flatMap(detail -> themeManager.applyTheme(detail)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable())
                .subscribe(ignored -> { }, this::showError, this::showApplied));
    }

    void showImages(ThemeImagesViewModel images) {
        if (isViewAttached()) {
            getView().showTheme(images);
            getView().hideProgress();
        }
    }

    void showApplied() {
        if (isViewAttached()) {
            getView().showButtonComplete();
            getView().navigateToMain();
        }
    }

    void showError(Throwable throwable) {
        timber.log.Timber.e(throwable.getMessage());
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showButtonNormal();
        }
    }
}
