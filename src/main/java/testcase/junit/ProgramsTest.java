/*
 * Seeds grid paths with rows, runs a program's main method, then checks the rows on its output
 * path; one test instead checks that a job with an uncompilable rule ends FAILED. The helpers
 * reach the grid through TestUtil.connect(): clear empties paths, put writes one row, and
 * assertRows compares a path's rows ignoring the order of rows and columns.
 */
package testcase.junit;

import com.jnj.adf.client.api.JsonObject;
import com.jnj.adf.cucumber.utils.TestUtil;
import com.jnj.adf.curation.ComputeClient;

import debug.JobClient;
import debug.atom.AssertAllTest;
import debug.atom.BigTest;

import java.util.Arrays;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class ProgramsTest extends JunitTestBase{
	@Test
	public void testJobClient() throws Exception{
		String big="com/gemstone/gemfire/internal/i18n/LocalizedStrings.class";
		// JobClient.getBytes must return exactly the bytes the system class loader reads for this
		// resource.
		Assert.assertArrayEquals(ClassLoader.getSystemResourceAsStream(big).readAllBytes(),JobClient.getBytes(big));
		clear("/ap/gi","/ap/giview");
		put("/ap/gi","invoice","i1","vendor","v1","amount","10");
		put("/ap/gi","invoice","i2","vendor","v2","amount","20");
		JobClient.main(null);
		assertRows("/ap/giview","{amount=10, invoice=i1, vendor=v1}","{amount=20, invoice=i2, vendor=v2}");
	}
	@Test
	public void testBigTest() throws Exception{
		putAssets("/unity/assetcount");
		BigTest.main(null);
		// a1 has serials s1 and s2, a2 only s3, hence the counts 2 and 1.
		assertRows("/unity/assetcount","{asset=a1, serials=2}","{asset=a2, serials=1}");
	}
	@Test
	public void testAssertAllTest(){
		putAssets("/unity/asset");
		AssertAllTest.main(null);
		// Each serial takes its asset's site: s1 and s2 via a1 to S1, s3 via a2 to S2.
		assertRows("/unity/asset","{asset=a1, serial=s1, site=S1}","{asset=a1, serial=s2, site=S1}","{asset=a2, serial=s3, site=S2}");
	}
	@Test
	public void testDrlThatDoesNotCompileFails(){
		ComputeClient client=ComputeClient.make();
		client.submitByteTask("Bad","<curation/>".getBytes(),"rule x when Nothing() then end".getBytes(),"",1);
		client.close();
		Assert.assertTrue(client.checkJobStatus("Bad").matches(".*\"FAILED\",\"error\":\".*Nothing.*"));
	}
	static void putAssets(String out){
		clear("/mentor/f0116","/mentor/f4220",out);
		put("/mentor/f0116","asset","a1","site","S1");
		put("/mentor/f0116","asset","a2","site","S2");
		put("/mentor/f4220","serial","s1","asset","a1");
		put("/mentor/f4220","serial","s2","asset","a1");
		put("/mentor/f4220","serial","s3","asset","a2");
	}
	static void clear(String... paths){
		Arrays.stream(paths).forEach(p->TestUtil.connect().onPath(p).removeAll());
	}
	static void put(String path,String... cv){
		JsonObject v=JsonObject.create();
		// Pairs after the first become value columns, so cv needs an even length; the first pair,
		// e.g. invoice i1, forms the key.
		for(int i=2;i<cv.length;i+=2)v.append(cv[i],cv[i+1]);
		TestUtil.connect().onPath(path).put(JsonObject.create().append(cv[0],cv[1]).toJson(),v.toJson());
	}
	static void assertRows(String path,String... rows){
		// Columns are ordered by name and actual rows are sorted, so expected rows must be given
		// already in sorted order.
		Assert.assertEquals(Arrays.asList(rows),TestUtil.connect().onPath(path).rows().stream().map(r->new TreeMap<>(r).toString()).sorted().collect(Collectors.toList()));
	}
}
