/*
 * A dialog with two buttons: one closes it, the other closes it and opens the store screen.
 * ButterKnife wires both buttons in onViewCreated, and the Unbinder it returns is released in
 * onDestroyView, so the click handlers work only between those two callbacks.
 */
package com.talrilio.weather360.ui.store.dialogue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrilio.weather360.ui.base.ActivityNavigator;
import com.talrilio.weather360.ui.store.StoreFragment;
import com.talrilio.weatherwiz.R;

/* Interface to Go to Store and
        close the dialog.
 */
public class GotoStoreDialogue extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_go_to_store, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can detach the click listeners from this view.
        unbinder = ButterKnife.bind(this, view);
        // Clears the window's default background so only the layout's own drawing shows around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.close)
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.go_to_store)
    public void showStore() {
        // Dismisses first so the dialog is not left showing over the store fragment that is opened
        // next.
        dismiss();
        ActivityNavigator.getInstance().showFragment(new StoreFragment());
    }

}
