package com.jnj.adf.grid.manager;

import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.client.*;
import com.jnj.adf.PathUtil;
import com.jnj.adf.grid.support.system.ADFConfigHelper;

/** Stand-in for the platform's RegionHelper: one GemFire client cache with a pool to the grid server of the settings. */
public class RegionHelper{
	private static ClientCache cache;
	public static synchronized ClientCache cache(){
		if(cache==null)cache=new ClientCacheFactory().set("log-level","warning").setPdxReadSerialized(true)
			.addPoolServer(ADFConfigHelper.getProperty("adf.grid.host"),Integer.parseInt(ADFConfigHelper.getProperty("adf.grid.port"))).create();
		return cache;
	}
	public static synchronized Region getRegion(String path){
		Region r=cache().getRegion(path);
		return r!=null?r:PathUtil.createPath(path);
	}
	public static synchronized Region proxy(String path){
		Region r=null;
		for(String name:path.substring(1).split("/")){
			Region c=r==null?cache().getRegion(name):r.getSubregion(name);
			ClientRegionFactory f=cache.createClientRegionFactory(ClientRegionShortcut.PROXY);
			r=c!=null?c:r==null?f.create(name):f.createSubregion(r,name);
		}
		return r;
	}
}
