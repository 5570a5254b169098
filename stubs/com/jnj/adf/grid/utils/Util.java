package com.jnj.adf.grid.utils;

/** Stand-in for the platform's Util. */
public class Util{
	public static void sleep(long millis){
		try{
			Thread.sleep(millis);
		}catch(InterruptedException e){
			Thread.currentThread().interrupt();
		}
	}
}
