/*
 * Untyped key-value store; put replaces an existing entry, and callers cast what getObject
 * returns, which is null for a missing key.
 */
package com.fenreren.utils;

import java.util.HashMap;

public class Save {

	private HashMap<String, Object> save;
	
	public Save() {
		save = new HashMap<>();
	}
	
	public void put(String key, Object obj) {
		save.put(key, obj);
	}
	
	public Object getObject(String key) {
		if (save.containsKey(key))
			return save.get(key);
		return null;
	}
	
}
