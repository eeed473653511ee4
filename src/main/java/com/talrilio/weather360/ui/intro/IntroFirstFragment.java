/*
 * Shows the first intro slide's layout and manages an IntroPresenter through PresenterLoader.
 * attachView injects presenterProvider, onActivityCreated starts the loader that delivers the
 * presenter, onResume attaches this fragment as the presenter's view, and onPause detaches it.
 */
package com.talrilio.weather360.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.ui.base.ToolbarFragment;
import com.talrilio.weatherwiz.R;

import javax.inject.Provider;

public class IntroFirstFragment extends ToolbarFragment implements IntroPresenter.IntroView {

    IntroPresenter presenter;
    PresenterLoader presenterLoader = new PresenterLoader();
    /**
     * Null until injection; load hands it to the loader, so it must be injected by the time
     * onActivityCreated runs.
     */
    Provider<IntroPresenter> presenterProvider = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_intro, container, false);
    }

    @Override
    protected void attachView(AppComponent component) {
        component.getIntroComponent(new IntroModule()).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenterLoader.load(this, presenterProvider);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requires that the loader has already delivered a presenter, because
        // PresenterLoader.attach calls it without a null check.
        presenterLoader.attach(this);
    }

    @Override
    public void onPause() {
        // Detaching before super.onPause mirrors the attach in onResume, so the presenter lets go
        // of the view while the fragment is paused.
        presenterLoader.release();
        super.onPause();
    }
}
