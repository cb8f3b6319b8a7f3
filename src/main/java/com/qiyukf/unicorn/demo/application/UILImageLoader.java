package com.qiyukf.unicorn.demo.application;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Loads the chat's images with Universal Image Loader, which QiyuKF sets up.
 */
public class UILImageLoader implements UnicornImageLoader {

	@Override
	public Bitmap loadImageSync(String uri, int width, int height) {
		// Blocks the calling thread until the image is loaded; width and height are the target
		// size.
		return ImageLoader.getInstance().loadImageSync(uri, new ImageSize(width, height));
	}
}
