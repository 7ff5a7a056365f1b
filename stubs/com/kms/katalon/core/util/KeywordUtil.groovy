// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.util

class KeywordUtil {
	static void logInfo(Object message) {
		println('[INFO] ' + message)
	}

	static void markPassed(String message) {
		println('[PASSED] ' + message)
	}

	/** Stops the running test case. */
	static void markErrorAndStop(String message) {
		throw new IllegalStateException(message)
	}
}
