package com.jnj.adf.curation;

import com.gemstone.gemfire.pdx.JSONFormatter;
import com.gemstone.gemfire.pdx.PdxInstance;
import com.jnj.adf.CurationLauncher;
import com.jnj.adf.client.api.JsonObject;
import com.jnj.adf.connector.adf.function.*;
import com.jnj.adf.curation.actors.rdd.RegionPartition;
import com.jnj.adf.grid.manager.RegionHelper;

import java.io.InputStream;
import java.util.*;

/** Stand-in for the platform's curation utilities. */
public class CurationUtils{
	static final int TOTAL_BUCKETS=113;
	public static void parseCommandLine(String[] args,CurationLauncher.LauncherParam param){
		for(int i=0;i+1<args.length;i+=2){
			if(args[i].equals("-xml"))param.xml=args[i+1];
			if(args[i].equals("-drl"))param.drl=args[i+1];
			if(args[i].equals("-type"))param.type=args[i+1];
		}
	}
	public static RegionMetaData getRegionMetaData(String path){
		Map<Integer,String> servers=new HashMap<>();
		String server=RegionHelper.cache().getDefaultPool().getServers().get(0).toString();
		for(int b=0;b<TOTAL_BUCKETS;b++)servers.put(b,server);
		return new RegionMetaData(servers);
	}
	static int bucket(Object key){
		return Math.abs(key.hashCode()%TOTAL_BUCKETS);
	}
	public static List<RegionPartition> doPartitionPerServer(RegionMetaData meta,int n,int m){
		List<RegionPartition> list=new ArrayList<>();
		for(int p=0;p<n;p++){
			RegionPartition part=new RegionPartition();
			part.partitionId=p;
			for(int g=0;g<m;g++)part.bucketIdsPerServer.add(new ArrayList<>());
			list.add(part);
		}
		for(int b:meta.getBucketToServer().keySet())list.get(b%(n*m)/m).bucketIdsPerServer.get(b%m).add(b);
		return list;
	}
	public static void writeDataChunk(String path,String gridId,WriteChunk chunk){
		Map<String,PdxInstance> rows=new HashMap<>();
		for(PdxKValue<String,Object[]> kv:chunk.getkValueList()){
			JsonObject value=JsonObject.create();
			for(int i=0;i<kv.value.length;i++)value.append(chunk.getColumns()[i],kv.value[i]);
			rows.put(kv.key,JSONFormatter.fromJSON(value.toJson()));
		}
		RegionHelper.getRegion(path).putAll(rows);
	}
	public static byte[] resource(String name){
		try(InputStream in=Thread.currentThread().getContextClassLoader().getResourceAsStream(name)){
			return in.readAllBytes();
		}catch(Exception e){
			throw new IllegalArgumentException("Cannot read "+name,e);
		}
	}
}
