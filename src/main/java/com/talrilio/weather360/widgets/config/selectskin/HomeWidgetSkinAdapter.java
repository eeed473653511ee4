/*
 * RecyclerView adapter that shows one selectable skin preview for each installed widget entry and
 * records the chosen skin. Each row loads its preview from the entry's preview path with Glide, or
 * from a bundled drawable picked by widget type when the path is empty or the load fails. Tapping
 * a row moves selectedPosition, writes the row's widget type into the stored WidgetInfo for
 * widgetId, and passes the row's theme id to the listener. It then redraws the old and new rows so
 * only one shows the selected mark. selectedPosition starts at 0, so the first row is marked until
 * the user picks another.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.widgets.model.ParcelableInstalledWidgetInfo;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;

public class HomeWidgetSkinAdapter extends RecyclerView.Adapter {
    /**
     * Backing list: the row index equals the list index, and getItemCount returns its size.
     */
    private ArrayList<ParcelableInstalledWidgetInfo> widgets;
    private OnSkinSelectedListener listener;
    private PreferenceStoreImpl widgetInfoRepository;
    private int widgetId;
    /**
     * Index of the marked row. It defaults to 0 and only ItemViewHolder.onClick changes it.
     */
    private int selectedPosition;
    private Weather weather;

    public HomeWidgetSkinAdapter(ArrayList<ParcelableInstalledWidgetInfo> widgets, Weather weather,
            PreferenceStoreImpl widgetInfoRepository, int widgetId) {
        this.widgets = widgets;
        this.weather = weather;
        this.widgetInfoRepository = widgetInfoRepository;
        this.widgetId = widgetId;
    }

    /**
     * Maps a widget type to its bundled preview drawable. Any type without a case of its own falls
     * back to the prev_4x1_19 drawable.
     */
    private int getPreviewResource(WidgetTypes type) {
        int resource;
        switch (type) {
            case Widget_2x1_1:
                resource = R.drawable.prev_2x1_1;
                break;
            case Widget_2x1_2:
                resource = R.drawable.prev_2x1_2;
                break;
            case Widget_2x1_3:
                resource = R.drawable.prev_2x1_3;
                break;
            case Widget_4x1_1:
                resource = R.drawable.prev_4x1_1;
                break;
            case Widget_4x1_2:
                resource = R.drawable.prev_4x1_2;
                break;
            case Widget_4x1_3:
                resource = R.drawable.prev_4x1_3;
                break;
            case Widget_4x1_4:
                resource = R.drawable.prev_4x1_4;
                break;
            case Widget_4x1_12:
                resource = R.drawable.prev_4x1_12;
                break;
            case Widget_4x1_19:
                timber.log.Timber.e("loadPreviewFromResource: prev_4x1_19 - break");
                resource = R.drawable.prev_4x1_19;
                break;
            case Widget_4x2_1_Default:
                resource = R.drawable.prev_4x2_1_default;
                break;
            case Widget_4x2_2:
                resource = R.drawable.prev_4x2_2;
                break;
            case Widget_4x2_5:
                resource = R.drawable.prev_4x2_5;
                break;
            case Widget_4x2_6:
                resource = R.drawable.prev_4x2_6;
                break;
            case Widget_4x2_7:
                resource = R.drawable.prev_4x2_7;
                break;
            case Widget_4x2_8:
                resource = R.drawable.prev_4x2_8;
                break;
            case Widget_4x2_12:
                resource = R.drawable.prev_4x2_12;
                break;
            case Widget_4x2_14:
                resource = R.drawable.prev_4x2_14;
                break;
            case Widget_4x2_15:
                resource = R.drawable.prev_4x2_14;
                break;
            case Widget_4x2_17:
                resource = R.drawable.prev_4x2_17;
                break;
            default:
                resource = R.drawable.prev_4x1_19;
        }
        return resource;
    }

    private void bindPreview(ImageView skinPreview, WidgetTypes type) {
        skinPreview.setImageResource(getPreviewResource(type));
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    /**
     * Inflates skin_preview without attaching it, because RecyclerView adds the row itself.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_preview, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder instances.
        bindItemView((ItemViewHolder) holder, position);
    }

    public void bindItemView(final ItemViewHolder holder, final int position) {

        // The constructor accepts a null Weather, so a missing weather is caught only here, at the
        // first bind.
        if (weather == null) {
            throw new RuntimeException("Weather should not be null");
        }

        // Both branches set the visibility because holders are recycled and may still carry
        // another row's mark state.
        if (position == selectedPosition) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        timber.log.Timber.e("position: %d -- type: %s -- path: %s", position,
                widgets.get(position).widgetType().toString(), widgets.get(position).widgetPreviewPath());
        // TextUtils.isEmpty is true for both null and empty paths, so both use the bundled
        // drawable directly. Any other path goes to Glide.
        if (TextUtils.isEmpty(widgets.get(position).widgetPreviewPath())) {
            bindPreview(holder.skinPreview, widgets.get(
                    position).widgetType());
        } else {
            try {
                Glide.with(holder.skinPreview.getContext())
                        .load(
                                widgets.get(position).widgetPreviewPath())
                        .listener(
                                new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onResourceReady(GlideDrawable arg0, String arg1, Target<GlideDrawable> arg2, boolean arg3, boolean arg4) {
                                        // Returning false leaves it to Glide to put the loaded
                                        // image into the target.
                                        return false;
                                    }

                                    // On a failed load, fall back to the bundled preview.
                                    @Override
                                    public boolean onException(Exception arg0, String arg1, Target<GlideDrawable> arg2, boolean arg3) {
                                        // Loads the type's bundled drawable into the same view.
                                        // Returning true tells Glide the failure is already
                                        // handled.
                                        Glide.with(holder.skinPreview.getContext())
                                                .load(Integer.valueOf(getPreviewResource(widgets.get(position).widgetType()))).into(holder.skinPreview);
                                        return true;
                                    }

                                }
                        )
                        .into(holder.skinPreview);
            } catch (Exception e) {
                timber.log.Timber.e(e.getMessage());
            }
        }
    }

    public void setListener(OnSkinSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.config_skin_preview)
        ImageView skinPreview;
        @BindView(R.id.selected_mark)
        ImageView selectedMark;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(R.color.skin_widget_background);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.config_skin_preview)
        void onClick() {
            // getAdapterPosition is NO_POSITION while the holder is not tied to a current row, for
            // example during a removal, and such taps are dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The previous index is kept so that row can be redrawn without its mark.
            int lastSelectedPosition = selectedPosition;
            selectedPosition = position;
            // Without a listener the mark still moves, but the stored WidgetInfo is left
            // unchanged.
            if (listener != null) {
                WidgetInfo info = widgetInfoRepository.getWidgetInfo(widgetId);
                info.setType(widgets.get(position).widgetType());
                // The new type is stored before the listener runs, so
                // WidgetSkinFragment.onSkinSelected reads the tapped type from the repository.
                widgetInfoRepository.setWidgetInfo(info);
                listener.onSkinSelected(widgets.get(position).themeId());
            }
            // Tapping the already-selected row makes both calls refresh that one row.
            HomeWidgetSkinAdapter.this.notifyItemChanged(lastSelectedPosition);
            HomeWidgetSkinAdapter.this.notifyItemChanged(selectedPosition);
        }
    }

    public interface OnSkinSelectedListener {
        void onSkinSelected(int skinId);
    }
}
