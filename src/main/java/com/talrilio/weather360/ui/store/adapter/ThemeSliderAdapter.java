/*
 * Supplies pages for a swipeable pager, one per entry of slides.getImages(), each an inflated
 * image layout that Glide fills. instantiateItem adds the page to the container and returns the
 * view itself as the page key; isViewFromObject compares keys by identity, and destroyItem removes
 * the view. Until setSlides is called, the count is zero.
 */
package com.talrilio.weather360.ui.store.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrilio.weather360.ui.store.model.ThemeImagesViewModel;
import com.talrilio.weatherwiz.R;

public class ThemeSliderAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater inflater;

    private ThemeImagesViewModel slides = null;

    public ThemeSliderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false, so the container's layout params apply without attaching the
        // view; it is then added exactly once on the next line.
        View imageLayout = inflater.inflate(R.layout.store_theme_slider_image, container, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.store_theme_image);
        container.addView(imageLayout);

        // skipMemoryCache keeps these images out of Glide's memory cache, so revisiting a page
        // loads the image again.
        Glide.with(context)
                .load(slides.getImages().get(position))
                .placeholder(R.drawable.placeholder_big)
                .error(R.drawable.placeholder_big)
                .skipMemoryCache(true)
                .centerCrop()
                .into(imageView);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public void setSlides(ThemeImagesViewModel slides) {
        this.slides = slides;
        // getItemPosition is not overridden, so pages already created keep their current images;
        // the refresh mainly updates the page count.
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null slides gives zero pages, so instantiateItem is not asked to read slides before it
        // is set.
        return slides == null ? 0 : slides.getImages().size();
    }
}
