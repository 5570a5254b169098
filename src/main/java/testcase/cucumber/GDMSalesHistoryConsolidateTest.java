/*
 * JUnit runner for the @test_flow scenarios of the GDMSalesHistoryConsolidate feature, with pretty
 * console output and a test2.json report.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/GDMSalesHistoryConsolidate.feature"},tags="@test_flow",
plugin = { "pretty", "json:target/Destination/test2.json" }, glue = { "com.jnj.adf.cucumber.lang" })
public class GDMSalesHistoryConsolidateTest {

	public GDMSalesHistoryConsolidateTest() {
		
	}

}
