/*
 * Lists the file paths of images in the device media store, highest ID first.
 */
package com.peldetra.application.Presentation.Framework.gallery.media;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;

public class MediaScanner {
    public static ArrayList<String> queryImagePaths(Activity context) {
        ArrayList<String> result = new ArrayList<String>();
        try {
            String[] params = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
            // Rows come sorted by _ID ascending; the reverse at the end puts the highest IDs
            // first.
            Cursor mediaCursor =  context.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, params, null, null, MediaStore.Images.Media._ID);

            // A null or empty cursor leaves the list empty.
            if (mediaCursor != null) {
                if (mediaCursor.getCount() > 0) {

                    while (mediaCursor.moveToNext()) {
                        int columnIndex = mediaCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        String path = mediaCursor.getString(columnIndex);
                        result.add(path);
                    }
                }
            }
        }
        catch(Exception e) {
            // Any failure is printed, and the paths read so far are still returned, reversed.
            e.printStackTrace();
        }

        Collections.reverse(result);
        return result;
    }
}
