package com.jnj.adf.connector.adf.client;

import com.gemstone.gemfire.pdx.PdxInstance;
import com.jnj.adf.connector.adf.function.PdxKValue;
import com.jnj.adf.curation.CurationContext;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the platform's WAN stream collector: the chunk handed on, its fk columns, the rows and bytes received. */
public class WanStreamResultCollector{
	public int receivedRows;
	private int receivedBytes;
	public String[] fkColumns;
	public final List<PdxKValue<String,PdxInstance>> chunk=new ArrayList<>();
	private final CurationContext.WanShuffleStatus stat;
	public WanStreamResultCollector(String path,CurationContext.WanShuffleStatus stat){
		this.stat=stat;
	}
	public void add(PdxKValue<String,PdxInstance> row,int bytes){
		chunk.add(row);
		receivedRows++;
		receivedBytes+=bytes;
		stat.rows.incrementAndGet();
	}
	public int getReceivedBytes(){
		return receivedBytes;
	}
}
