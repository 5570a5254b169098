/*
 * JUnit runner for the @test_flow scenarios of the no-data GDMSalesHistoryView feature, with
 * pretty console output and a test3.json report.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/GDMSalesHistoryView-NoData.feature"},tags="@test_flow",
plugin = { "pretty", "json:target/Destination/test3.json" }, glue = { "com.jnj.adf.cucumber.lang" })
public class GDMSalesHistoryNoDataTest {

	public GDMSalesHistoryNoDataTest() {
		
	}

}
