// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.context

class TestSuiteContext {
	String testSuiteId
}
