/*
 * Downloads an image from a URL on a shared pool of worker threads and decodes it, rounding its
 * corners if asked. It then posts the bitmap to the main thread and sets it on one view (an icon)
 * or two (a cover's back and main). Nothing is cached, so each call fetches again. A failed fetch
 * or decode leaves the views as they were.
 */
package prinerel.sdk.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fetches images off the main thread and sets them on their views on the main thread. */
public class PrinerelImageLoader {

    private static final PrinerelImageLoader instance = new PrinerelImageLoader();

    /**
     * With two threads, at most two downloads run at once; further calls wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static PrinerelImageLoader getInstance() { return instance; }

    public void loadAdIcon(String url, boolean rounded, ImageView view) { load(url, rounded, view); }

    public void loadAdCover(String url, boolean rounded, ImageView back, ImageView main) { load(url, rounded, back, main); }

    private void load(final String url, final boolean rounded, final ImageView... views) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            // URL.openStream also handles file: URLs, and try-with-resources closes the stream
            // even when decoding fails.
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("PrineRel", "no image at " + url, e);
            }
            // decodeStream gives null without throwing for data that is not an image, so only IO
            // errors are logged.
            if (bitmap == null)
                return;
            final Bitmap image = rounded ? round(bitmap) : bitmap;
            // ImageView may be changed only on the main thread, so the bitmap is handed over
            // through a Handler on the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (ImageView view : views)
                    if (view != null)
                        view.setImageBitmap(image);
            });
        });
    }

    private static Bitmap round(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        // The radius is an eighth of the shorter side; for example, 200x100 gives 12.5.
        float radius = Math.min(width, height) / 8f;
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source into the rounded rectangle, and the corners outside it stay
        // transparent in the ARGB_8888 bitmap.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return rounded;
    }
}
