package com.jnj.adf.curation.grid;

/** Stand-in for the platform's job status names. */
public class JobStatus{
	public static String STATUS_SUBMITTED(){
		return "SUBMITTED";
	}
	public static String STATUS_COMPUTING(){
		return "COMPUTING";
	}
	public static String STATUS_FINISHED(){
		return "FINISHED";
	}
	public static String STATUS_FAILED(){
		return "FAILED";
	}
	public static String STATUS_DROPPED(){
		return "DROPPED";
	}
}
