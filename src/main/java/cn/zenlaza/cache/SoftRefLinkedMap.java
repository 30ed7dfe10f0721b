/*
 * Holds soft references to bitmaps in access order; after each put that pushes the size past 15,
 * the least recently used entry is dropped.
 */
package cn.zenlaza.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class SoftRefLinkedMap extends LinkedHashMap<String, SoftReference<Bitmap>> {

	SoftRefLinkedMap(ImageMemoryCache imageMemoryCache,int capacity,float loadFactor,boolean accessOrder){
		super(15, 0.75f,true);
	}
	
	@Override
	public boolean removeEldestEntry(Map.Entry<String, SoftReference<android.graphics.Bitmap>> entry) {
		return size()>15;
	}

}
