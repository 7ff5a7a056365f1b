/*
 * Runs both EnhancedIframe classes on elements inside the inner frame, which sits in the outer
 * frame. The page is refreshed before each class, and every test then checks that the driver has
 * switched back to the top document.
 */
import example.RunSuite

import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.openqa.selenium.By
import org.openqa.selenium.WebDriver

/** Each job runs through both EnhancedIframe classes, on elements inside two nested iframes. */
class EnhancedIframeTest {
	WebDriver driver

	@BeforeEach
	void openPage() {
		driver = RunSuite.openPage()
	}

	static List iframes() {
		return [new alroLia.EnhancedIframe(), new com.belsatro.plugin.keyword.iframe.EnhancedIframe()]
	}

	void assertBackInTopDocument() {
		// The element with id outer is only findable from the top document, so finding it proves
		// the keyword switched out of the frames.
		assert driver.findElements(By.id('outer')).size() == 1
	}

	@Test
	void actsOnManyElements() {
		iframes().each { iframe ->
			driver.navigate().refresh()
			assert iframe.actionOnFindElementsWithinIframe(RunSuite.inFrames('li_Item'), ['clickmatch', 'Beta']).size() == 2
			assertBackInTopDocument()
			String output = ExamplePage.printed { iframe.actionOnFindElementsWithinIframe(RunSuite.inFrames('li_Item'), ['allvalues']) }
			// The '(clicked)' suffix on Beta shows that the earlier clickmatch call clicked it.
			assert output.contains('Drop Down Value is: Alpha\n') && output.contains('Drop Down Value is: Beta (clicked)')
			assertBackInTopDocument()
		}
	}

	@Test
	void actsOnOneElement() {
		iframes().each { iframe ->
			driver.navigate().refresh()
			iframe.actionOnFindElementWithinIframe(RunSuite.inFrames('button_Press'), ['click'])
			assert iframe.actionOnFindElementWithinIframe(RunSuite.inFrames('button_Press'), ['gettext']) == 'Pressed'
			iframe.actionOnFindElementWithinIframe(RunSuite.inFrames('input_Field'), ['sendkeys', 'abc'])
			// The javascript action passes the found element to the script as arguments[0].
			assert iframe.actionOnFindElementWithinIframe(RunSuite.inFrames('input_Field'), ['javascript', 'return arguments[0].value']) == 'abc'
			assert iframe.actionOnFindElementWithinIframe(RunSuite.inFrames('input_Field'), ['javascript', 'return arguments[0].id']) == 'field'
			assertBackInTopDocument()
		}
	}

	@Test
	void anUnknownActionOnlyPrints() {
		iframes().each { iframe ->
			String result = 'unset'
			assert ExamplePage.printed { result = iframe.actionOnFindElementWithinIframe(RunSuite.inFrames('button_Press'), ['hover']) }.contains('Add more actions')
			assert result == null
			assert ExamplePage.printed { iframe.actionOnFindElementsWithinIframe(RunSuite.inFrames('li_Item'), ['hover']) }.contains('Add more actions')
			assertBackInTopDocument()
		}
	}
}
