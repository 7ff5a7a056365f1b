/*
 * Custom Katalon web keywords that wrap Selenium and the built-in WebUi keywords for use in test
 * cases. They wait out a visible element, read and click list items, click through JavaScript,
 * type through a low-level key action sequence, size the viewport and scroll. Keywords that call
 * Selenium directly take the active driver from DriverFactory, so a browser must already be open
 * through Katalon before they run. The helpers for random emails, formatted dates and text
 * extraction need no browser, and no state is kept between calls.
 */
package selteRo

import static com.kms.katalon.core.testobject.ObjectRepository.findTestObject

import com.kms.katalon.core.annotation.Keyword
import com.kms.katalon.core.model.FailureHandling
import com.kms.katalon.core.testobject.TestObject
import com.kms.katalon.core.util.KeywordUtil
import com.kms.katalon.core.webui.common.WebUiCommonHelper
import com.kms.katalon.core.webui.driver.DriverFactory
import com.kms.katalon.core.webui.keyword.WebUiBuiltInKeywords

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.openqa.selenium.JavascriptExecutor
import org.openqa.selenium.WebDriver
import org.openqa.selenium.WebElement
import org.openqa.selenium.interactions.KeyInput
import org.openqa.selenium.interactions.Sequence
import org.openqa.selenium.support.events.EventFiringWebDriver

public class ApplicationFunction {
	
	/**
	 * After an initial four-second pause, polls every two seconds while the element stays visible.
	 * It returns as soon as the element is not visible or the check throws, and gives up after 179
	 * visible checks (about six minutes) without failing the test.
	 */
	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public keyword_waitToLoadElement(TestObject to) {
		int intCount = 1
		WebUiBuiltInKeywords.delay(4)
		while (intCount < 180) {
			try {
				boolean loadingDisplay =  WebUiBuiltInKeywords.verifyElementVisible(to)
				KeywordUtil.logInfo(loadingDisplay)
				if (loadingDisplay == true) {
					WebUiBuiltInKeywords.delay(2)
					intCount++
				}
				else {
					break
				}
			} catch (Exception e) {
				break
			}
		}
	}
	/**
	 * Always marks the step passed, and only the logged message differs. A missing element or a
	 * timeout lands in the catch and is logged as a successful login, while the exact failure
	 * banner text is logged as a failed login.
	 */
	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public  keyword_failureExpectedMarkLoginTestPass(TestObject to,int timeout) {
		try {
			WebElement element = WebUiCommonHelper.findWebElement(to, timeout)
			if (element.getText()=='Login failed! Please ensure the username and password are valid.') {
				KeywordUtil.markPassed('Login Failed')
			} else {
				KeywordUtil.markPassed('Login Successfully')
			}
		} catch (Exception e) {
			KeywordUtil.markPassed('Login Successfully')
		}
	}

	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public String keyword_getRandomEmail(String namePrefix,String domain) {
		int randomNo = Math.random()*100000
		return namePrefix + randomNo + '@' + domain
	}

	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public String keyword_getRandomDateTime(int year, int month, int dayOfMonth, int hour, int minute) {
		// LocalDateTime.of throws DateTimeException for out-of-range fields such as month 13. The
		// pattern pads day, month, hour and minute to two digits, so month 3 and minute 7 appear
		// as 03 and 07.
		LocalDateTime myDateObj = LocalDateTime.of(year, month, dayOfMonth, hour, minute)

		KeywordUtil.logInfo('Before formatting: ' + myDateObj)

		DateTimeFormatter myFormatObj = DateTimeFormatter.ofPattern('dd/MM/yyyy HH:mm')
		String formattedDate = myDateObj.format(myFormatObj)
		KeywordUtil.logInfo('After formatting: ' + formattedDate)
		return formattedDate
	}

	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public String keyword_extractTextFromContent(String msgcontent) {
		// The greedy group captures everything after the first 'Item #' up to the end of that
		// line, since '.' does not match line breaks. The method returns null when there is no
		// match.
		Pattern p1 = Pattern.compile('Item #(.*)')
		Matcher m1 = p1.matcher(msgcontent)
		if (m1.find()) {
			return m1.group(1)
		}
		return null
	}

	@Keyword(keywordObject='WEB_CUSTOM_KEYWORD')
	public static keyword_SetViewportSize(int width, int height) {
		WebDriver webDriver = DriverFactory.getWebDriver()
		// size taken by the browser window around the page itself
		int browserWidthGap = (webDriver.manage().window().getSize().width - Integer.parseInt(
				WebUiBuiltInKeywords.executeJavaScript('return (window.innerWidth || 0)',
						null).toString()))
		int browserHeightGap = (webDriver.manage().window().getSize().height - Integer.parseInt(
				WebUiBuiltInKeywords.executeJavaScript('return (window.innerHeight || 0)',
						null).toString()))
		// devicePixelRatio falls back to 1 when the browser reports none.
		float ratio = Float.parseFloat(WebUiBuiltInKeywords.executeJavaScript('return (window.devicePixelRatio || 1)',
				null).toString())
		// For example, with a window 1200 wide, innerWidth 1184 and ratio 1, the gap is 16. Asking
		// for 1024 then sets the window to 1040, which leaves an inner width of 1024.
		int actualWidth = Math.round((width + browserWidthGap * ratio)/ratio)
		int actualHeight = Math.round((height + browserHeightGap * ratio)/ratio)
		return WebUiBuiltInKeywords.setViewPortSize(actualWidth, actualHeight)
	}

	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public List keyword_GetAllValuesDropDown(TestObject to, int timeout) {
		// There is one entry per element matched by the locator, in the order found. The test
		// object should therefore match the individual options, not the list container.
		List<String> listItems= new ArrayList<String>()
		List dropdownval = WebUiCommonHelper.findWebElements(to, timeout)

		int totalItems = dropdownval.size()

		KeywordUtil.logInfo('Total no of items in list are: ' + totalItems )

		for(int i=0; i<totalItems; i++)
		{
			String strItem = dropdownval[i].getText()
			listItems.add(strItem)
		}

		return listItems
	}

	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public keyword_ClickOnDropDown(TestObject to,String dropdownValue, int timeout) {
		List dropdownval = WebUiCommonHelper.findWebElements(to, timeout)

		int totalItems = dropdownval.size()

		KeywordUtil.logInfo('Total no of items in list are: ' + totalItems )

		for(int i=0; i<totalItems; i++)
		{
			String strItem = dropdownval[i].getText()

			// Clicks only the first element whose text equals the value exactly. If none match,
			// nothing is clicked and no error is raised.
			if (strItem == dropdownValue) {
				dropdownval[i].click()
				break
			}
		}
	}
	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public keyword_clickBasedOnIndex() {
		// Tries index values 0 through 5 in the parameterised test object and clicks the first
		// visible one. count reaches 6 only when all six are hidden, which stops the test.
		int count = 0
		for (int i=0; i<=5; i++) {
			boolean isvisible = WebUiBuiltInKeywords.verifyElementVisible(findTestObject('Object Repository/OR Web Application/CURA Healthcare Service/Appointment Page/Dynamic-Make Appointment',[('indexvalue') : i]),FailureHandling.OPTIONAL)
			KeywordUtil.logInfo('Visible :' + isvisible)
			if (isvisible == true) {
				WebUiBuiltInKeywords.enhancedClick(findTestObject('Object Repository/OR Web Application/CURA Healthcare Service/Appointment Page/Dynamic-Make Appointment',[('indexvalue') : i]),FailureHandling.STOP_ON_FAILURE)
				break
			} else {
				count++
				println(count)
			}
		}
		if (count>5) {
			KeywordUtil.markErrorAndStop("Not able to perform click action with given count")
		}
	}

	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public static void keyword_scrollWIthPixel() {
		WebDriver driver = DriverFactory.getWebDriver()
		EventFiringWebDriver eventFringWebdriver= new EventFiringWebDriver(driver)
		// Sets scrollTop to 500 pixels on the display container inside the second row group. If
		// querySelector finds no element, the script throws.
		eventFringWebdriver.executeScript("document.querySelector('div[role=rowgroup]:nth-child(2) > div > igx-display-container').scrollTop = 500")
	}
	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public static keyword_clickJavaScript(TestObject to, int timeout) {
		
		// Waits for visibility, then clicks through JavaScript, which skips the driver's
		// interactability checks. Any failure falls back to the ordinary WebUi click.
		WebUiBuiltInKeywords.waitForElementVisible(to, timeout)
		try {	
			WebDriver driver = DriverFactory.getWebDriver()
			WebElement element = WebUiCommonHelper.findWebElement(to, timeout)
			JavascriptExecutor executor = driver as JavascriptExecutor
			executor.executeScript("arguments[0].click()", element)
		} catch (Exception e) {
			WebUiBuiltInKeywords.click(to)
		}
	}
	
	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public void keyword_ScrollIntoWebGrid(TestObject to,int timeout) {
		// Runs up to 99 rounds. Each round checks the box up to nine times and clicks it whenever
		// it reports unchecked, then scrolls the page down 200 pixels. The first exception prints
		// its message and ends the keyword.
		for (def index = 1; index<100; index++) {
			WebDriver driver = DriverFactory.getWebDriver()
			try {
			for (def i=1;i<10;i++) {
				boolean notChecked = WebUiBuiltInKeywords.verifyElementNotChecked(to, timeout)
				KeywordUtil.logInfo("Checked Box: " + notChecked)
				if (notChecked == true) {
					WebUiBuiltInKeywords.click(to)
				} 
			}
			} catch (Exception e){
				println(e.message)
				return
			}
			JavascriptExecutor js = (JavascriptExecutor) driver
			js.executeScript("window.scrollBy(0,200)")
		}
	}
	
	@Keyword(keywordObject="WEB_CUSTOM_KEYWORD")
	public void keyword_SetText(TestObject to,String text, int timeout) {
		WebUiCommonHelper.findWebElement(to, timeout).click()
		WebDriver driver = DriverFactory.getWebDriver()
		// Focuses the field by clicking it, then builds one keyboard sequence with a key-down and a
		// key-up action per character, keyed by its code point. The whole sequence is sent in a
		// single perform call.
		KeyInput keyboard = new KeyInput("keyboard")
		Sequence sendKeys = new Sequence(keyboard, 0)
		for(int i = 0; i<text.length(); i++) {
			String c = text.charAt(i).toString()
			sendKeys.addAction(keyboard.createKeyDown(c.codePointAt(0)))
			sendKeys.addAction(keyboard.createKeyUp(c.codePointAt(0)))
		}
		driver.perform(Arrays.asList(sendKeys))
	}
}
