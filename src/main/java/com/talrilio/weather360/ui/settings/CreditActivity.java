/*
 * Credits screen with a back-arrow toolbar. Tapping the open-source entry opens a dialog that
 * shows license.html from the app assets as formatted, scrollable text. The screen has no injected
 * fields, so inject is left empty.
 */
package com.talrilio.weather360.ui.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.di2.AssetReader;
import com.talrilio.weather360.ui.base.BaseActivity;
import com.talrilio.weatherwiz.R;

public class CreditActivity extends BaseActivity {
    @BindView(R.id.credit_toolbar)
    Toolbar toolbar;

    @Override
    protected void inject(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.open_source_layout)
    public void openLicenseDialog() {
        TextView textView = new TextView(this);
        // Capping the view at twenty lines and adding a scrolling movement method keeps a long
        // license inside the dialog, where it scrolls instead of growing the dialog.
        textView.setMaxLines(20);
        textView.setMovementMethod(new ScrollingMovementMethod());
        int padding = getResources().getDimensionPixelSize(R.dimen.default_margin);
        textView.setPadding(padding, padding, padding, padding);


        String html = AssetReader.readAsset(this, "license.html");
        // If the asset cannot be read, the dialog still opens, with an empty text view.
        if (html != null) {

            // API 24 added the overload that takes flags; older versions only have the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(html));
            }

        }

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.open_source_license);
        builder.setView(textView);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }

}
