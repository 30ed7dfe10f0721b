/*
 * Caches bitmaps by key in an LRU cache whose size counts bytes (row bytes times height), and
 * hands each removed or replaced bitmap to ImageMemoryCache's shared soft-reference map.
 */
package cn.zenlaza.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.lang.ref.SoftReference;

final class BitmapLruCache extends LruCache<String, Bitmap> {
	
	BitmapLruCache(ImageMemoryCache imageMemoryCache,int maxSize) {
		super(26214400);
	}
	@Override
	public int sizeOf(String key,Bitmap bitmap){
		return bitmap==null? 0:bitmap.getRowBytes()*bitmap.getHeight();
	}
	
	protected void entryRemoved(boolean evicted,String key,Bitmap oldValue,Bitmap newValue){
		if(oldValue!=null){
			ImageMemoryCache.softCache.put(key, new SoftReference<Bitmap>(oldValue));
		}
	}

}
