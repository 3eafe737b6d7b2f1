/*
 * Every public loader only builds a RequestOptions and hands it to load, which adds full disk
 * caching and starts the Glide request from the view's context. The corner loaders first pass
 * through cornerOptions, which turns the dp radius into pixels for that view's screen. The blur
 * loader chains a center crop with the private BlurTransformation. That transformation
 * downsamples, then blurs along rows and columns. It names itself to Glide's caches by its id plus
 * radius, so images blurred with different radii are stored apart.
 */
package com.lormelor.hszxproject.helper.imgloader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Loads network images into ImageViews with Glide: as they are (glideLoader), blurred
 * (glideLoaderGs, for header backgrounds), cut to a circle (loaderRounded, for head images) or with
 * rounded corners (radiusLoader, radius in dp). The placeholder shows while loading and the error
 * image when the load fails; a null or empty url shows the error image (or the placeholder when no
 * error image is given).
 */
public class ImageLoader {

    public static void glideLoader(String url, ImageView iv) {
        // Bare options: no placeholder, no error image and no transformation.
        load(url, iv, new RequestOptions());
    }

    public static void glideLoader(String url, int placeholderRes, int errorRes, ImageView iv) {
        load(url, iv, new RequestOptions().placeholder(placeholderRes).error(errorRes));
    }

    /**
     * Gaussian-style blur of the image; radius is the blur radius in pixels of the scaled-down image.
     */
    public static void glideLoaderGs(String url, int placeholderRes, ImageView iv, int radius) {
        // CenterCrop runs before the blur, so the image is first cropped to the view's target
        // size. The blur then returns a bitmap a quarter of that size, which the ImageView scales
        // up.
        load(url, iv, new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new BlurTransformation(radius))));
    }

    public static void loaderRounded(String url, ImageView iv) {
        load(url, iv, new RequestOptions().circleCrop());
    }

    public static void loaderRounded(String url, int placeholderRes, ImageView iv) {
        // The placeholder doubles as the error image.
        load(url, iv, new RequestOptions().placeholder(placeholderRes).error(placeholderRes).circleCrop());
    }

    public static void loaderRounded(String url, int placeholderRes, int errorRes, ImageView iv) {
        load(url, iv, new RequestOptions().placeholder(placeholderRes).error(errorRes).circleCrop());
    }

    public static void radiusLoader(String url, ImageView iv, int radius) {
        // The corner options are built per call because the pixel radius depends on this view's
        // display density.
        load(url, iv, cornerOptions(iv, radius));
    }

    public static void radiusLoader(String url, int placeholderRes, ImageView iv, int radius) {
        load(url, iv, cornerOptions(iv, radius).placeholder(placeholderRes).error(placeholderRes));
    }

    public static void radiusLoader(String url, int placeholderRes, int errorRes, ImageView iv, int radius) {
        load(url, iv, cornerOptions(iv, radius).placeholder(placeholderRes).error(errorRes));
    }

    private static RequestOptions cornerOptions(ImageView iv, int radiusDp) {
        // For example, 8 dp at density 2.75 gives round(22.0) = 22 px. A radius of 0 dp gives 0,
        // which max raises to 1 px.
        int px = Math.max(1, Math.round(radiusDp * iv.getResources().getDisplayMetrics().density));
        // The crop comes first so the corners are cut at the view's edges. Rounding first would
        // round corners that the crop then cuts away.
        return new RequestOptions().transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(px)));
    }

    private static void load(String url, ImageView iv, RequestOptions options) {
        // DiskCacheStrategy.ALL is added to the caller's options, so both the downloaded data and
        // the transformed result are kept on disk.
        Glide.with(iv.getContext())
                .load(url)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    /**
     * Scales the image down by 4 and runs a box blur three times over it (close to a Gaussian blur).
     */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * The id together with radius forms the disk cache key. equals and hashCode use the same
         * two values, so Glide treats two blurs as the same only when their radii match.
         */
        private static final String ID = "com.lormelor.hszxproject.helper.imgloader.BlurTransformation";
        /**
         * A 400x300 image is blurred at 100x75, which cuts the work by about 16 times and makes
         * the blur look four times wider once scaled back up.
         */
        private static final int SAMPLING = 4;
        private final int radius;

        BlurTransformation(int radius) {
            // A radius of zero or less is raised to 1, so each averaging window spans at least
            // three pixels.
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // max keeps at least one pixel for images smaller than the sampling factor.
            int w = Math.max(1, toTransform.getWidth() / SAMPLING);
            int h = Math.max(1, toTransform.getHeight() / SAMPLING);
            // createScaledBitmap returns the source itself when the sizes already match, which is
            // why the recycle below checks for that.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] tmp = new int[w * h];
            // Each pass blurs rows from pixels into tmp, then columns from tmp back into pixels,
            // so the final result always ends up in pixels.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, tmp, w, h, radius, true);
                boxBlur(tmp, pixels, w, h, radius, false);
            }
            // The pooled bitmap may hold old content, but setPixels overwrites all w*h pixels.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            // Only the scaled copy is recycled; toTransform still belongs to Glide.
            if (small != toTransform) {
                small.recycle();
            }
            return result;
        }

        /**
         * One pass of a running-sum box blur along rows (horizontal) or columns, from src to dst.
         */
        private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
            // Swapping lines and len lets one loop serve both directions; index turns (line, i)
            // into a row-major offset.
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                // The first window covers -r..r around position 0, with out-of-range positions
                // clamped to the edge pixel, so count is always 2r+1. With r = 2, it reads src[0]
                // three times, then src[1] and src[2].
                for (int i = -r; i <= r; i++) {
                    int c = src[index(line, clamp(i, len), w, horizontal)];
                    a += c >>> 24; red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
                    count++;
                }
                for (int i = 0; i < len; i++) {
                    // The window then slides one step: the pixel at i-r leaves and the one at
                    // i+r+1 enters, both clamped, so each step costs the same whatever r is. For
                    // example, with r = 1 and blue values 0, 30, 60, the sums are 30, 90 and 150,
                    // giving 10, 30 and 50.
                    dst[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count));
                    int out = src[index(line, clamp(i - r, len), w, horizontal)];
                    int in = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                    // Alpha is read with >>> so the top byte is not sign-extended into a negative
                    // count.
                    a += (in >>> 24) - (out >>> 24);
                    red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                    green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                    blue += (in & 0xff) - (out & 0xff);
                }
            }
        }

        /**
         * Positions past either end repeat the edge pixel, so the borders do not fade toward
         * black.
         */
        private static int clamp(int i, int len) {
            return i < 0 ? 0 : (i >= len ? len - 1 : i);
        }

        /**
         * Horizontal walks along row line; vertical walks down column line with a stride of w.
         */
        private static int index(int line, int i, int w, boolean horizontal) {
            return horizontal ? line * w + i : i * w + line;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius;
        }
    }
}
