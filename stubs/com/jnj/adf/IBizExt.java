package com.jnj.adf;

import java.util.ServiceLoader;

/** Stand-in for the platform's extension lookup: the first implementation registered with ServiceLoader, else null. */
public class IBizExt{
	public static <T> T lookup(Class<T> type){
		return ServiceLoader.load(type).findFirst().orElse(null);
	}
}
