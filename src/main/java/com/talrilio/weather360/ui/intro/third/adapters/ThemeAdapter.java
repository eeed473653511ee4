/*
 * Shows a list of IntroTheme entries, each row with an icon, a title and a mark for the selected
 * row. The adapter owns the selected position. A click in a row's holder reports that theme's id
 * to the optional listener, then moves the mark by rebinding the old and new rows, and
 * onBindViewHolder shows or hides the mark for each row.
 */
package com.talrilio.weather360.ui.intro.third.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrilio.weather360.ui.intro.third.IntroProgressListener;
import com.talrilio.weather360.ui.intro.third.themes.IntroTheme;
import com.talrilio.weatherwiz.R;

import java.util.List;

/**
 * Adapter for the list of intro themes.
 */

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ItemViewHolder> {

    private List<IntroTheme> themes;
    /**
     * Starts as NO_POSITION, so no row shows the mark until a click selects one.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private IntroProgressListener listener;


    public ThemeAdapter(List<IntroTheme> themes) {
        this.themes = themes;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_theme, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // If selected position -> Showing select layout
        if (position == selectedPosition) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        // Populating ui
        holder.themeIcon.setImageResource(themes.get(position).getIconResId());
        holder.themeTitle.setText(themes.get(position).getName());
    }

    /**
     * Inner rather than static, so a click can read the adapter's themes, listener and
     * selectedPosition directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.theme_icon)
        public AppCompatImageView themeIcon;
        @BindView(R.id.theme_title)
        public AppCompatTextView themeTitle;
        @BindView(R.id.selected_mark)
        ImageView selectedMark;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.theme_item_root_layout)
        void onClick() {
            // NO_POSITION means the holder is no longer tied to a row, for example while it is
            // being removed, so the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // The listener hears every click, including one at position 2, which leaves the mark
            // where it was.
            if (listener != null) {
                listener.onIntroProgress(themes.get(position).getId());
            }

            if (position != 2) { // the item at position 2 is never marked as selected
                // Example: the mark is on row 0 and row 3 is clicked, so selectedPosition becomes
                // 3 and rows 0 and 3 are rebound, hiding the mark on 0 and showing it on 3.
                int temp = selectedPosition;
                selectedPosition = position;
                ThemeAdapter.this.notifyItemChanged(temp);
                ThemeAdapter.this.notifyItemChanged(selectedPosition);
            }
        }
    }

    public void setListener(IntroProgressListener listener) {
        this.listener = listener;
    }
}
