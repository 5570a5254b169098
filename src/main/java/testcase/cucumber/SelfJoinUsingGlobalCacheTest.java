/*
 * JUnit runner for the selfjoin-tagged scenarios of the SelfJoinUsingGlobalCacheTest feature. It
 * shares its tag with SelfJoinTest but writes to test8.json.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/SelfJoinUsingGlobalCacheTest.feature"},tags="@test_flow_selfjoin",
plugin = { "pretty", "json:target/Destination/test8.json" }, glue = { "com.jnj.adf.cucumber.lang" })
public class SelfJoinUsingGlobalCacheTest {

	public SelfJoinUsingGlobalCacheTest() {
		
	}

}
