/*
 * JUnit runner for the invoice-notification-tagged scenarios of the
 * UnityAnspachInvoiceNotification feature, with pretty console output and a test6.json report.
 */
package testcase.cucumber;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = {"src/test/resources/cucumber/UnityAnspachInvoiceNotification.feature"},tags="@test_anspach_invoicenotification_flow",
plugin = { "pretty", "json:target/Destination/test6.json" }, glue = { "com.jnj.adf.cucumber.lang" })

public class UnityAnspachInvoiceNotificationTest {

	public UnityAnspachInvoiceNotificationTest() {
		
	}

}
