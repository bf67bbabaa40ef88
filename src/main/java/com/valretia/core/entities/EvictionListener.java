/*
 * Callback that LRUMap calls with the key and value of an entry just before that entry is dropped.
 */
package com.valretia.core.entities;

public interface EvictionListener {
	void onEvict(Object key, Object value);
};
