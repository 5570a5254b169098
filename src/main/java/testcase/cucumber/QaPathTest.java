/*
 * JUnit runner for the qaPaths-tagged scenarios of the QaPathEDMProductLocationP01 feature,
 * writing its JSON report to test9.json.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/QaPathEDMProductLocationP01.feature"},tags="@test_flow_qaPaths",
plugin = { "pretty", "json:target/Destination/test9.json" }, glue = { "com.jnj.adf.cucumber.lang" })
public class QaPathTest {

	public QaPathTest() {
	}
}
