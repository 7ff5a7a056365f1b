// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.testobject

import com.kms.katalon.core.configuration.RunConfiguration

class ObjectRepository {
	/**
	 * Reads <project dir>/<path>.rs: the XPath is the first <value> on or after the line holding
	 * <key>XPATH</key>, with each variable's value put in place of ${name}.
	 */
	static TestObject findTestObject(String path, Map variables = [:]) {
		boolean found = false
		String xpath = new File(RunConfiguration.getProjectDir(), path + '.rs').readLines().findResult { String line ->
			found = found || line.contains('<key>XPATH</key>')
			def matcher = line =~ /<value>(.*?)<\/value>/
			return found && matcher.find() ? matcher.group(1) : null
		}
		variables.each { name, value -> xpath = xpath?.replace('${' + name + '}', String.valueOf(value)) }
		return new TestObject(path, xpath)
	}
}
