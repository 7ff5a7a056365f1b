// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.webui.common

import com.kms.katalon.core.testobject.TestObject
import com.kms.katalon.core.webui.driver.DriverFactory

import org.openqa.selenium.By
import org.openqa.selenium.NoSuchElementException
import org.openqa.selenium.WebElement

class WebUiCommonHelper {
	/** Waits up to timeout seconds for the object's XPath and throws when it stays absent. */
	static WebElement findWebElement(TestObject to, int timeout) {
		List<WebElement> found = findWebElements(to, timeout)
		if (found.isEmpty()) {
			throw new NoSuchElementException('Not found: ' + to + ' by ' + to.xpath)
		}
		return found[0]
	}

	/** Waits up to timeout seconds for the object's XPath; an empty list when nothing appears. */
	static List<WebElement> findWebElements(TestObject to, int timeout) {
		long end = System.currentTimeMillis() + timeout * 1000L
		List<WebElement> found
		while ((found = DriverFactory.getWebDriver().findElements(By.xpath(to.xpath))).isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(250)
		}
		return found
	}
}
