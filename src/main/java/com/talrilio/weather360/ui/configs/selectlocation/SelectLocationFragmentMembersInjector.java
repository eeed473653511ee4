package com.talrilio.weather360.ui.configs.selectlocation;

/**
 * Fills the location fragment's presenterProvider and adapter fields.
 */
public final class SelectLocationFragmentMembersInjector implements b.b_2<SelectLocationFragment> {

    private final e.a.a_2<LocationPresenter> presenterProvider;

    private final e.a.a_2<WidgetLocationAdapter> adapterProvider;

    public SelectLocationFragmentMembersInjector(e.a.a_2<LocationPresenter> presenterProvider,
                                                 e.a.a_2<WidgetLocationAdapter> adapterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void a(SelectLocationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the provider is stored. The presenter itself is created later by the loader.
        instance.presenterProvider = presenterProvider;
        // The adapter is resolved immediately, one per injection.
        instance.adapter = adapterProvider.b();

    }

    public static b.b_2<SelectLocationFragment> create(e.a.a_2<LocationPresenter> presenterProvider,
                                                       e.a.a_2<WidgetLocationAdapter> adapterProvider) {
        return new SelectLocationFragmentMembersInjector(presenterProvider, adapterProvider);
    }
}
