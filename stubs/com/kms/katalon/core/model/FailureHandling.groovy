// Stand-in for the host studio's core API (the real one is served by no registry): only what the keywords call.
package com.kms.katalon.core.model

/** STOP_ON_FAILURE makes a failed check throw; OPTIONAL makes it return false. */
enum FailureHandling {
	STOP_ON_FAILURE, OPTIONAL
}
