/*
 * Runs actions on web elements that sit inside nested iframes, starting from a Katalon TestObject.
 * collectParentFrames walks from the target object up through its parent objects. Each object's
 * text is stripped down to a repository path, and getXpathValues reads that object's .rs file to
 * get its XPath. The iframeSwitch methods then switch into the frames from the outermost inward
 * and act on the target. The public keywords always switch back to the top document afterwards.
 */
package alroLia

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

public class EnhancedIframe {

	private KeywordLogger logger = KeywordLogger.getInstance(ObjectRepository)

	/**
	 * Base directory that the repository paths are joined to when the .rs files are opened.
	 */
	String strProjectPath = RunConfiguration.getProjectDir()

	/**
	 * The driver is fetched when the class is created, so a browser must already be open by then.
	 */
	WebDriver driver = DriverFactory.getWebDriver()


	/**
	 * To find the list of elements and store it. Then perform action

	 * @param to - Provide your TO here which is not accessible
	 * @param actionName - action name followed by its argument
	 *
	 * @return Found elements
	 */

	@Keyword
	public List<WebElement> actionOnFindElementsWithinIframe(TestObject to, List<String> actionName) {
		List testObjects = collectParentFrames(to)
		List resultList = new ArrayList()

		for (String testObjectDescription : testObjects) {
			// Removing the prefix and the quotes leaves the text that getXpathValues treats as a
			// file path without its .rs extension.
			String cleanedDescription = testObjectDescription.replace("TestObject - ", "")
			String cleanedItem= cleanedDescription.replace("'", "")
			resultList.add(cleanedItem)
		}

		println "Test Object is: " +resultList
		List xpathList = getXpathValues(resultList, "value")
		println xpathList

		try {
			return iframeSwitchAndActionFindElements(xpathList,actionName)
		} finally {
			// Returning to the top document means later steps do not stay inside the innermost frame.
			driver.switchTo().defaultContent()
		}
	}

	/**
	 * To find the element and store it. Then perform action

	 * @param to - Provide your TO here which is not accessible
	 * @param actionName - action name followed by its argument
	 *
	 * @return Action perform on element
	 */

	@Keyword
	public String actionOnFindElementWithinIframe(TestObject to, List<String> actionName) {
		List testObjects = collectParentFrames(to)
		List resultList = new ArrayList()

		for (String testObjectDescription : testObjects) {
			String cleanedDescription = testObjectDescription.replace("TestObject - ", "")
			String cleanedItem= cleanedDescription.replace("'", "")
			resultList.add(cleanedItem)
		}

		List xpathList = getXpathValues(resultList, "value")
		println xpathList

		try {
			return iframeSwitchAndActionFindElement(xpathList,actionName)
		} finally {
			driver.switchTo().defaultContent()
		}
	}

	/**
	 * Switch frames and find elements, then perform action
	 * @param xpathList
	 * @param actionName
	 * @return Found elements
	 */
	List<WebElement> iframeSwitchAndActionFindElements(List<String> xpathList,List<String> actionName) {

		// Index 0 is the target, and higher indices are ancestors, with the last being outermost.
		// For [target, frameB, frameA], j=2 enters frameA, then j=1 enters frameB, and the loop
		// stops before index 0.
		for(int j=xpathList.size()-1;j>0;j--) {
			WebElement iframeElement = driver.findElement(By.xpath(xpathList.get(j).toString()))
			driver.switchTo().frame(iframeElement)
		}
		List webList = driver.findElements(By.xpath(xpathList.get(0).toString()))

		// actionName.get(1) is the visible text to match. Only the first element whose text is
		// equal to it gets clicked.
		if(actionName.get(0)=="clickmatch") {
			int totalItems = webList.size()

			KeywordUtil.logInfo("Total no of items in list are: " +totalItems)
			for(int i=0;i<totalItems;i++){
				String strItem=webList[i].getText()
				if(strItem==actionName.get(1)) {
					webList[i].click()
					return webList
				}
			}

		}
		else if(actionName.get(0)=="allvalues") {
			int totalItems = webList.size()

			KeywordUtil.logInfo("Total no of items in list are: " +totalItems)
			for(int i=0;i<totalItems;i++)
			{
				String strItem=webList[i].getText()
				println ("Drop Down Value is: " +strItem)
			}
		}
		else{
			println("Add more actions")
		}

		// The found list is returned whether or not an item matched or an action was known.
		return webList
	}

	/**
	 * Switch frames and find element, then perform action
	 * @param xpathList
	 * @param actionName
	 * @return Action perform on element
	 */

	String iframeSwitchAndActionFindElement(List<String> xpathList,List<String> actionName) {

		for(int j=xpathList.size()-1;j>0;j--) {
			WebElement iframeElement = driver.findElement(By.xpath(xpathList.get(j).toString()))
			driver.switchTo().frame(iframeElement)
		}
		WebElement element = driver.findElement(By.xpath(xpathList.get(0).toString()))

		if(actionName.get(0)=="click") {
			// click and sendKeys give no value, so these branches return nothing useful.
			return element.click()
		}
		else if(actionName.get(0)=="sendkeys") {
			return element.sendKeys(actionName.get(1).toString())
		}
		else if(actionName.get(0)=="javascript") {
			JavascriptExecutor jsExecutor = (JavascriptExecutor)driver
			// The element is passed to the script as its first argument.
			return jsExecutor.executeScript(actionName.get(1),element)
		}
		else if(actionName.get(0)=="gettext") {
			return element.getText()
		}
		else{
			return println("Add more actions")
		}
	}

	/**
	 * Read XPATH from relevant RS file
	 * @param filePath
	 * @param tagName
	 * @return Xpath of element
	 */
	String getXpathValue(String filePath, String tagName) {
		try (BufferedReader br = new BufferedReader(new FileReader(strProjectPath+"/"+filePath+".rs"))) {
			//read the file line by line
			String line = null
			boolean found = false
			// tagName goes into the pattern unescaped. The non-greedy group takes the text between
			// the first opening tag and the next closing tag on the same line.
			Pattern tagPattern = Pattern.compile("<"+tagName+">(.*?)</"+tagName+">")

			while((line = br.readLine()) != null) {

				// Once the XPATH key is seen, the match is tried on that line and on every line
				// after it.
				if(line.contains("<key>XPATH</key>")){
					found = true
				}

				if(found){
					Matcher matcher = tagPattern.matcher(line)
					if(matcher.find()){
						return matcher.group(1)
					}
				}
			}

		} catch(IOException e) {
			return e.printStackTrace()
		}

	}

	/**
	 * Produces one XPath per path, in input order. A file with no match adds nothing, so indices
	 * only line up with the frame list when every file matches.
	 */
	List<String> getXpathValues(List<String> lstFilePath, String tagName) {
		List xpathList = new ArrayList()
		for(int i=0;i<lstFilePath.size();i++) {
			try (BufferedReader br = new BufferedReader(new FileReader(strProjectPath+"/"+lstFilePath[i]+".rs"))) {
				//read the file line by line
				String line = null
				boolean found = false
				Pattern tagPattern = Pattern.compile("<"+tagName+">(.*?)</"+tagName+">")

				while((line = br.readLine()) != null) {

					if(line.contains("<key>XPATH</key>")){
						found = true
					}

					if(found){
						Matcher matcher = tagPattern.matcher(line)
						if(matcher.find()){
							xpathList.add(matcher.group(1))
							// Only the first value after the XPATH key is kept for each file.
							break
						}
					}
				}

			} catch(IOException e) {
				// An unreadable file is logged and holds its place with null, so the remaining paths
				// keep their indices.
				e.printStackTrace()
				xpathList.add(null)
			}
		}
		return xpathList
	}

	List<TestObject> collectParentFrames(TestObject testObject) {
		List frameList = new ArrayList()

		// Collects the object and then each ancestor in turn. The loop ends when getParentFrame
		// returns null.
		while (testObject != null) {
			frameList.add(testObject)
			testObject = getParentFrame(testObject)
		}
		return frameList
	}

	/**
	 * Gets the parent Frame object of the object
	 * @param testObject child frame object
	 * @return TestObject parent Frame object
	 */
	TestObject getParentFrame(TestObject testObject) {
		TestObject parentFrame = testObject.getParentObject()
		// A null parent fails instanceof, so this returns null at the top of the chain.
		return (parentFrame instanceof TestObject) ? parentFrame : null
	}

}
