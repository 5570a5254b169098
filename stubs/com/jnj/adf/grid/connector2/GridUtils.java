package com.jnj.adf.grid.connector2;

import com.jnj.adf.grid.client.api.support.ADFServiceContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the platform's grid naming: path to grid id; one grid server serves every grid id, so there are no extra names. */
public class GridUtils{
	private static final Map<String,String> paths=new ConcurrentHashMap<>();
	public static void processExtraNaming(){
	}
	public static void addLocalPath(String gridId,String path){
		paths.put(path,gridId);
	}
	public static String getGridIdByPath(String path){
		return paths.getOrDefault(path,ADFServiceContext.defaultGrid());
	}
}
