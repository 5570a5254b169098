package com.jnj.adf;

import com.gemstone.gemfire.cache.*;
import com.gemstone.gemfire.cache.execute.*;
import com.jnj.adf.grid.manager.RegionHelper;

import java.util.Properties;

/** Stand-in for the platform's PathUtil, and the grid server's path function (stubs/grid.xml): it creates a path, partitioned at its last level, or destroys it. */
public class PathUtil extends FunctionAdapter implements Declarable{
	public static Region createPath(String path){
		call("create",path);
		return RegionHelper.proxy(path);
	}
	public static Region createPath(String gridId,String path,String diskStore){
		return createPath(path);
	}
	public static void deletePath(String path){
		call("delete",path);
		Region r=RegionHelper.cache().getRegion(path);
		if(r!=null)r.localDestroyRegion();
	}
	private static void call(String op,String path){
		FunctionService.onServer(RegionHelper.cache().getDefaultPool()).withArgs(new String[]{op,path}).execute("PathUtil").getResult();
	}
	public void init(Properties props){
	}
	public String getId(){
		return "PathUtil";
	}
	public synchronized void execute(FunctionContext ctx){
		String[] args=(String[])ctx.getArguments();
		Cache cache=CacheFactory.getAnyInstance();
		Region r=cache.getRegion(args[1]);
		if(args[0].equals("delete")&&r!=null)r.destroyRegion();
		if(args[0].equals("create")&&r==null){
			String[] names=args[1].substring(1).split("/");
			for(int i=0;i<names.length;i++){
				Region c=r==null?cache.getRegion(names[0]):r.getSubregion(names[i]);
				RegionFactory f=cache.createRegionFactory(i<names.length-1?RegionShortcut.REPLICATE:RegionShortcut.PARTITION);
				r=c!=null?c:r==null?f.create(names[i]):f.createSubregion(r,names[i]);
			}
		}
		ctx.getResultSender().lastResult(true);
	}
}
