/*
 * Skips all remaining test cases once one test case does not pass. The after-test-case hook sets a
 * shared flag, and the before-test-case hook checks it before each later case; the suite hooks
 * only print the suite id.
 */
import com.kms.katalon.core.annotation.AfterTestCase
import com.kms.katalon.core.annotation.AfterTestSuite
import com.kms.katalon.core.annotation.BeforeTestCase
import com.kms.katalon.core.annotation.BeforeTestSuite
import com.kms.katalon.core.context.TestCaseContext
import com.kms.katalon.core.context.TestSuiteContext

class Skip_Listeners {
	/**
	 * Starts false and is never reset, so once set it stays set for later cases on this instance.
	 */
	boolean SKIP_REMAINING_TEST = false
	/**
	 * Executes before every test case starts.
	 * @param testCaseContext related information of the executed test case.
	 */
	@BeforeTestCase
	def sampleBeforeTestCase(TestCaseContext testCaseContext) {
		println testCaseContext.getTestCaseId()
		if (SKIP_REMAINING_TEST == true) {
			// The case that set the flag has already run; only cases that start afterwards are
			// skipped.
			return testCaseContext.skipThisTestCase()
		}
	}

	/**
	 * Executes after every test case ends.
	 * @param testCaseContext related information of the executed test case.
	 */
	@AfterTestCase
	def sampleAfterTestCase(TestCaseContext testCaseContext) {
		println "After Test case status:- "+testCaseContext.getTestCaseStatus()
		// Any status other than exactly "PASSED" sets the flag.
		if (testCaseContext.getTestCaseStatus() != "PASSED") {
			return SKIP_REMAINING_TEST = true
		}
	}

	/**
	 * Executes before every test suite starts.
	 * @param testSuiteContext: related information of the executed test suite.
	 */
	@BeforeTestSuite
	def sampleBeforeTestSuite(TestSuiteContext testSuiteContext) {
		println testSuiteContext.getTestSuiteId()
	}

	/**
	 * Executes after every test suite ends.
	 * @param testSuiteContext: related information of the executed test suite.
	 */
	@AfterTestSuite
	def sampleAfterTestSuite(TestSuiteContext testSuiteContext) {
		println testSuiteContext.getTestSuiteId()
	}
}
