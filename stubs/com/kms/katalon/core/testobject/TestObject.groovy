// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.testobject

/** A page element found by its XPath; its parent object is the frame around it, if any. */
class TestObject {
	String objectId
	String xpath
	TestObject parentObject

	TestObject(String objectId, String xpath) {
		this.objectId = objectId
		this.xpath = xpath
	}

	String toString() {
		return "TestObject - '" + objectId + "'"
	}
}
