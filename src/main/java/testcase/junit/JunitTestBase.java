/*
 * Shared setup for the JUnit tests. Once per test class it loads configuration and logging,
 * connects, and fills static fields with the compute seed nodes and data-grid ids. Subclasses pass
 * these fields to the compute client and to path preparation.
 */
package testcase.junit;

import com.jnj.adf.cucumber.utils.TestUtil;
import com.jnj.adf.grid.client.api.support.ADFServiceContext;
import com.jnj.adf.grid.connector2.GridUtils;
import com.jnj.adf.grid.support.system.ADFConfigHelper;
import com.jnj.adf.grid.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.junit.BeforeClass;

public class JunitTestBase{
	static String seedNodes;
	/**
	 * setup clears the list before it adds its grid ids.
	 */
	static List<String> dataGridIds=new ArrayList<String>();
	@BeforeClass
	public static void setup(){
		ADFConfigHelper.initConfig();
		ADFConfigHelper.initLog4j();
		TestUtil.connect();
		GridUtils.processExtraNaming();
		seedNodes=ADFConfigHelper.getProperty("testing.compute.seedNode");
		String dataGridIdStr=ADFConfigHelper.getProperty("testing.compute.data-grid");
		// The list is static and survives across test classes in one JVM, so clearing it keeps
		// repeated setup runs from adding duplicates.
		dataGridIds.clear();
		// A missing or empty property falls back to the default grid. Otherwise ids are
		// comma-separated and trimmed, so " g1, g2" becomes [g1, g2].
		if(StringUtils.isEmpty(dataGridIdStr)){
			dataGridIds.add(ADFServiceContext.defaultGrid());
		}else{
			String[] strs=dataGridIdStr.split(",");
			for(String str:strs){
				dataGridIds.add(str.trim());
			}
		}
		LogUtil.getCoreLog().info("Data grid include:{}",dataGridIds);
	}
}
