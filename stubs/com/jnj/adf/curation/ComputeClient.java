package com.jnj.adf.curation;

import com.jnj.adf.client.api.JsonObject;
import com.jnj.adf.curation.grid.JobStatus;
import com.jnj.adf.grid.utils.LogUtil;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the platform's compute client. The cluster is a plain stand-in: each job runs on a thread of this JVM through the same curation run. */
public class ComputeClient{
	private final Map<String,String> status=new ConcurrentHashMap<>();
	private final Map<String,Thread> jobs=new ConcurrentHashMap<>();
	private final Set<String> dropped=ConcurrentHashMap.newKeySet();
	public static ComputeClient make(){
		return new ComputeClient();
	}
	public void connect(String seeds){
		LogUtil.getCoreLog().info("Compute cluster seed nodes:{}",seeds);
	}
	public void submitTask(String jobId,String xml,String drl,String args,int n){
		submitByteTask(jobId,CurationUtils.resource(xml),CurationUtils.resource(drl),args,n);
	}
	public void submitByteTask(String jobId,byte[] xmlBytes,byte[] drlBytes,String args,int n){
		setStatus(jobId,JobStatus.STATUS_SUBMITTED(),null);
		Thread job=new Thread(()->{
			try{
				setStatus(jobId,JobStatus.STATUS_COMPUTING(),null);
				CurationDriver driver=CurationDriver.getInstance();
				driver.run(driver.loadDefinition(jobId,xmlBytes),new String(drlBytes),Collections.emptySet());
				setStatus(jobId,JobStatus.STATUS_FINISHED(),null);
			}catch(Throwable e){
				setStatus(jobId,dropped.contains(jobId)?JobStatus.STATUS_DROPPED():JobStatus.STATUS_FAILED(),e.getMessage());
			}
		},jobId);
		jobs.put(jobId,job);
		job.start();
	}
	private void setStatus(String jobId,String stt,String error){
		status.put(jobId,JsonObject.create().append("jobId",jobId).append("status",stt).append("error",error).toJson());
		LogUtil.getCoreLog().info("Job {} {}",jobId,stt);
	}
	public String checkJobStatus(String jobId){
		return status.getOrDefault(jobId,JsonObject.create().append("jobId",jobId).toJson());
	}
	public String dropJob(String jobId){
		dropped.add(jobId);
		jobs.getOrDefault(jobId,new Thread()).interrupt();
		join(jobId);
		return checkJobStatus(jobId);
	}
	public void close(){
		jobs.keySet().forEach(this::join);
	}
	private void join(String jobId){
		try{
			jobs.getOrDefault(jobId,new Thread()).join();
		}catch(InterruptedException e){
			Thread.currentThread().interrupt();
		}
	}
}
