/*
 * Opens and closes an activity with a circular reveal combined with a slide. Subclasses call
 * setMainView and setRevealView, then prepareReveal. After the first layout the reveal circle
 * grows from a centre point; its end starts the content slide-in, and the slide's end hides the
 * reveal view and calls onTransitionReady. Back runs the reverse: the content slides out, the
 * circle shrinks and the activity finishes with no window animation. The centre comes from the
 * "cx"/"cy" extras when both are present, otherwise from a point 42 dp in from the bottom-right
 * corner.
 */
package com.talrilio.weather360.ui.base;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import com.talrilio.weatherwiz.R;

public abstract class CircularTransitionActivity extends BaseActivity {

    /**
     * Intent extra keys for the reveal centre, read as coordinates within the view.
     */
    public static String EXTRA_CENTER_X = "cx";
    public static String EXTRA_CENTER_Y = "cy";
    @BindView(android.R.id.content)
    View rootView;
    private View contentView = null;
    private View revealView = null;
    private Animator revealAnimator = null;
    private Animation slideAnimation = null;
    private boolean exitRequested = false;

    /**
     * Scales by xdpi / 160 (DENSITY_DEFAULT) and rounds. For example, with xdpi 320 and dp 42 the
     * result is 2 × 42 = 84 px.
     */
    private static float dpToPx(Context context, int dp) {
        float px = Math.round(
                (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * dp
        );
        return px;
    }

    private void startRevealAnimation() {
        int w = rootView.getWidth();
        int h = rootView.getHeight(), x, y;

        if (getIntent().hasExtra(EXTRA_CENTER_X) && getIntent().hasExtra(EXTRA_CENTER_Y)) {
            x = getIntent().getIntExtra(EXTRA_CENTER_X, 0);
            y = getIntent().getIntExtra(EXTRA_CENTER_Y, 0);
        } else {
            // The centre sits 42 dp left of and above the root view's right and bottom edges.
            int halfIcon = (int) dpToPx(this, 42);
            x = rootView.getRight() - halfIcon;
            y = rootView.getBottom() - halfIcon;
        }

        // The radius reaches the farthest corner. For example, w=1080, h=1920, x=996, y=1836 gives
        // hypot(996, 1836) ≈ 2089.
        float revealRadius = (float) Math.hypot(Math.max(x, w - x), Math.max(y, h - y));

        revealAnimator =
                android.view.ViewAnimationUtils.createCircularReveal(revealView, x, y, 0.0F, revealRadius);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.setDuration(400);
        // Made visible before start so the circle is drawn growing from radius 0.
        revealView.setVisibility(View.VISIBLE);

        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Chaining here makes the slide-in start only after the reveal has fully expanded.
                startSlideInAnimation();
            }
        });
        revealAnimator.start();
    }

    private void startSlideInAnimation() {
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.activity_open_translate_from_bottom);
        slideAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                revealView.setVisibility(View.INVISIBLE);
                onTransitionReady();
            }
        });
        contentView.setVisibility(View.VISIBLE);
        contentView.startAnimation(slideAnimation);
    }

    private void startSlideOutAnimation() {
        Animation animation =
                AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.activity_close_translate_to_bottom);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.setVisibility(View.INVISIBLE);
                startRevealOutAnimation();
            }
        });
        contentView.setVisibility(View.VISIBLE);
        revealView.setVisibility(View.VISIBLE);
        contentView.startAnimation(animation);
    }

    /**
     * exitRequested keeps this true once the exit has begun, so repeated back presses start
     * nothing new.
     */
    private boolean isAnimating() {
        return ((revealAnimator != null && revealAnimator.isRunning()) ||
                (slideAnimation != null && !slideAnimation.hasEnded()) || exitRequested);
    }

    private void startRevealOutAnimation() {
        View view = getWindow().getDecorView();
        int w = view.getWidth();
        int h = view.getHeight(), x, y;

        if (getIntent().hasExtra(EXTRA_CENTER_X) && getIntent().hasExtra(EXTRA_CENTER_Y)) {
            x = getIntent().getIntExtra(EXTRA_CENTER_X, 0);
            y = getIntent().getIntExtra(EXTRA_CENTER_Y, 0);
        } else {
            int halfIcon = (int) dpToPx(this, 42);
            // The same 42 dp offset as on opening, here measured from the decor view's width and
            // height.
            x = w - (int) dpToPx(this, 42);
            y = h - (int) dpToPx(this, 42);
        }

        float revealRadius = (float) Math.hypot(Math.max(x, w - x), Math.max(y, h - y));

        // Runs the opening reveal backwards, from full radius to 0, in 300 ms instead of 400.
        Animator animation =
                android.view.ViewAnimationUtils.createCircularReveal(revealView, x, y, revealRadius, 0.0F);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(300);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                revealView.setVisibility(View.INVISIBLE);
                CircularTransitionActivity.this.finish();
                // Called after finish with zero animations so the system closing animation does
                // not play over the reveal.
                CircularTransitionActivity.this.overridePendingTransition(0, 0);
            }
        });
        animation.start();
    }

    protected void setMainView(View contentView) {
        this.contentView = contentView;
    }

    protected void setRevealView(View revealView) {
        this.revealView = revealView;
    }

    protected void prepareReveal() {
        contentView.setVisibility(View.INVISIBLE);
        revealView.setVisibility(View.INVISIBLE);
        // Waits for layout so rootView has a size before the centre and radius are computed. The
        // listener removes itself after its first call, so the reveal runs once; before Jelly Bean
        // the older method name is used.
        ViewTreeObserver vto = revealView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    startRevealAnimation();

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        //noinspection deprecation
                        revealView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        revealView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    protected abstract void onTransitionReady();

    @Override
    public void onBackPressed() {
        // Replaces the default back handling; the activity finishes only when the reveal-out
        // animation ends.
        if (!isAnimating()) {
            startSlideOutAnimation();
            exitRequested = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disables the system enter animation, since the reveal takes its place.
        overridePendingTransition(0, 0);
    }

    /**
     * Empty defaults so the listeners above only need to override onAnimationEnd.
     */
    private abstract static class AnimatorListenerAdapter implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }


    private abstract static class AnimationListenerAdapter implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
