/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the image loader that the app hands to the SDK. */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);
}
