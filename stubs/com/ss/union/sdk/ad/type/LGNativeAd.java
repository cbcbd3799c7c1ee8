// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.sdk.ad.type;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

/**
 * A plain native ad: a title, a description, one image without an address and no logo.
 */
public class LGNativeAd {
    public final String title;
    public final String description;
    public final List<Image> imageList = Collections.singletonList(new Image(""));
    public final Bitmap adLogo = null;

    public LGNativeAd(String codeID) {
        // Fixed strings in this stub. The SDK takes the title and description from the ad it
        // served.
        title = "Ohayoo ad";
        description = "Plain stand-in ad for " + codeID;
    }

    public static class Image {
        public final String imageUrl;

        public Image(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
