package com.jnj.adf.curation.actors.rdd;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the platform's region partition: its groups of bucket ids. */
public class RegionPartition{
	public int partitionId;
	public final List<List<Integer>> bucketIdsPerServer=new ArrayList<>();
}
