/*
 * JUnit runner for the @test_flow scenarios of the EDMSalesHistoryP01 feature, with pretty console
 * output and a test1.json report.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/EDMSalesHistoryP01.feature"},tags="@test_flow",
plugin = { "pretty", "json:target/Destination/test1.json" }, glue = { "com.jnj.adf.cucumber.lang" })
public class EDMSalesHistoryP01Test {

	public EDMSalesHistoryP01Test() {
		
	}

}
