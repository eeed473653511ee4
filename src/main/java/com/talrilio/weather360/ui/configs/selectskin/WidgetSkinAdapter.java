/*
 * RecyclerView adapter for the skin grid. Each position shows the notif_skin_list drawable at an
 * image level equal to its position, plus a mark on the selected position. When setSkins runs, the
 * selection is read from the notification button preference. A preview click writes the top and
 * button preferences from the clicked pair and reports the new style to the listener.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;

public class WidgetSkinAdapter extends RecyclerView.Adapter {

    private final RxPreferences skinPreferences;
    private Weather weather;
    /**
     * Defaults to 0, so the first item is marked until a match is found.
     */
    private int selectedPosition;
    /**
     * Starts empty so getItemCount is 0 before setSkins.
     */
    private List<Pair<NotificationStyle, NotificationStyle>> skinPairs;
    private WidgetSkinAdapter.SkinSelectionListener selectionListener;

    public WidgetSkinAdapter(RxPreferences skinPreferences) {
        this.skinPreferences = skinPreferences;
        skinPairs = new ArrayList<>(0);
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public void setSelectionListener(SkinSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Replaces the list and then recomputes the selection, which also triggers a full rebind.
     */
    public void setSkins(List<Pair<NotificationStyle, NotificationStyle>> skinPairs) {
        this.skinPairs = skinPairs;
        selectCurrentSkin();
    }

    /**
     * Picks the first pair whose second matches the stored button style by identity. For a stored
     * Weekly2 with the presenter's list, that is position 2. With no match, selectedPosition keeps
     * its previous value.
     */
    private void selectCurrentSkin() {
        NotificationStyle selectedStyle = skinPreferences.getNotificationButton().get();
        int position = 0;
        for (Pair<NotificationStyle, NotificationStyle> p : skinPairs) {
            if (selectedStyle == p.second) {
                selectedPosition = position;
                break;
            }
            position++;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return skinPairs.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.skin_preview, parent, false);

        return new WidgetSkinAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        bindItem(holder, position);
    }

    /**
     * Throws when weather is null, so setWeather must come before any binding;
     * SelectSkinFragment.showSkins keeps that order.
     */
    public void bindItem(ItemViewHolder holder, int position) {

        if (weather == null) {
            throw new RuntimeException("Weather should not be null");
        }

        if (position == selectedPosition) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        holder.skinPreview.setImageResource(R.drawable.notif_skin_list);
        // The position is used as the drawable level, so the preview shown depends on the list
        // order matching the drawable's levels.
        holder.skinPreview.setImageLevel(position);
    }

    public interface SkinSelectionListener {

        /**
         * Called when a skin selected
         */
        void onSkinSelected(NotificationStyle notificationStyle);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.config_skin_preview)
        ImageView skinPreview;
        @BindView(R.id.selected_mark)
        ImageView selectedMark;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.config_skin_preview)
        void onClick() {

            // The old selection is saved before it is overwritten, so that item can be rebound to
            // clear its mark.
            int previousSelection = selectedPosition;
            int clickedPosition = getAdapterPosition();
            // Returns early when the holder has no adapter position, with nothing changed.
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clickedPosition;
            Pair<NotificationStyle, NotificationStyle> skin = skinPairs.get(selectedPosition);
            ((com.f2prateek.rx.preferences.Preference) skinPreferences.getNotificationTop()).set(skin.first);
            ((com.f2prateek.rx.preferences.Preference) skinPreferences.getNotificationButton()).set(skin.second);
            // The listener gets the button style read back from the preference, not the pair value
            // directly.
            if (selectionListener != null) {
                selectionListener.onSkinSelected(skinPreferences.getNotificationButton().get());
            }
            // Rebinds only the old and new positions; a click on the already selected item rebinds
            // that one item twice.
            WidgetSkinAdapter.this.notifyItemChanged(previousSelection);
            WidgetSkinAdapter.this.notifyItemChanged(selectedPosition);
        }
    }
}
