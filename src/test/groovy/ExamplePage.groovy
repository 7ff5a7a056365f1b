import com.kms.katalon.core.configuration.RunConfiguration
import com.kms.katalon.core.webui.driver.DriverFactory

import org.openqa.selenium.By
import org.openqa.selenium.WebDriver

/** Test helpers: open the example page afresh, and capture what a call prints. */
class ExamplePage {
	static WebDriver open() {
		WebDriver driver = DriverFactory.getWebDriver()
		driver.get(new File(RunConfiguration.getProjectDir(), 'example/page.html').toURI().toString())
		return driver
	}

	static String text(String id) {
		return DriverFactory.getWebDriver().findElement(By.id(id)).getText()
	}

	static String printed(Closure call) {
		PrintStream original = System.out
		ByteArrayOutputStream buffer = new ByteArrayOutputStream()
		System.setOut(new PrintStream(buffer, true))
		try {
			call()
		} finally {
			System.setOut(original)
		}
		return buffer.toString()
	}
}
