package com.jnj.adf.connector.adf.function;

/** Stand-in for the platform's WAN shuffle parameters; no columns keeps them all. */
public class WanShuffleParam{
	public String[] fkColumns;
	public String[] columns;
	public int chunkSize=4096;
}
