package com.jnj.adf.client.api;

import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.pdx.JSONFormatter;
import com.gemstone.gemfire.pdx.PdxInstance;
import com.jnj.adf.grid.manager.RegionHelper;
import com.jnj.adf.grid.utils.JsonUtils;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Stand-in for the platform's data service: rows of a path, key a JSON string, value a PdxInstance. */
public class ADFService{
	private final String path;
	public ADFService(String path){
		this.path=path;
	}
	public ADFService onPath(String path){
		return new ADFService(path);
	}
	public void put(String keyJson,String valueJson){
		RegionHelper.getRegion(path).put(keyJson,JSONFormatter.fromJSON(valueJson));
	}
	public void removeAll(){
		Region r=RegionHelper.getRegion(path);
		r.removeAll(r.keySetOnServer());
	}
	public List<Map<String,Object>> rows(){
		Region<String,PdxInstance> r=RegionHelper.getRegion(path);
		return r.getAll(r.keySetOnServer()).entrySet().stream().map(e->row(e.getKey(),e.getValue())).collect(Collectors.toList());
	}
	public static Map<String,Object> row(String keyJson,PdxInstance value){
		Map<String,Object> m=JsonUtils.jsonToObject(keyJson,Map.class);
		value.getFieldNames().forEach(f->m.put(f,value.getField(f)));
		return m;
	}
}
