/*
 * Submits the asset XML and a large DRL file as one byte task to a single compute node, then logs
 * the status read once afterwards.
 */
package debug.atom;

import com.jnj.adf.curation.ComputeClient;
import com.jnj.adf.grid.utils.LogUtil;

import debug.JobClient;

import java.io.IOException;

public class BigTest{
	public static void main(String[] args) throws IOException{
		String[] args2=args;
		if(args==null || args.length==0){
			args2=new String[]{"-xml","unity/assetAll.xml","-drl","bigfile/big01.drl"};
		}
		byte[] xmlBytes=JobClient.getBytes("unity/assetAll.xml");
		byte[] drlBytes=JobClient.getBytes("bigfile/big01.drl");
		ComputeClient client=new ComputeClient();
        // The fixed id means repeated runs submit under the same job id.
        String jobId="bigJob-01";
        client.connect("workstation.example:2551");
        client.submitByteTask(jobId, xmlBytes, drlBytes, "-type F",1);
        String stt=client.checkJobStatus(jobId);
        LogUtil.getCoreLog().info("Status:"+stt);
        client.close();
	}
}
