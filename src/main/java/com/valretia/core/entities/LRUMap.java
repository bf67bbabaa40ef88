/*
 * Access-ordered LinkedHashMap with a size cap. After each new insertion LinkedHashMap calls
 * removeEldestEntry, which tells the owner's listener and then drops the least recently used entry
 * once the size passes the limit.
 */
package com.valretia.core.entities;

import java.util.LinkedHashMap;
import java.util.Map;

class LRUMap extends LinkedHashMap {
	final int maxSize;
	final LRUCache owner;

	LRUMap(LRUCache lruCache, int capacity, int limit) {
		// With accessOrder set to true, get and put move an entry to the end, so the eldest entry
		// is the least recently used one.
		super(capacity, 0.75f, true);
		owner = lruCache;
		maxSize = limit;
	}

	@Override
	public boolean removeEldestEntry(Map.Entry eldest) {
		// For example, with limit 35 the 36th distinct key makes size 36 > 35, so the eldest entry
		// is reported and then removed.
		if (size() > maxSize) {
			if (owner.listener != null)
				owner.listener.onEvict(eldest.getKey(), eldest.getValue());
			return true;
		}
		return false;
	}
}
