/*
 * JUnit runner for the wanShuffle-tagged scenarios in the EDMProductLocationP01 feature, using the
 * glue package's step definitions and writing a JSON report.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/EDMProductLocationP01.feature"},tags="@test_flow_wanShuffle",
plugin = { "pretty", "json:target/Destination/test5.json" }, glue = { "com.jnj.adf.cucumber.lang" })
public class EDMProductLocationTest {

	public EDMProductLocationTest() {
		
	}

}
