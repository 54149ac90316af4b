package com.lannorel.musicsync;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Decodes image files off the main thread and shows them in an ImageView. The view's tag holds
 * the pending task, so a recycled view can cancel it and a stale result is never shown.
 */
public class AsyncImageLoader extends CancellableAsyncTaskHandler {

    public AsyncImageLoader(int threadCount) {
        super(threadCount);
    }

    public void loadImage(String imagePath, ImageView imageView) {
        ImageLoadTask task = new ImageLoadTask(imagePath, imageView);
        imageView.setTag(task);
        addTask(task);
    }

    /**
     * Decodes one file and posts the bitmap to its view, unless cancelled or the view was given
     * another task meanwhile.
     */
    public class ImageLoadTask extends Task {
        private String imagePath;
        private ImageView imageView;

        ImageLoadTask(String imagePath, ImageView imageView) {
            this.imagePath = imagePath;
            this.imageView = imageView;
        }

        @Override
        protected void doInBackground() {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            imageView.post(() -> {
                if (!isCancelled() && imageView.getTag() == this) {
                    imageView.setTag(null);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }
}
