// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.configuration

class RunConfiguration {
	/** The system property katalon.projectDir when set, else the working directory. */
	static String getProjectDir() {
		return System.getProperty('katalon.projectDir', System.getProperty('user.dir'))
	}
}
