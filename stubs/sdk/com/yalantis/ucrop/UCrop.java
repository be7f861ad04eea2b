// Stand-in for uCrop (com.yalantis:ucrop): the registry serves only support-library builds, whose start() takes an
// android.support Fragment, not the androidx one the app passes. There is no crop screen here: start() crops the
// source itself (centred, to the asked aspect ratio, scaled down to the asked maximum size), writes the destination,
// and then hands the fragment the result the way uCrop does: onActivityResult(REQUEST_CROP, RESULT_OK, data with
// the output URI), or onActivityResult(REQUEST_CROP, RESULT_ERROR, data with the error) when the image cannot be
// read or written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri sourceUri;
    private final Uri destinationUri;
    private float aspectRatioX;
    private float aspectRatioY;
    private int maxResultWidth;
    private int maxResultHeight;

    private UCrop(Uri source, Uri destination) {
        sourceUri = source;
        destinationUri = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxResultWidth = width;
        maxResultHeight = height;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment) {
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent data = new Intent();
            int resultCode;
            try {
                crop(resolver);
                // Only the output URI goes into the result, unlike uCrop, whose result also
                // carries the crop's aspect ratio, width, height and offsets.
                data.putExtra(EXTRA_OUTPUT_URI, destinationUri);
                resultCode = Activity.RESULT_OK;
            } catch (IOException | RuntimeException e) {
                data.putExtra(EXTRA_ERROR, e);
                resultCode = RESULT_ERROR;
            }
            int code = resultCode;
            mainHandler.post(() -> {
                if (fragment.isAdded()) {
                    fragment.onActivityResult(REQUEST_CROP, code, data);
                }
            });
        }, "ucrop").start();
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    private void crop(ContentResolver resolver) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(resolver, options);
        // Halve while the image stays at least twice the largest size asked for, to spare memory.
        int limit = Math.max(maxResultWidth, maxResultHeight);
        options.inSampleSize = 1;
        while (limit > 0 && Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 2 * limit) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = decode(resolver, options);
        if (source == null) {
            throw new IOException("Cannot decode the image " + sourceUri);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            if (width * aspectRatioY > height * aspectRatioX) {
                width = Math.max(1, Math.round(height * aspectRatioX / aspectRatioY));
            } else {
                height = Math.max(1, Math.round(width * aspectRatioY / aspectRatioX));
            }
        }
        float scale = 1f;
        if (maxResultWidth > 0 && width > maxResultWidth) {
            scale = Math.min(scale, (float) maxResultWidth / width);
        }
        if (maxResultHeight > 0 && height > maxResultHeight) {
            scale = Math.min(scale, (float) maxResultHeight / height);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height, matrix, true);
        String name = destinationUri.getLastPathSegment();
        // The format follows the destination's name: a ".png" ending gives PNG and anything else
        // gives JPEG. uCrop instead writes JPEG unless another format is set through its options.
        Bitmap.CompressFormat format = name != null && name.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = resolver.openOutputStream(destinationUri)) {
            if (out == null || !cropped.compress(format, 90, out)) {
                throw new IOException("Cannot write the image " + destinationUri);
            }
        }
    }

    private Bitmap decode(ContentResolver resolver, BitmapFactory.Options options) throws IOException {
        try (InputStream in = resolver.openInputStream(sourceUri)) {
            if (in == null) {
                throw new IOException("Cannot open the image " + sourceUri);
            }
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
