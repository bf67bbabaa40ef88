/*
 * Least-recently-used cache of up to 35 entries built on LRUMap. Both get and put refresh an
 * entry's recency, and an optional listener is told about each eviction before the entry leaves.
 */
package com.valretia.core.entities;

import java.util.Collection;
import java.util.Map;

public final class LRUCache {
	private Map cache;

	public LRUCache() {
		// Initial capacity 36 with an eviction limit of 35: the map may hold 36 entries for a
		// moment before the eldest is removed.
		cache = new LRUMap(this,36,35);
	}

	public final void put(Object key, Object value) {
		cache.put(key, value);
	}

	public final Object get(Object key) {
		return cache.get(key);
	}

	public final Collection values() {
		return cache.values();
	}

	/**
	 * Package-private so that LRUMap can read it; when it is null, evictions happen without any
	 * notice.
	 */
	EvictionListener listener;

	public final void setListener(EvictionListener listener) {
		this.listener = listener;
	}
}
