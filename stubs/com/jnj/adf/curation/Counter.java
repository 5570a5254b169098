package com.jnj.adf.curation;

/** Stand-in for the platform's Counter. */
public class Counter{
	public int intCount;
}
