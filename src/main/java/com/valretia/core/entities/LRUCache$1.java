package com.valretia.core.entities;

import java.util.LinkedHashMap;
import java.util.Map;

class LRUCache$1 extends LinkedHashMap {
	final int maxSize;
	final LRUCache owner;

	LRUCache$1(LRUCache lruCache, int capacity, int limit) {
		super(36, 0.75f, true);
		owner = lruCache;
		maxSize = 35;
	}

	@Override
	public boolean removeEldestEntry(Map.Entry eldest) {
		// Access order makes the eldest entry the least recently used. Past 35 entries it is
		// reported, then dropped.
		if (size() > maxSize) {
			if (owner.listener != null)
				owner.listener.onEvict(eldest.getKey(), eldest.getValue());
			return true;
		}
		return false;
	}
}
