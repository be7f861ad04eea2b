/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur, using one RenderScript context that
 * the constructor creates and every call to transform(Bitmap) reuses. On API 18 and later, that
 * method copies the input into a mutable ARGB_8888 bitmap and blurs the original into that copy.
 * It then destroys the native allocations and script and recycles the original. On older versions,
 * or when allocation fails, the input bitmap is returned unchanged.
 */
package com.ixvotix.apps.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public class BlurTransform implements Transformation {

    RenderScript rs;

    public BlurTransform(Context context) {
        super();
        rs = RenderScript.create(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap transform(Bitmap bitmap) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Allocation input;
            Allocation output;
            // The copy is the blur target, so its pixels are replaced by the result while the
            // original only supplies input.
            final Bitmap inputBitmap= bitmap.copy(Bitmap.Config.ARGB_8888, true);
            try {
                //Allocate memory for Renderscript to work with
                input = Allocation.createFromBitmap(
                        rs,
                        bitmap,
                        Allocation.MipmapControl.MIPMAP_FULL,
                        Allocation.USAGE_SHARED);
                output = Allocation.createTyped(rs, input.getType());
            } catch (Exception e) {
                Log.w("BlurTransform", "Blur allocation failed", e);
                return bitmap;
            }

            //Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);

            //Set the blur radius
            script.setRadius((float) 20);

            //Start the ScriptIntrinisicBlur
            script.forEach(output);

            //Copy the output to the blurred bitmap
            output.copyTo(inputBitmap);
            input.destroy();
            output.destroy();
            script.destroy();
            // Recycled only after copyTo and the destroys, since the input allocation was created
            // from this bitmap.
            bitmap.recycle();

            return inputBitmap;
        } else {
            return bitmap;
        }

    }

    public String key() {
        return "blur";
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return null;
    }

    @Override
    public void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
    }
}
