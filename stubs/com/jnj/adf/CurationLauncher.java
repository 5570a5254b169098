package com.jnj.adf;

import com.jnj.adf.connector.adf.client.WanStreamResultCollector;
import com.jnj.adf.connector.adf.function.RegionMetaData;
import com.jnj.adf.connector.adf.function.WanShuffleParam;
import com.jnj.adf.cucumber.utils.TestUtil;
import com.jnj.adf.curation.*;
import com.jnj.adf.grid.utils.LogUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/** Stand-in for the platform's curation launcher: runs a curation in this JVM. */
public class CurationLauncher{
	public static class LauncherParam{
		public String xml,drl,type;
		public String getXml(){
			return xml;
		}
	}
	private final Set<String> shuffled=new HashSet<>();
	public static void connect(){
		TestUtil.connect();
	}
	public void optimizeCurationPlan(LauncherParam param,boolean wanShuffle){
		if(!wanShuffle)return;
		CurationContext ctx=CurationDriver.getInstance().loadDefinition(param.getXml(),null);
		ctx.regionDefineIterator().forEachRemaining(def->{
			if(def.fk==null)return;
			WanShuffleParam p=new WanShuffleParam();
			p.fkColumns=def.fk;
			CurationContext.WanShuffleStatus stat=new CurationContext.WanShuffleStatus();
			WanShuffleUtils.clear(def.path);
			RegionMetaData meta=CurationUtils.getRegionMetaData(def.path);
			Consumer<WanStreamResultCollector> consumer=WanShuffleUtils.defaultConsumer(def.path,def.path,meta.getBucketToServer(),ctx.chunkSize,meta.getTotalBuckets(),stat);
			CurationUtils.doPartitionPerServer(meta,1,1).get(0).bucketIdsPerServer.forEach(b->WanShuffleUtils.wanDataShuffle(def.path,b,p,consumer,stat));
			shuffled.add(def.path);
			LogUtil.getCoreLog().info("Wan shuffled {} rows of {}",stat.rows,def.path);
		});
	}
	public void run(String[] args){
		LauncherParam param=new LauncherParam();
		CurationUtils.parseCommandLine(args,param);
		CurationDriver driver=CurationDriver.getInstance();
		driver.run(driver.loadDefinition(param.xml,null),new String(CurationUtils.resource(param.drl)),shuffled);
	}
}
