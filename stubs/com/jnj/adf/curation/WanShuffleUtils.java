package com.jnj.adf.curation;

import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.execute.ResultCollector;
import com.gemstone.gemfire.pdx.JSONFormatter;
import com.gemstone.gemfire.pdx.PdxInstance;
import com.jnj.adf.client.api.ADFService;
import com.jnj.adf.client.api.JsonObject;
import com.jnj.adf.connector.adf.client.ComputingStreamResultCollector;
import com.jnj.adf.connector.adf.client.WanStreamResultCollector;
import com.jnj.adf.connector.adf.function.PdxKValue;
import com.jnj.adf.connector.adf.function.WanShuffleParam;
import com.jnj.adf.grid.manager.RegionHelper;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** Stand-in for the platform's WAN shuffle: the computing cache is in this JVM, per shuffle key rows by key and an fk index. */
public class WanShuffleUtils{
	private static final Map<String,Map<String,PdxInstance>> rows=new ConcurrentHashMap<>();
	private static final Map<String,Map<String,Set<String>>> index=new ConcurrentHashMap<>();
	private static Map<String,PdxInstance> rows(String key){
		return rows.computeIfAbsent(key,k->new ConcurrentHashMap<>());
	}
	private static Map<String,Set<String>> index(String key){
		return index.computeIfAbsent(key,k->new ConcurrentHashMap<>());
	}
	public static int clear(String key){
		index.remove(key);
		Map<String,PdxInstance> m=rows.remove(key);
		return m==null?0:m.size();
	}
	public static int getDataSize(String key){
		return rows(key).size();
	}
	public static int getIndexSize(String key){
		return index(key).size();
	}
	public static String pdxToFK(Map<String,Object> row,String[] fkColumns){
		StringJoiner fk=new StringJoiner("|");
		for(String c:fkColumns)fk.add(String.valueOf(row.get(c)));
		return fk.toString();
	}
	public static Consumer<WanStreamResultCollector> defaultConsumer(String skey,String path,Map<Integer,String> bucketToServer,int batch,int totalBuckets,CurationContext.WanShuffleStatus stat){
		return coll->coll.chunk.forEach(kv->{
			rows(skey).put(kv.key,kv.value);
			index(skey).computeIfAbsent(pdxToFK(ADFService.row(kv.key,kv.value),coll.fkColumns),k->ConcurrentHashMap.newKeySet()).add(kv.key);
		});
	}
	public static WanStreamResultCollector wanDataShuffle(String path,List<Integer> bucketIds,WanShuffleParam param,Consumer<WanStreamResultCollector> consumer,CurationContext.WanShuffleStatus stat){
		WanStreamResultCollector coll=new WanStreamResultCollector(path,stat);
		coll.fkColumns=param.fkColumns;
		Region<String,PdxInstance> r=RegionHelper.getRegion(path);
		List<String> keys=r.keySetOnServer().stream().filter(k->bucketIds.contains(CurationUtils.bucket(k))).collect(Collectors.toList());
		for(int i=0;i<keys.size();i+=param.chunkSize){
			coll.chunk.clear();
			r.getAll(keys.subList(i,Math.min(keys.size(),i+param.chunkSize))).forEach((k,v)->{
				JsonObject kept=JsonObject.create();
				for(String c:param.columns!=null?param.columns:v.getFieldNames().toArray(new String[0]))kept.append(c,v.getField(c));
				String json=kept.toJson();
				coll.add(new PdxKValue<>(k,JSONFormatter.fromJSON(json)),json.length());
			});
			consumer.accept(coll);
		}
		return coll;
	}
	public static ComputingStreamResultCollector getSubRegionDataByFK(String skey,WanShuffleParam param,Set<String> fkSet,Consumer<ResultCollector> consumer){
		ComputingStreamResultCollector coll=new ComputingStreamResultCollector();
		fkSet.forEach(fk->index(skey).getOrDefault(fk,Collections.emptySet()).forEach(k->coll.addResult(null,new PdxKValue<>(k,rows(skey).get(k)))));
		coll.endResults();
		consumer.accept(coll);
		return coll;
	}
	static List<Map<String,Object>> cachedRows(String key){
		return rows(key).entrySet().stream().map(e->ADFService.row(e.getKey(),e.getValue())).collect(Collectors.toList());
	}
}
