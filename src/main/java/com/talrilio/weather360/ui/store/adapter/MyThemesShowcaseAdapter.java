/*
 * Shows the downloaded themes as a row of preview cards and moves a single selection marker
 * between them, using each ThemeDownloadInfo's downloaded flag as that marker. A tap runs
 * ViewHolder.selectTheme, which shifts the flag through updateSelection, redraws the two affected
 * rows and passes the chosen theme to the ThemeSelectListener. The list is held by reference, so
 * flag changes made here are seen by anyone else holding the same list.
 */
package com.talrilio.weather360.ui.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talrilio.weather360.di2.ViewInflater;
import com.talrilio.weather360.ui.store.model.ThemeDownloadInfo;
import com.talrilio.weatherwiz.R;

import java.util.List;

public class MyThemesShowcaseAdapter extends RecyclerView.Adapter {

    private final List<ThemeDownloadInfo> themes;
    /**
     * Read at tap time and may be null; the selection then still moves, but nothing is notified.
     */
    private ThemeSelectListener listener = null;

    public MyThemesShowcaseAdapter(ThemeSelectListener listener, List<ThemeDownloadInfo> themes) {

        this.themes = themes;
        this.listener = listener;
    }

    /**
     * Clears the first entry whose flag is set, then sets the flag on selectedPos and redraws both
     * rows. Example: flags [false, true, false] and a tap on index 2 clear index 1, set index 2
     * and notify rows 2 and 1. With no flag set, prevSelectedPos stays equal to selectedPos and
     * that row is notified twice. Only the first set flag is cleared; any later ones stay set.
     */
    private void updateSelection(int selectedPos) {

        int prevSelectedPos = selectedPos;
        for (int i = 0; i < themes.size(); i++) {
            ThemeDownloadInfo downloadInfo = themes.get(i);

            if (downloadInfo.getDownloaded()) {
                downloadInfo.setDownloaded(false);
                prevSelectedPos = i;
                break;
            }
        }

        // Throws IndexOutOfBoundsException if selectedPos is outside the list.
        themes.get(selectedPos).setDownloaded(true);

        notifyItemChanged(selectedPos);
        notifyItemChanged(prevSelectedPos);

    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflateView(parent, R.layout.store_my_theme_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTheme((ViewHolder) holder, position);
    }

    public void bindTheme(ViewHolder holder, int position) {
        holder.bind(themes.get(position));
    }

    public interface ThemeSelectListener {
        void bindToolbar(ThemeDownloadInfo themeImagesViewModel);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.preview)
        ImageView preview;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.ic_selected_theme)
        ImageView selectIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ThemeDownloadInfo theme) {

            // Passing the application context ties the image load to the app rather than to the
            // lifecycle of this view's screen.
            Glide.with(itemView.getContext().getApplicationContext())
                    .load(theme.getFile())
                    .placeholder(R.drawable.placeholder_mini)
                    .error(R.drawable.placeholder_mini)
                    .dontAnimate()
                    .centerCrop()
                    .into(preview);

            name.setText(theme.getName());

            if (theme.getDownloaded()) {
                selectIcon.setVisibility(View.VISIBLE);

            } else {
                // GONE rather than INVISIBLE, so the layout reclaims the icon's space.
                selectIcon.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.my_theme)
        public void selectTheme() {
            // The holder has no position while its row is being removed or not yet laid out, and
            // the tap is then ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            updateSelection(getAdapterPosition());

            if (listener != null) {
                // notifyItemChanged does not move rows, so the position read again after
                // updateSelection still names the tapped theme.
                listener.bindToolbar(themes.get(getAdapterPosition()));
            }
        }
    }
}
