/*
 * JUnit runner for the selfjoin-tagged scenarios of the SelfJoinTest feature, with pretty console
 * output and a test7.json report.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/SelfJoinTest.feature"},tags="@test_flow_selfjoin",
plugin = { "pretty", "json:target/Destination/test7.json" }, glue = { "com.jnj.adf.cucumber.lang" })
public class SelfJoinTest {

	public SelfJoinTest() {
		
	}

}
