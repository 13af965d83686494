/*
 * Loads images into views with Glide, in two styles. The singleton's instance methods bind a load
 * to a Context, Activity or Fragment, skip it with a logged error when that owner is missing or
 * finished, and show an error drawable plus a fade-in animation. loadWithPlaceholder, loadRounded
 * and load funnel into loadRoundedWithPlaceholder, which center-crops, rounds corners, cross-fades
 * and swallows exceptions. loadBackground and loadRoundedScaled use their own targets instead.
 */
package com.welvotra.charge.util;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.welvotra.charge.R;
import com.welvotra.charge.ui.view.RoundedCornersTransformation;
import com.zcsy.lib.util.Logger;

/**
 * 图片加载
 *
 */

public class ImageLoader {

    /**
     * Shared by every instance load. The view jumps to alpha 0, then animates from 0.5 to 1 over
     * 200 ms, so it appears half transparent at once rather than fading in from nothing.
     */
    public static ViewPropertyAnimation.Animator fadeInTransition = new ViewPropertyAnimation.Animator() {
        @Override
        public void animate(View view) {
            view.setAlpha(0f);
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
            fadeAnim.setDuration(200);
            fadeAnim.start();
        }
    };

    private String tag = "ImageLoader";
    /**
     * 图片加载，依赖传入的Context
     *
     * @param mContext     这个Context可以是ApplicationContext,ActivityContext或者FragmentContext
     * @param url          图片地址
     * @param imageView    目标imageview
     * @param defaultImage 默认图片
     */
    public void loadWithContext(Context mContext, String url, ImageView imageView, int defaultImage) {
        // An application context makes the request live as long as the app; an activity or
        // fragment context ties it to that owner's lifecycle.
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .error(defaultImage)
                    .animate(fadeInTransition)
                    .into(imageView);
        } else {
            Logger.error(tag, "Picture loading failed,context is null");
        }
    }

    /**
     * 图片加载，依赖Activity
     *
     * @param mActivity    activity
     * @param url          图片地址
     * @param imageView    目标imageview
     * @param defaultImage 默认图片
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadWithActivity(Activity mActivity, String url, ImageView imageView, int defaultImage) {
        // isDestroyed needs API 17, hence the TargetApi mark; the activity itself must be
        // non-null, since it is dereferenced before any check.
        if (!mActivity.isDestroyed()) {
            Glide.with(mActivity)
                    .load(url)
                    .error(defaultImage)
                    .animate(fadeInTransition)
                    .into(imageView);
        } else {
            Logger.error(tag, "Picture loading failed,activity is Destroyed");
        }

    }

    /**
     * 图片加载，依赖v4.app.Fragment
     *
     * @param mFragment    v4.app.Fragment
     * @param url          图片地址
     * @param imageView    目标imageview
     * @param defaultImage 默认图片
     */
    public void loadWithFragment(Fragment mFragment, String url, ImageView imageView, int defaultImage) {
        // Glide refuses fragments that are not attached, so a fragment with no activity is skipped
        // and an error is logged instead.
        if (mFragment != null && mFragment.getActivity() != null) {

            Glide.with(mFragment)
                    .load(url)
                    .error(defaultImage)
                    .animate(fadeInTransition)
                    .into(imageView);
        } else {
            Logger.error(tag, "Picture loading failed,fragment is null");
        }

    }

    /**
     * 图片加载，依赖android.App.Fragment
     *
     * @param mFragment    android.App.Fragment
     * @param url          图片地址
     * @param imageView    目标imageview
     * @param defaultImage 默认图片
     */
    public void loadWithAndroidFragment(android.app.Fragment mFragment, String url, ImageView imageView, int defaultImage) {
        if (mFragment != null && mFragment.getActivity() != null) {

            Glide.with(mFragment)
                    .load(url)
                    .error(defaultImage)
                    .animate(fadeInTransition)
                    .into(imageView);
        } else {
            Logger.error(tag, "Picture loading failed,android.app.Fragment is null");
        }
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when getInstance first touches this
     * class, and class initialization makes that creation happen once.
     */
    private static class Holder {
        private static final ImageLoader INSTANCE = new ImageLoader();
    }

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return ImageLoader.Holder.INSTANCE;
    }


    /**
     * Passes a corner value of 0 along with the placeholder, reusing the rounded path.
     */
    public static void loadWithPlaceholder(ImageView target, String path, Drawable
            placeholderDrawable) {
        loadRoundedWithPlaceholder(target, path, 0, placeholderDrawable);
    }

    public static void loadRounded(ImageView target, String path, int dp) {
        loadRoundedWithPlaceholder(target, path, dp, null);
    }

    /**
     * Chains through loadRounded with 0 and then loadRoundedWithPlaceholder with a null
     * placeholder.
     */
    public static void load(ImageView target, String imgurl) {
        loadRounded(target, imgurl, 0);
    }

    public static void loadBackground(ViewGroup container, String path) {
        // A ViewTarget is used because a ViewGroup is not an ImageView; when the drawable is
        // ready, its current frame becomes the container's background.
        Glide.with(container.getContext()).load(path).into(new ViewTarget<View, GlideDrawable>(container) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                view.setBackground(resource.getCurrent());
            }
        });
    }

    public static void loadRoundedScaled(final ImageView target, String path, int dp, final float aspectRatio) {
        // Loads as a bitmap so the custom target receives a Bitmap; a failed load shows the login
        // background drawable, and exceptions thrown while building the request are printed and
        // dropped.
        try {
            Glide.with(target.getContext())
                    .load(path)

                    .asBitmap()
                    .error(R.drawable.login_bg)
                    .into(new RoundedBitmapTarget(target, dp, aspectRatio));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedWithPlaceholder(ImageView target, String path, int dp, Drawable
            placeholderDrawable) {
        try {
            // CenterCrop runs before the corner transformation, so corners are cut from the
            // already cropped image; a null placeholder means none is shown while loading.
            Glide.with(target.getContext())
                    .load(path)
                    .transform(new BitmapTransformation[]{new CenterCrop(target.getContext()), new
                            RoundedCornersTransformation(target.getContext(), dp)})
                    .placeholder(placeholderDrawable)
                    .crossFade()
                    .into(target);
            // Logs the requested path under the Glide tag right after the request is issued, not
            // after it finishes.
            Log.d("Glide", "Glide加载图片的url = " + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
