package com.jnj.adf.connector.adf.function;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the platform's chunk of rows to write: column names, and per row its key and values. */
public class WriteChunk{
	private String[] columns;
	private final List<PdxKValue<String,Object[]>> kValueList=new ArrayList<>();
	public void setColumns(String[] columns){
		this.columns=columns;
	}
	public String[] getColumns(){
		return columns;
	}
	public void addRow(PdxKValue<String,Object[]> row){
		kValueList.add(row);
	}
	public List<PdxKValue<String,Object[]>> getkValueList(){
		return kValueList;
	}
	public void reset(){
		kValueList.clear();
	}
}
