/*
 * Runs each job through the selteRo and alroLia ApplicationFunction classes against the example
 * page, which RunSuite.openPage reloads before every test in the one browser that DriverFactory
 * shares. Because both classes act on the same loaded page within one test, the loops reset
 * whatever the first class changed before the second one runs. Printed output is captured with
 * ExamplePage.printed, and page state is read back through the script helper.
 */
import static org.junit.jupiter.api.Assertions.assertThrows

import com.kms.katalon.core.testobject.TestObject

import java.time.DateTimeException

import example.RunSuite

import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.openqa.selenium.By
import org.openqa.selenium.JavascriptExecutor
import org.openqa.selenium.WebDriver

/** Each job runs through both ApplicationFunction classes where both offer it. */
class ApplicationFunctionTest {
	/**
	 * The order matters: index 0 is selteRo and index 1 is alroLia, and the tests that index into
	 * this list rely on it.
	 */
	List keywords = [new selteRo.ApplicationFunction(), new alroLia.ApplicationFunction()]
	WebDriver driver

	@BeforeEach
	void openPage() {
		// Reloading the page gives each test a fresh DOM, even though every test shares one
		// browser.
		driver = RunSuite.openPage()
	}

	Object script(String code) {
		return ((JavascriptExecutor) driver).executeScript(code)
	}

	static TestObject byId(String id) {
		return new TestObject('Example/' + id, "//*[@id='" + id + "']")
	}

	@Test
	void waitsWhileTheSpinnerStaysVisible() {
		keywords.each { keyword ->
			script('showSpinner(5000)')
			// The spinner stays visible for 5000 ms. The check passes only if the keyword returns
			// after the spinner is hidden and within 9 s.
			long start = System.currentTimeMillis()
			keyword.keyword_waitToLoadElement(byId('spinner'))
			long waited = System.currentTimeMillis() - start
			assert !driver.findElement(By.id('spinner')).isDisplayed() && waited < 9000
		}
	}

	@Test
	void marksTheLoginOutcomePassed() {
		String banner = 'Login failed! Please ensure the username and password are valid.'
		// The banner element should give 'Login Failed'. Both the welcome element and an id that
		// matches nothing on the page should give 'Login Successfully'.
		Map<String, String> expected = [banner: 'Login Failed', welcome: 'Login Successfully', absent: 'Login Successfully']
		expected.each { String id, String message ->
			assert ExamplePage.printed { keywords[0].keyword_failureExpectedMarkLoginTestPass(byId(id), 1) }.contains('[PASSED] ' + message)
			// The alroLia variant also takes the banner text that it compares against.
			assert ExamplePage.printed { keywords[1].keyword_failureExpectedMarkTestPass(byId(id), banner, 1) }.contains('[PASSED] ' + message)
		}
	}

	@Test
	void buildsTestData() {
		keywords.each { keyword ->
			assert keyword.keyword_getRandomEmail('user', 'example.com') ==~ /user\d{1,5}@example\.com/
			// The arguments are year, month, day, hour and minute, and the expected output is
			// day/month/year. A month of 13 must throw DateTimeException.
			assert keyword.keyword_getRandomDateTime(2024, 3, 9, 7, 5) == '09/03/2024 07:05'
			assertThrows(DateTimeException) { keyword.keyword_getRandomDateTime(2024, 13, 9, 7, 5) }
			// Expects the rest of the line after '#', and null when the content has no such line.
			assert keyword.keyword_extractTextFromContent('Order placed\nItem #123 shipped') == '123 shipped'
			assert keyword.keyword_extractTextFromContent('Order placed') == null
		}
	}

	@Test
	void setsTheViewportSize() {
		// Each class gets a different size, so a pass shows that its own call took effect rather
		// than the earlier one.
		[[800, 600], [700, 500]].eachWithIndex { List size, int i ->
			keywords[i].keyword_SetViewportSize(size[0], size[1])
			assert script('return [window.innerWidth, window.innerHeight]') == size
		}
	}

	@Test
	void readsAndClicksDropdownValues() {
		TestObject colours = new TestObject('Example/li_Colour', "//ul[@id='colors']/li")
		keywords.each { keyword ->
			assert keyword.keyword_GetAllValuesDropDown(colours, 1) == ['Red', 'Green', 'Blue']
			// An XPath that matches nothing should give an empty list, not an exception.
			assert keyword.keyword_GetAllValuesDropDown(byId('none'), 1) == []
			keyword.keyword_ClickOnDropDown(colours, 'Purple', 1)
			// A value that is not in the list should click nothing.
			assert script("return document.querySelectorAll('.clicked').length") == 0
			keyword.keyword_ClickOnDropDown(colours, 'Green', 1)
			assert script("return Array.from(document.querySelectorAll('.clicked'), e => e.textContent)") == ['Green']
			// Clearing the marker lets the next class start with nothing clicked.
			script("document.querySelector('.clicked').className = ''")
		}
	}

	@Test
	void clicksTheFirstVisibleAppointmentAndStopsWhenAllAreHidden() {
		keywords.each { keyword ->
			keyword.keyword_clickBasedOnIndex()
			assert ExamplePage.text('result') == 'appointment 2 clicked'
		}
		// Once every link is hidden, both classes must throw IllegalStateException, which is what
		// the KeywordUtil stub's markErrorAndStop throws.
		script("document.querySelectorAll('#appointments a').forEach(a => a.className = 'hidden')")
		keywords.each { keyword ->
			assertThrows(IllegalStateException) { keyword.keyword_clickBasedOnIndex() }
		}
	}

	@Test
	void scrollsTheGridByPixels() {
		// The keyword is called on the class object, so Groovy dispatches it as a static method.
		[selteRo.ApplicationFunction, alroLia.ApplicationFunction].each { keyword ->
			script("document.querySelector('igx-display-container').scrollTop = 0")
			keyword.keyword_scrollWIthPixel()
			assert script("return document.querySelector('igx-display-container').scrollTop") == 500
		}
	}

	@Test
	void clicksThroughJavaScript() {
		[selteRo.ApplicationFunction, alroLia.ApplicationFunction].each { keyword ->
			script("document.getElementById('result').textContent = ''")
			keyword.keyword_clickJavaScript(byId('send'), 1)
			assert ExamplePage.text('result') == 'button clicked'
		}
	}

	@Test
	void checksAnUncheckedBox() {
		keywords.each { keyword ->
			script("document.getElementById('agree').checked = false")
			keyword.keyword_ScrollIntoWebGrid(byId('agree'), 1)
			assert driver.findElement(By.id('agree')).isSelected()
		}
	}

	@Test
	void typesTextAsAKeySequence() {
		keywords.each { keyword ->
			script("document.getElementById('name').value = ''")
			keyword.keyword_SetText(byId('name'), 'Hello 42', 1)
			assert driver.findElement(By.id('name')).getAttribute('value') == 'Hello 42'
		}
	}

	@Test
	void clicksThroughTheOperatingSystemMouse() {
		// Converts the element's page position to screen pixels: the window position, plus half
		// the horizontal frame, plus the element's offset, plus 50/20 px into it. For example,
		// with screenX 0, outerWidth 1200, innerWidth 1184 and left 10, x = 0 + 8 + 10 + 50 = 68.
		// Vertically, the whole outer-minus-inner height is added above the page.
		List point = script("""var r = document.getElementById('target').getBoundingClientRect()
			return [window.screenX + (window.outerWidth - window.innerWidth) / 2 + r.left + 50,
				window.screenY + window.outerHeight - window.innerHeight + r.top + 20]""")
		// Only the alroLia class is exercised here.
		keywords[1].keyword_moveMouse(point[0] as int, point[1] as int)
		assert ExamplePage.text('target').startsWith('clicked at')
	}
}
