/*
 * Custom LinearLayout that inflates a layout holding an icon and a text, and can be revealed by an
 * animation. showWithAnimation starts the animation and makes the view visible at once. When the
 * animation ends, the ShowListener set through setShowListener, if any, gets onShown. setIcon
 * keeps the resource id so it can be read back later.
 */
package com.talrilio.weather360.ui.intro.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrilio.weatherwiz.R;

/**
 * Circle with an icon and a text, shown with an animation
 */

public class LocationCircle extends LinearLayout {

    @BindView(R.id.location_circle_icon)
    AppCompatImageView icon;

    @BindView(R.id.location_circle_text)
    AppCompatTextView tvText;

    /**
     * Only setIcon sets this, so it stays 0 until the first setIcon call.
     */
    private int iconResourceId;

    private ShowListener showListener;

    public LocationCircle(Context context) {
        super(context);
        init(context);
    }

    public LocationCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here; the layout must be inflated into this view before bind can find
     * the icon and the text.
     */
    private void init(Context context) {
        inflate(context, R.layout.location_circle, this);
        ButterKnife.bind(this);
    }

    public void showWithAnimation(Animation animation) {
        // This replaces any listener already on the Animation, so if the same instance is passed
        // twice it reports only to the latest caller.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (showListener != null) {
                    showListener.onShown();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
        setVisibility(VISIBLE);
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public CharSequence getText() {
        return tvText.getText();
    }

    public void setIcon(int iconResId) {
        icon.setImageResource(iconResId);
        iconResourceId = iconResId;
    }

    public void setShowListener(ShowListener listener) {
        this.showListener = listener;
    }

    /**
     * The int is a string resource id, not a number to display.
     */
    public void setText(int text) {
        tvText.setText(text);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public interface ShowListener {
        void onShown();
    }


}
