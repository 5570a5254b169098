package com.jnj.adf.grid.utils;

import com.google.gson.Gson;

/** Stand-in for the platform's JsonUtils, on Gson. */
public class JsonUtils{
	public static <T> T jsonToObject(String json,Class<T> type){
		return new Gson().fromJson(json,type);
	}
}
