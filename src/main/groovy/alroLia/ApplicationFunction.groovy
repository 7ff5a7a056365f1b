/*
 * Provides Katalon custom web keywords that test cases call one by one: polling until an element
 * disappears, logging a login outcome, building test data (email, formatted date-time, item
 * number), sizing the viewport, reading and clicking dropdown entries, JavaScript clicks and
 * scrolls, raw key sequences, and OS-level mouse clicks. The methods keep no shared fields. The
 * driver-based ones read the current browser from DriverFactory, so a browser must already be
 * open. The email, date and text-extraction keywords need no browser.
 */
package alroLia

import static com.kms.katalon.core.testobject.ObjectRepository.findTestObject

import com.kms.katalon.core.annotation.Keyword
import com.kms.katalon.core.model.FailureHandling
import com.kms.katalon.core.testobject.TestObject
import com.kms.katalon.core.util.KeywordUtil
import com.kms.katalon.core.webui.common.WebUiCommonHelper
import com.kms.katalon.core.webui.driver.DriverFactory
import com.kms.katalon.core.webui.keyword.WebUiBuiltInKeywords
import com.kms.katalon.core.webui.keyword.WebUiBuiltInKeywords as WebUI

import java.awt.Robot
import java.awt.event.InputEvent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.openqa.selenium.JavascriptExecutor
import org.openqa.selenium.WebDriver
import org.openqa.selenium.WebElement
import org.openqa.selenium.interactions.KeyInput
import org.openqa.selenium.interactions.Sequence
import org.openqa.selenium.support.events.EventFiringWebDriver

class ApplicationFunction {
 /** wait to Load the page based on element
	 */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	def keyword_waitToLoadElement (TestObject to) {
		// Starting at 1 and stopping below 180 allows at most 179 visibility checks. Each visible
		// result waits another 2 seconds, so the poll waits about 358 seconds at most after the
		// first 4-second delay.
		int intCount = 1
		WebUI.delay(4)
		while( intCount < 180) {
			try {
				boolean loadingDisplay = WebUI.verifyElementVisible(to)
				KeywordUtil.logInfo(loadingDisplay)
				if(loadingDisplay == true) {
					WebUI.delay(2)
					intCount++
				} else {
					break
				}
			} catch (Exception e) {
				// An exception from the visibility check ends the poll instead of failing the
				// test.
				break
			}
		}
	}


	/**
	 * This Custom Keyword is use for verify whether a login is successful or failed
	 * @param to
	 * @param textToBeExpected
	 * @param timeout
	 * @return KeywordUtil.markPassed
	 */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	def keyword_failureExpectedMarkTestPass(TestObject to, String textToBeExpected, int timeout) {
		// Every branch calls markPassed, so this keyword never fails a test; only the logged
		// message differs. A lookup that throws, for example when the element is absent, is logged
		// as a successful login.
		try {
			WebElement element = WebUiCommonHelper.findWebElement(to, timeout)
			if(element.getText() == textToBeExpected) {
				return KeywordUtil.markPassed("Login Failed")
					}
			else {
				return KeywordUtil.markPassed("Login Successfully")
					}
			}
			catch(Exception e) {
				return KeywordUtil.markPassed("Login Successfully")
			}
		}


	/**
	 * This Custom Keyword is use for generating random email address
	 * @param namePrefix
	 * @param domain
	 * @return random email address
	 *  */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	def String keyword_getRandomEmail(String namePrefix, String domain){
		// The product is a double, and Groovy truncates it on assignment to int, giving 0 to
		// 99999. For example, 0.123456 becomes 12345.6, which is stored as 12345.
		int randomNo = Math.random()*100000	//generate Random no and concatenate to String 
		return namePrefix+ randomNo + '@'+domain
	}


	/**
	 * This Custom Keyword is use for formatting the given date and time
	 * @param year, month, dayOfMonth, hour, minute
	 * @return formattedDate
	 *
	 */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	def String keyword_getRandomDateTime(int year, int month, int dayOfMonth, int hour, int minute) {
			// LocalDateTime.of throws DateTimeException for out-of-range fields such as month 13
			// or minute 60.
			LocalDateTime myDateObj = LocalDateTime.of(year, month, dayOfMonth, hour, minute)
			
			KeywordUtil.logInfo("Before formatting: " + myDateObj)
			// The fields are zero-padded, so hour 9 and minute 7 are written as "09:07".
			DateTimeFormatter myFormatObj = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
			String formattedDate = myDateObj.format(myFormatObj)
		
			KeywordUtil.logInfo("After formatting: " + formattedDate)
			return formattedDate
		}
	/**
	 * This Custom Keyword is use for extracting the item number from msgcontent
	 * @param msgcontent
	 * @return item number
	 *  */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	def String keyword_extractTextFromContent(String msgcontent) {
		// The greedy group takes everything after "Item #" to the end of that line. For example,
		// "Item #123 shipped" yields "123 shipped".
		Pattern p1 = Pattern.compile("Item #(.*)")
		Matcher m1 = p1.matcher(msgcontent)
		if (m1.find())
			{	return m1.group(1) }
		
		return null
	}
/**
		 * This Custom Keyword is use to set view port.
		 *  */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	static def keyword_SetViewportSize(int width, int height) {
		WebDriver webDriver = DriverFactory.getWebDriver()
	
		// The gap is the outer window size minus the inner page size, which covers the browser's
		// toolbars, borders and scrollbars.
		int browserWidthGap = webDriver.manage().window().getSize().width -
				Integer.parseInt(WebUiBuiltInKeywords.executeJavaScript('return (window.innerWidth || 0)',null).toString())
	
		int browserHeightGap = webDriver.manage().window().getSize().height -
				Integer.parseInt(WebUiBuiltInKeywords.executeJavaScript('return (window.innerHeight || 0)', null).toString())
	
		// Falls back to ratio 1 when the page reports no devicePixelRatio.
		float ratio = Float.parseFloat(WebUiBuiltInKeywords.executeJavaScript('return (window.devicePixelRatio || 1)', null).toString())
	
		// This equals width / ratio + gap. For example, width 1000, gap 16 and ratio 1.25 give 800
		// + 16 = 816.
		int actualWidth = Math.round((width + (browserWidthGap * ratio)) / ratio)
	
		int actualHeight = Math.round((height + (browserHeightGap * ratio)) / ratio)
	
		return WebUiBuiltInKeywords.setViewPortSize(actualWidth, actualHeight)
	}
	
	/**
	 * This Custom Keyword is use for getting all value of DropDown.
	 *  */	
	
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	def List keyword_GetAllValuesDropDown(TestObject to,int timeout) {
		List<String> listItems = new ArrayList<>()
		// Every element matching the object's locator is collected, and their texts are returned
		// in the order they were found. An empty match yields an empty list.
		List dropdownval = WebUiCommonHelper.findWebElements(to, timeout)
		int totalItems= dropdownval.size()
		KeywordUtil.logInfo( "Total no of items in list are: " + totalItems)
		for(int i=0;i<totalItems;i++)
		{
			String strItem= dropdownval[i].getText()
			listItems.add(strItem)
		}
		return listItems
	}
	
	/**
	 * This Custom Keyword is use for clicking on Dropdown values.
	 *  */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	def keyword_ClickOnDropDown(TestObject to, String dropdownValue, int timeout) {
		List dropdownval = WebUiCommonHelper.findWebElements(to, timeout)
		int totalItems= dropdownval.size()
		KeywordUtil.logInfo( "Total no of items in list are: " + totalItems)
		for(int i=0;i<totalItems;i++)
		{
			String strItem= dropdownval[i].getText()
			// The match is exact and case-sensitive. Only the first matching entry is clicked, and
			// no match leaves the page untouched without any error.
			if(strItem == dropdownValue) {
				dropdownval[i].click()
				break
			}
		}
	}
	
	/**
	 * This Custom Keyword is use for clicking On Index value
	 *  */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	def keyword_clickBasedOnIndex() {
		int count = 0
		// Tries indexes 0 to 5 on the repository object. The count grows only when an index is not
		// visible. A hit at index i breaks with count equal to i, while six misses leave count at
		// 6 and stop the test.
		for(int i=0;i<=5;i++) {
			boolean isvisible = WebUI.verifyElementVisible(findTestObject('Object Repository/OR Web Application/CURA Healthcare Service/Appointment Page/Dynamic-Make Appointment', [('indexvalue'):i]),FailureHandling.OPTIONAL)
			KeywordUtil.logInfo("Visible :" + isvisible)
			if(isvisible == true) {
				WebUI.enhancedClick(findTestObject('Object Repository/OR Web Application/CURA Healthcare Service/Appointment Page/Dynamic-Make Appointment', [('indexvalue'):i]), FailureHandling.STOP_ON_FAILURE)
				break
			}
			count++
			println(count)
		}
		if(count > 5 ) {
			return KeywordUtil.markErrorAndStop("Not able to perform click action with given count")
		}
	}

	/**
	 * This Custom Keyword is use for perform scroll action with help of Pixel.
	 *  */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	  static void keyword_scrollWIthPixel() {
		
		WebDriver driver = DriverFactory.getWebDriver()
		EventFiringWebDriver eventFringWebdriver = new EventFiringWebDriver(driver)
		// Sets an absolute scrollTop of 500 on that grid container, so repeated calls do not
		// scroll any further.
		eventFringWebdriver.executeScript("document.querySelector('div[role=rowgroup]:nth-child(2) > div > igx-display-container').scrollTop = 500")
		}
	
	/**
	 * This Custom Keyword is use to performing click through java script,
	 * If no click then use go to the catch block.
	 *  */
  @Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	static def keyword_clickJavaScript(TestObject to, int timeout)
	{
		// Waits for visibility first. The JavaScript click then bypasses WebDriver's
		// interactability checks, and any exception falls back to the built-in click.
		WebUiBuiltInKeywords.waitForElementVisible(to, timeout)
		try {
			WebDriver driver = DriverFactory.getWebDriver()
			WebElement element = WebUiCommonHelper.findWebElement(to, timeout)
			JavascriptExecutor executor = driver as JavascriptExecutor
			return executor.executeScript("arguments[0].click()",element)
		} catch(Exception e) {
			return WebUiBuiltInKeywords.click(to)
		}
	}
	
	/*
	 * Verify Check Box Unchecked Then Check With Scroll In Web Grid
	 */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	void keyword_ScrollIntoWebGrid (TestObject to, int timeout){
		// Runs up to 99 rounds. Each round checks the box up to 9 times, clicking it whenever it
		// reports unchecked, and then scrolls the page 200 pixels down. A thrown exception prints
		// its message and ends all rounds.
		for(def index=1;index < 100;index++) {
			boolean checkValue
			WebDriver driver = DriverFactory.getWebDriver()
			try {
				for(def i=1;i < 10;i++) {
					checkValue =  WebUiBuiltInKeywords.verifyElementNotChecked(to, timeout)
					KeywordUtil.logInfo("Checked Box: " + checkValue)
					if(checkValue == true) {
						WebUiBuiltInKeywords.click(to)
					}
				}
			} catch(Exception e) {
				println(e.message)
				break
			}
			JavascriptExecutor js = ((JavascriptExecutor) driver)
			js.executeScript("window.scrollBy(0,200)")
		}
	}
	
	
	/*
	 * setText with object
	 */
	@Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	void keyword_SetText(TestObject to, String text, int timeout) {
		// Clicking first gives the element focus, so the key actions below go to it.
		WebUiCommonHelper.findWebElement(to, timeout).click()
		WebDriver driver = DriverFactory.getWebDriver()
		// Each character's code point becomes a key-down and a key-up action in a single W3C action
		// sequence, and the whole sequence is sent in one perform call. Empty text sends an empty
		// sequence.
		KeyInput keyboard = new KeyInput("keyboard")
		Sequence sendKeys = new Sequence(keyboard, 0)
		 
		for (int i = 0; i < text.length(); i++)
		{
			String c = text.charAt(i).toString()
			sendKeys.addAction(keyboard.createKeyDown(c.codePointAt(0)))
			sendKeys.addAction(keyboard.createKeyUp(c.codePointAt(0)))
		}
			driver.perform(Arrays.asList(sendKeys))
		}
	
	/**
	 * This Custom Keyword clicks at screen position (2, 30) and then at the given screen position.
	 * @param x
	 * @param y
	 *  */
  @Keyword(keywordObject = "WEB_CUSTOM_KEYWORD")
	  def keyword_moveMouse(int x, int y) {
	  // Robot works in screen coordinates, not page coordinates, and its constructor throws
	  // AWTException in a headless environment.
	  Robot robot = new Robot()
	  
	  // The first click at (2, 30) holds the left button for 2 seconds. The second click at (x, y)
	  // holds it for 1 second.
	  robot.mouseMove(2, 30)
	  robot.mousePress(InputEvent.BUTTON1_DOWN_MASK)
	  Thread.sleep(2000)
	  
	   
	  robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK)
	  
	  robot.mouseMove(x, y)
	  robot.mousePress(InputEvent.BUTTON1_DOWN_MASK)
	  Thread.sleep(1000)
	  robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK)
	  
	  
	  return WebUI.delay(2) }
	 

}
