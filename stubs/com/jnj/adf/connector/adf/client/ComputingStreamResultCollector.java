package com.jnj.adf.connector.adf.client;

import com.gemstone.gemfire.cache.execute.ResultCollector;
import com.gemstone.gemfire.distributed.DistributedMember;
import com.gemstone.gemfire.pdx.JSONFormatter;
import com.gemstone.gemfire.pdx.PdxInstance;
import com.jnj.adf.connector.adf.function.PdxKValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stand-in for the platform's computing cache collector: its result iterates the rows, then null. */
public class ComputingStreamResultCollector implements ResultCollector<PdxKValue<String,PdxInstance>,Object>{
	private final List<PdxKValue<String,PdxInstance>> rows=new ArrayList<>();
	private int receivedRows,receivedBytes;
	public Object getResult(){
		return rows.iterator();
	}
	public Object getResult(long timeout,TimeUnit unit){
		return getResult();
	}
	public void addResult(DistributedMember member,PdxKValue<String,PdxInstance> row){
		rows.add(row);
		receivedRows++;
		receivedBytes+=JSONFormatter.toJSON(row.value).length();
	}
	public void endResults(){
		rows.add(null);
	}
	public void clearResults(){
		rows.clear();
	}
	public int getReceivedRows(){
		return receivedRows;
	}
	public int getReceivedBytes(){
		return receivedBytes;
	}
}
