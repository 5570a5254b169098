/*
 * Checks that a running compute job can be dropped. It writes one key/value entry into the main
 * path of the long-task definition. It then submits the job through the seed nodes and grid ids
 * set up by JunitTestBase. Finally it polls the status every two seconds until it reports
 * computing, then drops the job and closes the client.
 */
package testcase.junit;

import com.jnj.adf.client.api.ADFService;
import com.jnj.adf.client.api.JsonObject;
import com.jnj.adf.cucumber.utils.TestUtil;
import com.jnj.adf.curation.ComputeClient;
import com.jnj.adf.curation.CurationContext;
import com.jnj.adf.curation.grid.JobStatus;
import com.jnj.adf.grid.utils.JsonUtils;
import com.jnj.adf.grid.utils.LogUtil;
import com.jnj.adf.grid.utils.Util;

import java.util.Map;

import org.junit.Test;

public class ComputingFunctionTest extends JunitTestBase{
	@Test
	public void testDropLongTask(){
		ADFService adf=TestUtil.connect();
		ComputeClient client=ComputeClient.make();
		client.connect(seedNodes);
		String xml="function/longtask.xml";
		String drl="function/longtask.drl";
		// Prepares the definition's paths on the configured data grids and returns the context
		// whose main path receives the seed entry.
		CurationContext context=TestUtil.preparePaths(xml, dataGridIds);
		context.chunkSize=4096;
		String mainPath=context.mainPath;
		JsonObject k=JsonObject.create().append("k", "1");
		JsonObject v=JsonObject.create().append("v", "1");
		adf.onPath(mainPath).put(k.toJson(), v.toJson());
		String jobId="LongTask-"+System.currentTimeMillis();
		// The entry must be on the main path before submission, so the job has data to compute
		// over.
		client.submitTask(jobId, xml, drl, "-type F",2);
		Util.sleep(2000);
		String stt="";
		// The only exit from this loop is the job reporting the computing status.
		while(true){
			String status=client.checkJobStatus(jobId);
			LogUtil.getCoreLog().info(status);
			@SuppressWarnings("unchecked")
			Map<String,String> map=(Map<String,String>)JsonUtils.jsonToObject(status, Map.class);
			stt=map.get("status");
			if(stt.equals(JobStatus.STATUS_COMPUTING())){
				String result=client.dropJob(jobId);
				LogUtil.getCoreLog().info(result);
				client.close();
				break;
			}else{
				Util.sleep(2000);
			}
		}		
	}
	
}
