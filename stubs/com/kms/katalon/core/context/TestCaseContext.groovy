// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.context

/** What the runner tells the listener about one test case; skipThisTestCase asks the runner to skip its body. */
class TestCaseContext {
	String testCaseId
	String testCaseStatus
	boolean skipped

	void skipThisTestCase() {
		skipped = true
	}
}
