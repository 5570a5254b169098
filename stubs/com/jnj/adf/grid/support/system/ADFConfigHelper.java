package com.jnj.adf.grid.support.system;

import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.core.config.Configurator;

/** Stand-in for the platform's settings: adf.properties and log4j2.xml on the classpath. */
public class ADFConfigHelper{
	private static final Properties props=new Properties();
	public static synchronized void initConfig(){
		if(props.isEmpty())try(InputStream in=ADFConfigHelper.class.getResourceAsStream("/adf.properties")){
			props.load(in);
		}catch(Exception e){
			throw new IllegalStateException(e);
		}
	}
	public static void initLog4j(){
		Configurator.initialize(null,"classpath:log4j2.xml");
	}
	public static String getProperty(String key){
		initConfig();
		return props.getProperty(key);
	}
}
