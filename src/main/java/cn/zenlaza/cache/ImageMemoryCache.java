package cn.zenlaza.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class ImageMemoryCache {
	
	//bitmaps evicted from the LRU cache, held by soft reference
	static LinkedHashMap<String, SoftReference<Bitmap>>  softCache;
	//the LRU cache of bitmaps
	BitmapLruCache lruCache;
	
	
	/**
	 * Sets up a 26214400-byte (25 × 1024 × 1024) LRU cache and a soft-reference map of at most 15
	 * entries.
	 */
	public ImageMemoryCache(Context context) {
		lruCache=new BitmapLruCache(this, 26214400);
		softCache=new SoftRefLinkedMap(this, 15, 0.75f, true);
	}

}
