package com.jnj.adf.grid.client.api.support;

import com.jnj.adf.grid.support.system.ADFConfigHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the platform's service context. */
public class ADFServiceContext{
	public enum Keys{GRID}
	private static final Map<Keys,Object> values=new ConcurrentHashMap<>();
	public static String defaultGrid(){
		return ADFConfigHelper.getProperty("adf.grid.default");
	}
	public static void setValue(Keys key,Object value){
		values.put(key,value);
	}
}
