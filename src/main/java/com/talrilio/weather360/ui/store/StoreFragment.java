/*
 * Store screen listing themes in a three-column grid whose first rows take the full width, with a
 * spinner while loading. The presenter comes from StoreFragmentHelper's loader started in
 * onActivityCreated. It is attached in onResume and detached in onPause. StoreView methods fill
 * the adapter with store themes and the user's showcase items, toggle the spinner and show
 * snackbars. A theme picked in the showcase goes to presenter.purchaseItem.
 */
package com.talrilio.weather360.ui.store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.ui.base.ActivityNavigator;
import com.talrilio.weather360.ui.base.ToolbarFragment;
import com.talrilio.weather360.ui.store.adapter.GridLayoutManagerWrapper;
import com.talrilio.weather360.ui.store.adapter.MyThemesShowcaseAdapter;
import com.talrilio.weather360.ui.store.adapter.StoreAdapter;
import com.talrilio.weather360.ui.store.di.StoreModule;
import com.talrilio.weather360.ui.store.model.StoreThemeViewModel;
import com.talrilio.weather360.ui.store.model.ThemeDownloadInfo;
import com.talrilio.weather360.ui.store.presenter.StoreListPresenter;
import com.talrilio.weatherwiz.R;

import java.util.List;

import javax.inject.Provider;

public class StoreFragment extends ToolbarFragment implements StoreView, MyThemesShowcaseAdapter.ThemeSelectListener
{
    @BindView(R.id.themes_container)
    RecyclerView themesRV;
    @BindView(R.id.store_progress_bar)
    ProgressBar progressBar;

    private StoreAdapter themeAdapter;

    /**
     * Filled in by StoreFragmentHelper's loader callbacks; null until the loader has delivered.
     */
    StoreListPresenter presenter;

    StoreFragmentHelper loaderHelper = new StoreFragmentHelper();
    /**
     * Set by StoreFragmentMembersInjector and passed to the loader that builds the presenter.
     */
    Provider<StoreListPresenter> presenterProvider = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_store, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the helper needs getActivity() for the application context.
        loaderHelper.load(this, presenterProvider);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onResume, so the adapter exists by the time the presenter
        // attaches and pushes data.
        setupThemeGrid();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loaderHelper.bind(this);
    }

    @Override
    public void onPause()
    {
        loaderHelper.unbind();
        super.onPause();
    }

    private void setupThemeGrid()
    {
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        // The first two rows span the whole grid width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // E.g. position 0 or 1 takes all 3 spans, while positions 2, 3 and 4 take 1 span
                // each and share a row.
                switch (position)
                {
                    case 0:
                    case 1:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        themesRV.setLayoutManager(layoutManager);
        // The fragment is passed as the adapter's ThemeSelectListener, so picks come back through
        // bindToolbar.
        themeAdapter = new StoreAdapter(this, getContext());
        themesRV.setAdapter(themeAdapter);
    }


    @Override
    protected void attachView(AppComponent appComponent)
    {
        appComponent.getStoreSubcomponent(new StoreModule()).inject(this);
    }

    @Override
    protected CharSequence getToolbarTitle()
    {
        return getResources().getString(R.string.store_title);
    }

    @Override
    public void bindToolbar(ThemeDownloadInfo themeToBuy)
    {
        // Despite its name, this only forwards the picked theme to the presenter's purchase flow.
        presenter.purchaseItem(themeToBuy);
    }

    @Override
    public void showLoading()
    {
        // The spinner appears only while the grid is empty, so a reload over existing themes does
        // not cover them.
        if (themeAdapter.getThemeCount() == 0)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setThemes(List<StoreThemeViewModel> themes)
    {
        themeAdapter.setThemes(themes);
    }

    @Override
    public void setShowcaseItems(List<ThemeDownloadInfo> themeList)
    {
        themeAdapter.setMyThemes(themeList);
    }

    @Override
    protected void onReady()
    {
        super.onReady();
        // The adapter's listener is cleared after the superclass's own onReady handling.
        themeAdapter.clearListener();
    }

    @Override
    public void showRadarError()
    {
        showSnackbar(R.string.radar_error).show();
    }

    @Override
    public void showRestartDialog()
    {
        showSnackbar(R.string.restart_your_app).setAction(R.string.ok, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // On OK the app restarts its activity through the ActivityNavigator singleton.
                ActivityNavigator.getInstance().restartActivity();
            }
        }).show();
    }
}
