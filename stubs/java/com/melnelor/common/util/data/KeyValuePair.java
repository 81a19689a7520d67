package com.melnelor.common.util.data;

/**
 * Stand-in for the platform's common library: a key and its value, serialised as
 * {"key": ..., "value": ...}.
 */
public class KeyValuePair<K, V> {

	private K key;

	private V value;

	public KeyValuePair(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}
}
