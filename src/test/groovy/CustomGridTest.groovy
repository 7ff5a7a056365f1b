/*
 * Checks where customTapGridView taps on a 400×800 grid at (100, 200), reading the point that the
 * stub records in lastTap.
 */
import com.kms.katalon.core.mobile.keyword.MobileBuiltInKeywords
import com.kms.katalon.core.testobject.TestObject

import org.junit.jupiter.api.Test

import weldaNia.CustomGrid

class CustomGridTest {
	TestObject grid = new TestObject('Mobile/GridView', null)
	CustomGrid customGrid = new CustomGrid()

	List<Integer> tap(Integer... blocks) {
		MobileBuiltInKeywords.attributes[grid] = [x: 100, y: 200, width: 400, height: 800]
		customGrid.customTapGridView(grid, *blocks)
		return MobileBuiltInKeywords.lastTap
	}

	@Test
	void tapsTheCentreOfTheNestedCell() {
		assert tap(4) == [400, 800]
		// Block 4 alone gives the centre of the bottom-right quarter: 100 + 300 = 400 and 200 +
		// 600 = 800.
		assert tap(4, 1) == [350, 700]
		assert tap(2, 3, 1) == [325, 450]
		assert tap(4, 1, 2, 3) == [362, 675]
	}

	@Test
	void aBlockOutsideOneToFourTapsTheCorner() {
		// A block of 5 taps the grid's top-left corner.
		assert tap(5) == [100, 200]
	}
}
