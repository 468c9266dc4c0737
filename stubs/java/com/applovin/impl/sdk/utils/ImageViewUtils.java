// Stand-in for AppLovin's ImageViewUtils (obfuscated member): shows the image in the view; each call is recorded in stubs.Recorder.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import stubs.Recorder;

public class ImageViewUtils {
    public static void b(Uri uri, ImageView view) {
        Recorder.record("ImageViewUtils.b", uri, view);
        view.setImageURI(uri);
    }
}
