import com.kms.katalon.core.webui.driver.DriverFactory

import org.openqa.selenium.By

/** Test helpers: read an element's text on the example page, and capture what a call prints. */
class ExamplePage {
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
