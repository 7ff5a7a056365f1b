/*
 * Performs Selenium actions on a web element that sits inside nested iframes, where the Katalon
 * TestObject's parent objects describe the frames around it. The two keyword methods walk the
 * parent chain with collectParentFrames and turn each object's text form into a repository path.
 * getXpathValues then reads each object's XPath from its .rs file. The resulting list holds the
 * element's XPath first and the outermost frame's XPath last. The switch-and-action helpers enter
 * frames from the end of that list down to index 1, then act on index 0, and both keywords return
 * the driver to the top-level document afterwards.
 */
package com.belsatro.plugin.keyword.iframe

import com.kms.katalon.core.annotation.Keyword
import com.kms.katalon.core.configuration.RunConfiguration
import com.kms.katalon.core.logging.KeywordLogger
import com.kms.katalon.core.testobject.ObjectRepository
import com.kms.katalon.core.testobject.TestObject
import com.kms.katalon.core.util.KeywordUtil
import com.kms.katalon.core.webui.driver.DriverFactory

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.openqa.selenium.By
import org.openqa.selenium.JavascriptExecutor
import org.openqa.selenium.WebDriver
import org.openqa.selenium.WebElement

public class EnhancedIframe{
	private KeywordLogger logger = KeywordLogger.getInstance(ObjectRepository.class)
	/**
	 * Project root; every .rs repository file is read relative to it.
	 */
	String strProjectPath = RunConfiguration.getProjectDir()
	/**
	 * Fetched once when the object is built, so every call on this instance drives that same
	 * browser session.
	 */
	WebDriver driver = DriverFactory.getWebDriver()
	/**
	 *
	 * @param to
	 * @param Should pass List of String of actions and value
	 *
	 * ex: List<String> value = [0,1]
	 *     0 is action to be performed on here and ane sconf indec [1] would be value to be passed as in sendkeys
	 *     it wouldb e simply like ["click"] or ["sendkeys","Test Complete"]
	 * @return
	 */
	@Keyword
	List<WebElement> actionOnFindElementsWithinIframe(TestObject to, List<String> actionName) {

		// Element first, then each enclosing frame outward, e.g. [button, innerFrame, outerFrame].
		List<TestObject> testObjects = collectParentFrames(to)

		List<String> resultList = new ArrayList<>()
		// Each TestObject is coerced to its string form, which the cleaning below expects to look
		// like TestObject - 'Object Repository/Page/btn', leaving Object Repository/Page/btn as
		// the file path stem.
		for (String testObjectDescription : testObjects) {
			// Remove 'TestObject - ' prefix
			String cleanedDescription = testObjectDescription.replace('TestObject - ', '')
			// Remove single quotes and add to the list
			String cleanedItem = cleanedDescription.replace('\'', '')
			resultList.add(cleanedItem)
		}

		println("Test Object is: "+resultList)
		// One XPath per object in the same order; an object whose file yields no value is left
		// out, which shifts every later entry down one position.
		List<String> xpathList = getXpathValues(resultList,"value")
		println xpathList
		try {
			return iframeSwitchAndActionFindElements(xpathList,actionName)
		} finally {
			// Leaves the frame context so later steps start from the top document.
			driver.switchTo().defaultContent()
		}
	}

	/**
	 *
	 * @param to
	 * @param Should pass List of String of actions and value
	 *
	 * ex: List<String> value = [0,1]
	 *     0 is action to be performed on here and ane sconf indec [1] would be value to be passed as in sendkeys
	 *     it wouldb e simply like ["click"] or ["sendkeys","Test Complete"]
	 * @return
	 */
	@Keyword
	String actionOnFindElementWithinIframe(TestObject to, List<String> actionName) {

		List<TestObject> testObjects = collectParentFrames(to)
		List<String> resultList = new ArrayList<>()
		for (String testObjectDescription : testObjects) {
			// Remove 'TestObject - ' prefix
			String cleanedDescription = testObjectDescription.replace('TestObject - ', '')
			// Remove single quotes and add to the list
			String cleanedItem = cleanedDescription.replace('\'', '')
			resultList.add(cleanedItem)
		}

		List<String> xpathList = getXpathValues(resultList,"value")
		println xpathList
		try {
			return iframeSwitchAndActionFindElement(xpathList,actionName)
		} finally {
			driver.switchTo().defaultContent()
		}
	}

	/**
	 * Takes the XPaths from getXpathValues: index 0 is the target and the last index is the
	 * outermost frame.
	 */
	List<WebElement> iframeSwitchAndActionFindElements(List<String> xpathList,List<String> actionName)
	{
		int totalItems
		// Switch into the frames from the outermost one down to the element's own frame
		for(int j=xpathList.size()-1; j>0;j--)
		{
			// Each frame is looked up inside the frame entered on the previous pass, which is why
			// the loop runs from the highest index down; index 0 is skipped because it is the
			// target.
			WebElement iframeElement = driver.findElement(By.xpath(xpathList.get(j).toString()))
			driver.switchTo().frame(iframeElement)
		}
		// findElements gives an empty list rather than failing when nothing matches, so both
		// actions below then log zero items.
		List<WebElement> webList = driver.findElements(By.xpath(xpathList.get(0).toString()))
		// Perform the requested action
		if (actionName.get(0) == 'clickmatch') {
			totalItems = webList.size()
			KeywordUtil.logInfo("Total no of items in list are: "+totalItems)
			// Clicks only the first element whose visible text equals actionName[1] exactly, e.g.
			// ['clickmatch','Red'] clicks the entry reading Red and returns at once; with no match
			// the list comes back unclicked.
			for(int i=0; i<totalItems;i++)
			{
				String strItem = webList[i].getText()
				if(strItem ==actionName.get(1))
				{
					webList[i].click()
					return webList
				}
			}
		}
		else if (actionName.get(0) == 'allvalues') {
			totalItems = webList.size()
			KeywordUtil.logInfo("Total no of items in list are: "+totalItems)
			for(int i=0; i<totalItems;i++)
			{
				String strItem = webList[i].getText()
				println("Drop Down Value is: "+strItem)
			}
		}
		else
		{
			println("Add more actions")
		}
		return webList

	}
	/**
	 * Same frame walk for a single element, and findElement throws when the target is absent.
	 * click and sendkeys yield null; gettext returns the element text, and javascript runs
	 * actionName[1] with the element as arguments[0].
	 */
	String iframeSwitchAndActionFindElement(List<String> xpathList,List<String> actionName)
	{
		// Switch into the frames from the outermost one down to the element's own frame
		for(int j=xpathList.size()-1; j>0;j--)
		{
			WebElement iframeElement = driver.findElement(By.xpath(xpathList.get(j).toString()))
			driver.switchTo().frame(iframeElement)
		}
		WebElement element = driver.findElement(By.xpath(xpathList.get(0).toString()))
		if (actionName.get(0) == 'click') {
			return element.click()
		}
		else if (actionName.get(0) == 'sendkeys') {
			return element.sendKeys(actionName.get(1).toString())
		}
		else if (actionName.get(0) == 'javascript') {
			JavascriptExecutor jsExecutor = (JavascriptExecutor) driver
			return jsExecutor.executeScript(actionName.get(1), element)
		}
		else if (actionName.get(0) == 'gettext') {
			return element.getText()
		}
		else
		{
			// An unknown action only prints, and the method then returns null.
			println("Add more actions")
		}
	}
	/**
	 * Single-file form of getXpathValues: returns the first tagName value on or after the XPATH
	 * key line, null when none is found, and null after printing the trace on a read error.
	 */
	String getXpathValue(String filePath,String tagName){
		try (BufferedReader br = new BufferedReader(new FileReader(strProjectPath+"/"+filePath+".rs"))) {
			String line = null
			boolean found = false

			// Define a regular expression pattern to match the value of the given tag
			Pattern tagPattern = Pattern.compile("<"+tagName+">(.*?)</"+tagName+">")

			// Iterate through each line
			while ((line = br.readLine()) != null) {
				// Start matching once the XPATH key has been seen
				if (line.contains("<key>XPATH</key>")) {
					// Matching covers the key line and every line after it, e.g. <key>XPATH</key>
					// followed by <value>//div[@id='x']</value> yields //div[@id='x'].
					found = true
				}
				if (found) {
					// Use a matcher to find the tag value
					Matcher matcher = tagPattern.matcher(line)
					if (matcher.find()) {
						// Retrieve and return the found value
						return matcher.group(1)
					}
				}
			}

		} catch (IOException e) {
			return e.printStackTrace()
		}

	}
	/**
	 * Reads <project>/<path>.rs for each path in turn, keeping the list in input order.
	 */
	List<String> getXpathValues(List<String> lstFilePath,String tagName){
		List<String> xpathList = new ArrayList<>()
		for(int i=0;i<lstFilePath.size();i++)
		{
			try (BufferedReader br = new BufferedReader(new FileReader(strProjectPath+"/"+lstFilePath.get(i)+".rs"))) {
				String line = null
				boolean found = false

				// Define a regular expression pattern to match the value of the given tag
				Pattern tagPattern = Pattern.compile("<"+tagName+">(.*?)</"+tagName+">")

				// Iterate through each line
				while ((line = br.readLine()) != null) {
					// Start matching once the XPATH key has been seen
					if (line.contains("<key>XPATH</key>")) {
						found = true
					}
					if (found) {
						// Use a matcher to find the tag value
						Matcher matcher = tagPattern.matcher(line)
						if (matcher.find()) {
							// Retrieve and collect the found value
							xpathList.add(matcher.group(1))
							// Stops at the first match, so each file adds at most one entry.
							break
						}
					}
				}

			} catch (IOException e) {
				// A missing or unreadable file is logged and holds its place with null, and the loop
				// moves on to the next path.
				e.printStackTrace()
				xpathList.add(null)
			}
		}
		return xpathList
	}
	/**
	 * Follows getParentObject links until one is absent, so the returned list always starts with
	 * the given object.
	 */
	List<TestObject> collectParentFrames(TestObject testObject) {
		List<TestObject> frameList = new ArrayList<TestObject>()

		while (testObject != null) {
			frameList.add(testObject)
			testObject = getParentFrame(testObject)
		}


		return frameList
	}

	/**
	 * Yields the parent only when it is a TestObject; a null parent also gives null, which ends
	 * the walk in collectParentFrames.
	 */
	TestObject getParentFrame(TestObject testObject) {
		TestObject parentFrame = testObject.getParentObject()
		return parentFrame instanceof TestObject ? parentFrame : null
	}

}
