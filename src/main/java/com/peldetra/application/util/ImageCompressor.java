/*
 * Turns an image file into JPEG bytes at quality 85 after two decodes. The first decode reads only
 * the dimensions, and the second decodes pixels with a sample size meant to bring the longer side
 * near 1080. An undecodable file ends in IOException, not in a null result.
 */
package com.peldetra.application.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public static byte[] compressImage(String imagePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        float maxH = 1080;
        float maxW = 1080;
        // Only the bounds are read here, so the outHeight and outWidth read below are the real
        // dimensions.
        BitmapFactory.decodeFile(imagePath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        int scale = 1;
        // The ratio is truncated; for example, 3000x2000 gives 3000 / 1080 = 2.77, cast to 2.
        // Square images, and any whose longer side is at most 1080, keep scale 1.
        if (actualWidth > actualHeight && actualWidth > maxW) {
            scale = (int) (options.outWidth / maxW);
        } else if (actualWidth < actualHeight && actualHeight > maxH) {
            scale = (int) (options.outHeight / maxH);
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        // This must be reset, or the second decode would again return bounds only and no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // A null bitmap means the file could not be decoded as an image.
        if (bitmap == null) {
            throw new IOException("not an image: " + imagePath);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        byte[] bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

}
