package com.jnj.adf.connector.adf.function;

import java.util.Map;

/** Stand-in for the platform's region metadata: the server of each bucket. */
public class RegionMetaData{
	private final Map<Integer,String> bucketToServer;
	public RegionMetaData(Map<Integer,String> bucketToServer){
		this.bucketToServer=bucketToServer;
	}
	public Map<Integer,String> getBucketToServer(){
		return bucketToServer;
	}
	public int getTotalBuckets(){
		return bucketToServer.size();
	}
}
