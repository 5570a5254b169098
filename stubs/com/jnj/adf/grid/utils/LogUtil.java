package com.jnj.adf.grid.utils;

import org.apache.logging.log4j.*;
import org.apache.logging.log4j.core.config.Configurator;

/** Stand-in for the platform's LogUtil. */
public class LogUtil{
	public static Logger getCoreLog(){
		return LogManager.getLogger("adf.core");
	}
	public static void modifyLevel(Logger logger,Level level){
		Configurator.setLevel(logger.getName(),level);
	}
}
