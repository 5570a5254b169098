package com.jnj.adf.connector.adf.function;

/** Stand-in for the platform's key and value pair of a row. */
public class PdxKValue<K,V>{
	public final K key;
	public final V value;
	public PdxKValue(K key,V value){
		this.key=key;
		this.value=value;
	}
}
