// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.logging

class KeywordLogger {
	static KeywordLogger getInstance(Class source) {
		return new KeywordLogger()
	}
}
