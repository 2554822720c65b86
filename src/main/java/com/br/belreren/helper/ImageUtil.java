/*
 * Loads images into ImageViews, first trying a file in the images folder named after the URL's
 * last path segment. If that file is missing or will not decode, it starts a LoadImageTask on the
 * thread pool that downloads, decodes and optionally caches the bitmap in an LruCache keyed by the
 * full URL. The task shows a placeholder and a progress view while it runs. It applies its result
 * only if the view's tag is unchanged, so the ImageView must have a tag before a download starts.
 */
package com.br.belreren.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.br.belreren.Config;
import com.br.belreren.Util;
import com.br.belreren.main_app.R;

import java.io.File;
import java.util.Calendar;

public class ImageUtil {

    public static void setImage(ImageView imgView, String imageUrl) {

        // A value of -1 means there is no default resource, and the task then shows a grey
        // placeholder.
        setImage(imgView, imageUrl, -1, null, null, false);
    }

    public static void setImage(ImageView imgView, String imageUrl, int defaultImgResId, View progress, LruCache mMemoryCache, boolean isSmall) {
        String filename = getFileNameFromUrl(imageUrl);
        Bitmap localImage = getLocalImage(filename, isSmall);

        if (localImage != null) {
            imgView.setScaleType(getImageViewScaleType(imgView));

            imgView.setImageBitmap(localImage);

            if (mMemoryCache != null) {
                mMemoryCache.put(imageUrl, localImage);
            }
        } else {
            // This runs when the file is missing or its decode returned null.
            LoadImageTask task = new LoadImageTask(imgView, imageUrl, defaultImgResId, progress, mMemoryCache);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static String getFileNameFromUrl(String imageUrl) {
        // With no slash, lastIndexOf gives -1, so the whole string is kept. A trailing slash gives
        // an empty name, which both paths treat as nothing to load.
        return imageUrl.substring(imageUrl.lastIndexOf("/")+1, imageUrl.length());
    }

    private static ImageView.ScaleType getImageViewScaleType(ImageView imgView) {
        return ImageView.ScaleType.CENTER_CROP;
    }

    private static Bitmap getLocalImage(String filename, boolean isSmall) {
        Bitmap image = null;

        if (!TextUtils.isEmpty(filename)) {
            File file = new File(DirUtil.getImagesFolder(), filename);
            if (file.exists()) {

                Calendar hoje = Calendar.getInstance();
                // Stamps the file with the current time on each read, so its modification time
                // reflects its last use rather than its download.
                file.setLastModified(hoje.getTimeInMillis());

                String imagePath = file.getAbsolutePath();
                image = getImageBitmap(imagePath, isSmall);
            }
        }

        return image;
    }

    private static String getImagePath(String filename) {

        File file = new File(DirUtil.getImagesFolder(), filename);
        if (file.exists()) {
            return file.getAbsolutePath();
        }

        // Returns null if there is no network or the download fails.
        return downloadImage(filename);
    }

    private static Bitmap getImageBitmap(String imagePath) {
        // Downloaded images are always decoded at the small, scaled size.
        return getImageBitmap(imagePath, true);
    }

    private static Bitmap getImageBitmap(String imagePath, boolean isSmall) {

        // A null path, for example from a failed download, yields null, so callers keep the
        // placeholder.
        if (imagePath == null) {
            return null;
        }
        else if (isSmall)
            return getScaledBitmap(imagePath, 210, 210);
        else {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeFile(imagePath, bitmapOptions);
        }
    }

    private static String downloadImage(String url) {
        try {
            if (Util.isNetworkAvailable()) {
                return Config.downloadFile(url, null);
            }
            else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap getScaledBitmap(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // This first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bitmapOptions);

        // Raw height and width of image
        final int imageHeight = bitmapOptions.outHeight;
        final int imageWidth = bitmapOptions.outWidth;
        int inSampleSize = 1;

        // The sample size doubles while halving once more would still leave both sides above the
        // target. For a 1000x800 image with a 210 target, 500 and 400 both pass, giving a size of
        // 2. Then 250 passes but 200 does not, so decoding yields 500x400.
        while ((imageWidth / inSampleSize / 2) > reqWidth && (imageHeight / inSampleSize / 2) > reqHeight) {
            inSampleSize *= 2;
        }

        // Decode bitmap with inSampleSize set
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(imagePath, bitmapOptions);
    }

    /*
    * AsyncTasks
    */
    private static class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
        private ImageView imageView;
        private String imageUrl;
        private int defaultImgResId;
        private View progressBar;
        private LruCache mMemoryCache;
        private String filename;
        private String tag;

        LoadImageTask(ImageView imageView, String imageUrl) {
            this(imageView, imageUrl, -1, null, null);
        }

        LoadImageTask(ImageView imageView, String imageUrl, int defaultImgResId, View progressBar, LruCache mMemoryCache) {
            this.imageView = imageView;
            // The tag is captured now and compared after loading, and a view with no tag makes
            // this line throw.
            this.tag = imageView.getTag().toString();
            this.imageUrl = imageUrl;
            this.defaultImgResId = defaultImgResId;
            this.progressBar = progressBar;
            this.mMemoryCache = mMemoryCache;

            this.filename = getFileNameFromUrl(imageUrl);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // CENTER keeps the placeholder unscaled until the real bitmap replaces it.
            imageView.setImageResource(defaultImgResId == -1 ? R.color.grey_300 : defaultImgResId);

            if (progressBar != null) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            if (TextUtils.isEmpty(filename)) {
                return null;
            }
            else {
                // This runs off the UI thread, and only non-null bitmaps are cached.
                String filePath = downloadImage(imageUrl);
                Bitmap bitmap = getImageBitmap(filePath);

                if (mMemoryCache != null && bitmap != null) {
                    mMemoryCache.put(imageUrl, bitmap);
                }
                return bitmap;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            String newTag = imageView.getTag().toString();
            // If the view was rebound to another item during the download, its tag differs and the
            // result is not shown, though it is still cached.
            if (newTag.equals(tag)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (result != null) {
                    imageView.setImageBitmap(result);

                    // Switches from the placeholder's CENTER to CENTER_CROP, the same scale type
                    // as images loaded from disk.
                    imageView.setScaleType(getImageViewScaleType(imageView));
                }
            }
        }
    } //LoadImageTask
}
