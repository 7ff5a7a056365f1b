// Stand-in for the host studio's mobile keywords and the device they drive: attributes come from
// what the host side set for each object, and a tap is recorded and printed.
package com.kms.katalon.core.mobile.keyword

import com.kms.katalon.core.testobject.TestObject

class MobileBuiltInKeywords {
	/** Attributes of each object on the stand-in screen, set by the example or a test. */
	static final Map<TestObject, Map<String, Object>> attributes = [:]
	static List<Integer> lastTap

	static String getAttribute(TestObject to, String name, int timeout) {
		return String.valueOf(attributes[to]?.get(name))
	}

	static boolean tapAtPosition(Number x, Number y) {
		lastTap = [x.intValue(), y.intValue()]
		println('Tapped at (' + x + ', ' + y + ')')
		return true
	}
}
