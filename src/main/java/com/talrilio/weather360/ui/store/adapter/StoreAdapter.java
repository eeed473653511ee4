/*
 * Feeds the store screen's list. Row 0 is a horizontal showcase of the user's downloaded themes,
 * row 1 is a fixed header, and each later row is one store theme. getItemViewType maps positions
 * to view types, createHolder maps types to holder classes, and bindHolder fills each holder;
 * getTheme shifts positions by two to index into themes. The inner holders are non-static so they
 * can read the adapter's context, listener and lists. setThemes and setMyThemes replace the two
 * lists and refresh the rows that depend on them.
 */
package com.talrilio.weather360.ui.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talrilio.weather360.AnalyticsTracker;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di2.ViewInflater;
import com.talrilio.weather360.ui.store.BuyThemeActivity;
import com.talrilio.weather360.ui.store.model.StoreThemeViewModel;
import com.talrilio.weather360.ui.store.model.ThemeDownloadInfo;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Starts empty, so the showcase row can bind before setMyThemes runs.
     */
    private List<ThemeDownloadInfo> myThemes = new ArrayList<>();

    /**
     * Starts empty, so the list shows only the showcase and header rows until setThemes is called.
     */
    private List<StoreThemeViewModel> themes = new ArrayList<>();

    /**
     * Handed to each showcase adapter when its row binds; clearListener affects only adapters
     * created after it runs.
     */
    private MyThemesShowcaseAdapter.ThemeSelectListener listener = null;

    public StoreAdapter(MyThemesShowcaseAdapter.ThemeSelectListener listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    // The first two rows are the showcase and the header.
    private StoreThemeViewModel getTheme(int position) {
        // Example: position 2 reads themes.get(0) and position 5 reads themes.get(3). Positions 0
        // and 1 would give a negative index and throw.
        return themes.get(position - 2);
    }

    @Override
    public int getItemCount() {
        // An empty theme list still yields the two fixed rows.
        return themes.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseVH createHolder(ViewGroup parent, int viewType) {

        // View type 2 has no case of its own and falls to the default branch, as does any unknown
        // type.
        switch (viewType) {

            case 3:
                return new HeaderVH(ViewInflater.inflateView(parent, R.layout.store_new_themes_header));

            case 1:
                return new MyThemesShowcaseVH(ViewInflater.inflateView(parent, R.layout.store_my_themes_showcase));

            default:
                return new ThemesVH(ViewInflater.inflateView(parent, R.layout.store_theme_item));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseVH) holder, position);
    }

    public void bindHolder(BaseVH holder, int position) {

        // HeaderVH matches neither branch and has nothing to fill.
        if (holder instanceof ThemesVH) {
            ((ThemesVH) holder).bind(getTheme(position));

        } else if (holder instanceof MyThemesShowcaseVH) {
            ((MyThemesShowcaseVH) holder).bindThemes(myThemes);
        }
    }

    public void setThemes(List<StoreThemeViewModel> themes) {
        this.themes = themes;
        // The list may change size, so every row is rebound rather than a fixed range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        switch (position) {

            case 0:
                return 1;

            case 1:
                return 3;

            default:
                return 2;

        }
    }

    public void clearListener() {
        listener = null;
    }

    public void setMyThemes(List<ThemeDownloadInfo> myThemes) {
        this.myThemes = myThemes;
        // Only row 0, the showcase, displays myThemes, so only that row is redrawn.
        notifyItemChanged(0);
    }

    public int getThemeCount() {
        return themes.size();
    }

    static class BaseVH extends RecyclerView.ViewHolder {

        BaseVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    final class MyThemesShowcaseVH extends BaseVH {

        @BindView(R.id.my_showcase_rv)
        RecyclerView myShowcase;

        /**
         * Created on the first bind only; adding a new decoration on every rebind would stack the
         * spacing.
         */
        private DividerItemDecoration divider = null;

        MyThemesShowcaseVH(View itemView) {
            super(itemView);
        }

        void bindThemes(List<ThemeDownloadInfo> themes) {

            // A fresh layout manager and adapter are set on every bind, so the nested list always
            // shows the list passed in and picks up the adapter's current listener.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            myShowcase.setLayoutManager(layoutManager);
            myShowcase.setAdapter(new MyThemesShowcaseAdapter(listener, themes));

            if (divider == null) {
                divider = new DividerItemDecoration(context, layoutManager.getOrientation());
                divider.setDrawable(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.hor_space_divider));
                myShowcase.addItemDecoration(divider);
            }
        }
    }

    final class ThemesVH extends BaseVH {
        @BindView(R.id.preview)
        ImageView imageView;

        @BindView(R.id.title)
        TextView title;

        ThemesVH(View itemView) {
            super(itemView);
        }

        void bind(StoreThemeViewModel theme) {
            title.setText(theme.getName());

            Glide.with(imageView.getContext())
                    .load(theme.getPreviewImageURL())
                    .placeholder(R.drawable.placeholder_mini)
                    .error(R.drawable.placeholder_mini)
                    .centerCrop()
                    .into(imageView);
        }

        @OnClick(R.id.theme_item)
        void buyTheme() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            StoreThemeViewModel theme = getTheme(getAdapterPosition());
            // Requires the application context to be a WeatherApplication; otherwise the cast
            // throws ClassCastException.
            AnalyticsTracker.trackStoreItem((WeatherApplication) context.getApplicationContext(),
                    theme.getName());

            Intent intent = new Intent(context.getApplicationContext(), BuyThemeActivity.class);
            // The whole view model is passed under the key "theme_bundle".
            intent.putExtra("theme_bundle", theme);

            context.startActivity(intent);

        }
    }

    static class HeaderVH extends BaseVH {

        HeaderVH(View itemView) {
            super(itemView);
        }
    }
}
