/*
 * JUnit runner for the @test_flow scenarios of the GDMSalesHistoryView feature, with pretty
 * console output and a test4.json report.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/GDMSalesHistoryView.feature"},tags="@test_flow",
plugin = { "pretty", "json:target/Destination/test4.json" }, glue = { "com.jnj.adf.cucumber.lang" })
public class GDMSalesHistoryTest {

	public GDMSalesHistoryTest() {
		
	}

}
