// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.webui.keyword

import com.kms.katalon.core.model.FailureHandling
import com.kms.katalon.core.testobject.TestObject
import com.kms.katalon.core.webui.common.WebUiCommonHelper
import com.kms.katalon.core.webui.driver.DriverFactory

import org.openqa.selenium.Dimension
import org.openqa.selenium.JavascriptExecutor
import org.openqa.selenium.WebElement

class WebUiBuiltInKeywords {
	static final int DEFAULT_TIMEOUT = 10

	static void delay(Number seconds) {
		Thread.sleep((long) (seconds * 1000))
	}

	static boolean verifyElementVisible(TestObject to, FailureHandling handling = FailureHandling.STOP_ON_FAILURE) {
		List<WebElement> found = WebUiCommonHelper.findWebElements(to, 0)
		return check(!found.isEmpty() && found[0].isDisplayed(), to.toString() + ' is not visible', handling)
	}

	static boolean verifyElementNotChecked(TestObject to, int timeout, FailureHandling handling = FailureHandling.STOP_ON_FAILURE) {
		return check(!WebUiCommonHelper.findWebElement(to, timeout).isSelected(), to.toString() + ' is checked', handling)
	}

	/**
	 * The stub ignores handling and makes a plain click, whereas the host's enhancedClick tries
	 * several ways of clicking.
	 */
	static void enhancedClick(TestObject to, FailureHandling handling = FailureHandling.STOP_ON_FAILURE) {
		click(to)
	}

	static void click(TestObject to) {
		WebUiCommonHelper.findWebElement(to, DEFAULT_TIMEOUT).click()
	}

	static boolean waitForElementVisible(TestObject to, int timeout) {
		long end = System.currentTimeMillis() + timeout * 1000L
		while (!verifyElementVisible(to, FailureHandling.OPTIONAL)) {
			if (System.currentTimeMillis() >= end) {
				return false
			}
			Thread.sleep(250)
		}
		return true
	}

	static Object executeJavaScript(String script, List arguments) {
		return ((JavascriptExecutor) DriverFactory.getWebDriver()).executeScript(script, *(arguments ?: []))
	}

	/** Sets the browser window to this size. */
	static void setViewPortSize(int width, int height) {
		DriverFactory.getWebDriver().manage().window().setSize(new Dimension(width, height))
	}

	private static boolean check(boolean holds, String failure, FailureHandling handling) {
		if (!holds && handling == FailureHandling.STOP_ON_FAILURE) {
			throw new IllegalStateException(failure)
		}
		return holds
	}
}
