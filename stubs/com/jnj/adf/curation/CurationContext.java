package com.jnj.adf.curation;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the platform's loaded curation definition. */
public class CurationContext{
	public String mainPath;
	public int chunkSize=4096;
	final List<RegionDefine> defines=new ArrayList<>();
	public Iterator<RegionDefine> regionDefineIterator(){
		return defines.iterator();
	}
	public static class RegionDefine{
		public String path;
		public String[] fk;
	}
	public static class WanShuffleStatus{
		public final AtomicInteger rows=new AtomicInteger();
	}
}
