/*
 * Runs a curation job in process, with default XML and DRL arguments when none are given. It
 * parses the arguments into launcher parameters and loads the definition to create each declared
 * region path. It then connects, clears two shuffle paths and logs their sizes. Finally it
 * optimizes the plan and runs the launcher with the same arguments.
 */
package debug.atom;

import com.jnj.adf.CurationLauncher;
import com.jnj.adf.PathUtil;
import com.jnj.adf.curation.CurationContext;
import com.jnj.adf.curation.CurationDriver;
import com.jnj.adf.curation.CurationUtils;
import com.jnj.adf.curation.WanShuffleUtils;
import com.jnj.adf.grid.utils.LogUtil;

public class AssertAllTest{

	public static void main(String[] args){
		String[] args2=args;
		// A null or empty argument array falls back to the built-in defaults.
		if(args==null || args.length==0){
			args2=new String[]{"-xml","unity/assetAll.xml","-drl","unity/UnityAssetAll.drl"};
		}
		CurationLauncher.LauncherParam param=new CurationLauncher.LauncherParam();
		CurationUtils.parseCommandLine(args2,param);
		CurationLauncher launcher=new CurationLauncher();
		CurationDriver driver=CurationDriver.getInstance();
		CurationContext ctx=driver.loadDefinition(param.getXml(), null);
		//check table path
		ctx.regionDefineIterator().forEachRemaining(def->{
			PathUtil.createPath(def.path);
		});
		CurationLauncher.connect();
		WanShuffleUtils.clear("/mentor/f4220");
		WanShuffleUtils.clear("/mentor/f0116");
		int ds1=WanShuffleUtils.getDataSize("/mentor/f4220");
		int ds2=WanShuffleUtils.getDataSize("/mentor/f0116");
		LogUtil.getCoreLog().info("f4220:{} f0116:{}", ds1,ds2);
		launcher.optimizeCurationPlan(param,true);
		launcher.run(args2);
	}
	
}
