package com.jnj.adf.client.api;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the platform's JsonObject: columns in insertion order. */
public class JsonObject{
	private final Map<String,Object> map=new LinkedHashMap<>();
	public static JsonObject create(){
		return new JsonObject();
	}
	public JsonObject append(String key,Object value){
		map.put(key,value);
		return this;
	}
	public JsonObject append(JsonObject other){
		map.putAll(other.map);
		return this;
	}
	public String toJson(){
		return new Gson().toJson(map);
	}
	public Map<String,Object> toMap(){
		return map;
	}
}
