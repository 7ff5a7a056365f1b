/*
 * Drives Skip_Listeners through RunSuite.runSuite. It checks that after one case fails, every
 * later case is marked SKIPPED without its body running, and that a suite with no failures skips
 * nothing.
 */
import static org.junit.jupiter.api.Assertions.assertEquals

import example.RunSuite

import org.junit.jupiter.api.Test

class SkipListenersTest {
	@Test
	void aFailingCaseSkipsEveryLaterCase() {
		Map statuses
		String output = ExamplePage.printed {
			statuses = RunSuite.runSuite(new Skip_Listeners(), 'Test Suites/Three', [
				'Test Cases/One': {}, 'Test Cases/Two': { throw new IllegalStateException('broken') },
				'Test Cases/Three': { throw new AssertionError('a skipped body must not run') }])
		}
		assertEquals(['Test Cases/One': 'PASSED', 'Test Cases/Two': 'FAILED', 'Test Cases/Three': 'SKIPPED'], statuses)
		List<String> lines = output.readLines()
		// The suite id should be printed first and last, by the before-suite and after-suite
		// hooks.
		assert lines.first() == 'Test Suites/Three' && lines.last() == 'Test Suites/Three'
		// The skipped case's id still appears in the output, along with the failed status that the
		// after-case hook reports.
		assert lines.containsAll(['Test Cases/Three', 'After Test case status:- FAILED'])
	}

	@Test
	void aPassingSuiteSkipsNone() {
		Map statuses = RunSuite.runSuite(new Skip_Listeners(), 'Test Suites/Green', ['Test Cases/One': {}, 'Test Cases/Two': {}])
		assertEquals(['Test Cases/One': 'PASSED', 'Test Cases/Two': 'PASSED'], statuses)
	}
}
