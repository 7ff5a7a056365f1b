// The example: it does the host studio's part and no more. It opens the example page, runs a suite
// of test cases through Skip_Listeners' annotated hooks as the host would, and each case calls
// keywords of this project and prints what they returned.
package example

import static com.kms.katalon.core.testobject.ObjectRepository.findTestObject

import com.belsatro.plugin.keyword.iframe.EnhancedIframe
import com.kms.katalon.core.annotation.AfterTestCase
import com.kms.katalon.core.annotation.AfterTestSuite
import com.kms.katalon.core.annotation.BeforeTestCase
import com.kms.katalon.core.annotation.BeforeTestSuite
import com.kms.katalon.core.configuration.RunConfiguration
import com.kms.katalon.core.context.TestCaseContext
import com.kms.katalon.core.context.TestSuiteContext
import com.kms.katalon.core.mobile.keyword.MobileBuiltInKeywords
import com.kms.katalon.core.testobject.TestObject
import com.kms.katalon.core.webui.driver.DriverFactory

import org.openqa.selenium.By
import org.openqa.selenium.WebDriver

import weldaNia.CustomGrid

class RunSuite {
	/**
	 * Runs the test cases in order between the suite hooks. Before each case the before-hooks run
	 * and its body is skipped when a hook asked for that; after it the after-hooks see its status.
	 */
	static Map<String, String> runSuite(Object listener, String suiteId, Map<String, Closure> testCases) {
		TestSuiteContext suite = new TestSuiteContext(testSuiteId: suiteId)
		callHooks(listener, BeforeTestSuite, suite)
		Map<String, String> statuses = [:]
		testCases.each { String id, Closure body ->
			TestCaseContext context = new TestCaseContext(testCaseId: id)
			callHooks(listener, BeforeTestCase, context)
			if (context.skipped) {
				context.testCaseStatus = 'SKIPPED'
			} else {
				try {
					body()
					context.testCaseStatus = 'PASSED'
				} catch (Throwable failure) {
					println('Test case failed: ' + failure.message)
					context.testCaseStatus = 'FAILED'
				}
			}
			callHooks(listener, AfterTestCase, context)
			statuses[id] = context.testCaseStatus
		}
		callHooks(listener, AfterTestSuite, suite)
		return statuses
	}

	private static void callHooks(Object listener, Class hook, Object context) {
		listener.class.methods.findAll { it.isAnnotationPresent(hook) }.each { it.invoke(listener, context) }
	}

	/** Opens the example page afresh in the browser. */
	static WebDriver openPage() {
		WebDriver driver = DriverFactory.getWebDriver()
		driver.get(new File(RunConfiguration.getProjectDir(), 'example/page.html').toURI().toString())
		return driver
	}

	/** The repository object of that name inside the inner frame, which sits in the outer frame. */
	static TestObject inFrames(String name) {
		TestObject element = findTestObject('Object Repository/Example/Inner Frame/' + name)
		element.parentObject = findTestObject('Object Repository/Example/Inner Frame')
		element.parentObject.parentObject = findTestObject('Object Repository/Example/Outer Frame')
		return element
	}

	static void main(String[] args) {
		WebDriver driver = openPage()
		Map<String, String> statuses = runSuite(Class.forName('Skip_Listeners').newInstance(), 'Test Suites/Example', [
			'Test Cases/Book the first visible appointment': {
				new selteRo.ApplicationFunction().keyword_clickBasedOnIndex()
				println('keyword_clickBasedOnIndex: ' + driver.findElement(By.id('result')).text)
			},
			'Test Cases/Press a button inside nested iframes': {
				TestObject button = inFrames('button_Press')
				EnhancedIframe iframe = new EnhancedIframe()
				iframe.actionOnFindElementWithinIframe(button, ['click'])
				println('actionOnFindElementWithinIframe gettext returned: ' + iframe.actionOnFindElementWithinIframe(button, ['gettext']))
			},
			'Test Cases/Tap a grid cell': {
				TestObject grid = new TestObject('Mobile/GridView', null)
				MobileBuiltInKeywords.attributes[grid] = [x: 100, y: 200, width: 400, height: 800]
				println('customTapGridView returned: ' + new CustomGrid().customTapGridView(grid, 4, 1) + ', tap at ' + MobileBuiltInKeywords.lastTap)
			},
			'Test Cases/Find the item number': {
				String item = new alroLia.ApplicationFunction().keyword_extractTextFromContent(driver.findElement(By.id('welcome')).text)
				println('keyword_extractTextFromContent returned: ' + item)
				assert item != null : 'the page shows no item number'
			},
			'Test Cases/List the colours': {
				TestObject colours = new TestObject('Example/li_Colour', "//ul[@id='colors']/li")
				println('keyword_GetAllValuesDropDown returned: ' + new alroLia.ApplicationFunction().keyword_GetAllValuesDropDown(colours, 5))
			}
		])
		println('Suite results: ' + statuses)
		// The host closes the browser when the run ends.
		driver.quit()
	}
}
