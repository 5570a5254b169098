/*
 * Reads a definition XML and a DRL rule file from the classpath, submits both as one byte task to
 * a compute cluster, and logs the job status. main builds an instance and calls execute, printing
 * any IOException. execute loads both resources through the static getBytes helper before it
 * connects.
 */
package debug;

import com.jnj.adf.curation.ComputeClient;
import com.jnj.adf.grid.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobClient {
	private static Logger logger=LogManager.getLogger(JobClient.class);

	public static void main(String[] args) {
		JobClient client =new JobClient();
		try {
			client.execute();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
    void execute() throws IOException{
    	byte[] xmlBytes = getBytes("function/ApGI.xml");
        byte[] drlBytes = getBytes("function/ApGIView.drl");
        // The millisecond suffix gives runs started at different milliseconds distinct job ids.
        String jobId="GlacApGI-"+System.currentTimeMillis();
        ComputeClient client=new ComputeClient();
        client.connect("compute-node-1.example:2551,compute-node-2.example:2551");
        client.submitByteTask(jobId, xmlBytes, drlBytes, "-type F", 1);
        // Status is read once right after submission, with no polling, so it shows the job's state
        // at that moment.
        String stt=client.checkJobStatus(jobId);
        LogUtil.getCoreLog().info("Status:"+stt);
        client.close();
    }
    /**
     * Reads a classpath resource fully into a byte array.
     */
    public final static byte[] getBytes(String file) throws IOException{
        URL url=Thread.currentThread().getContextClassLoader().getResource(file);
        logger.info("Load filr :{} from :{}",file,url.toString());
        InputStream in=url.openStream();
        // readAllBytes reads until end of stream, so the whole resource is held in memory.
        byte[] bytes=in.readAllBytes();
        in.close();
        return bytes;
    }   
}
