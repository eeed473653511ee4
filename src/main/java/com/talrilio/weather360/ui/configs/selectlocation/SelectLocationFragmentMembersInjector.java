/*
 * Fills SelectLocationFragment's injected fields. It stores the presenter provider itself, leaving
 * presenter creation to the loader, and takes one adapter from its provider per injection.
 */
package com.talrilio.weather360.ui.configs.selectlocation;

public final class SelectLocationFragmentMembersInjector implements dagger.MembersInjector<SelectLocationFragment> {

    private final javax.inject.Provider<LocationPresenter> presenterProvider;

    private final javax.inject.Provider<WidgetLocationAdapter> adapterProvider;

    public SelectLocationFragmentMembersInjector(javax.inject.Provider<LocationPresenter> presenterProvider,
                                                 javax.inject.Provider<WidgetLocationAdapter> adapterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(SelectLocationFragment instance) {
        // A null fragment is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is stored, not a presenter, and LocationLoaderManager later passes it to
        // the presenter loader.
        instance.presenterProvider = presenterProvider;
        instance.adapter = adapterProvider.get();

    }

    public static dagger.MembersInjector<SelectLocationFragment> create(javax.inject.Provider<LocationPresenter> presenterProvider,
                                                       javax.inject.Provider<WidgetLocationAdapter> adapterProvider) {
        return new SelectLocationFragmentMembersInjector(presenterProvider, adapterProvider);
    }
}
