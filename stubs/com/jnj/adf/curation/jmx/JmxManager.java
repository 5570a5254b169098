package com.jnj.adf.curation.jmx;

import java.lang.management.ManagementFactory;
import java.rmi.registry.LocateRegistry;

import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

/** Stand-in for the platform's JmxManager: a JMX connector on localhost, with the JDK's classes. */
public class JmxManager{
	public static void startJMX(int registryPort,int serverPort){
		try{
			LocateRegistry.createRegistry(registryPort);
			JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL("service:jmx:rmi://localhost:"+serverPort+"/jndi/rmi://localhost:"+registryPort+"/jmxrmi"),null,ManagementFactory.getPlatformMBeanServer()).start();
		}catch(Exception e){
			throw new IllegalStateException(e);
		}
	}
}
