/*
 * Taps the centre of a cell inside a mobile element by treating the element's bounds as a 2x2 grid
 * that can be nested up to four levels deep. Each overload of customTapGridView reads the
 * element's x, y, width and height attributes. It then adds the top-left offset of each quadrant
 * chosen at the outer levels, plus the centre of the quadrant chosen at the innermost level, which
 * getblockWidthHight gives as a quarter of the current cell size. Quadrants are numbered 1
 * top-left, 2 top-right, 3 bottom-left, 4 bottom-right, and the summed point is passed to
 * tapAtPosition.
 */
package weldaNia

import com.kms.katalon.core.annotation.Keyword
import com.kms.katalon.core.mobile.keyword.MobileBuiltInKeywords
import com.kms.katalon.core.testobject.TestObject

public class CustomGrid {

	/**
	 * used to tap on ui object grid parts
	 * @param to - provide test object of gridview
	 * @param block_no1 - enter  block number  from 1 to 4
	 * eg. we can tap on 1st block(block_no1 = 1)
	 */
	@Keyword
	def customTapGridView(TestObject to, int block_no1) {

		// Initialise offset positions
		int xPositionValue =0, yPositionValue = 0
		int w1 = 0, h1 = 0

		// Each attribute is read with a timeout of 10 and parsed as an integer; a value that is
		// not a plain integer string makes parseInt throw NumberFormatException, so no tap
		// happens.
		int x = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "x", 10))
		println(x)

		int y = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "y", 10))
		println(y)

		int xWidth = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "width", 10))
		println(xWidth)

		int yHeight = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "height", 10))
		println(yHeight)

		// Block 1 maps to the top-left quadrant's centre, 2 to top-right, 3 to bottom-left and 4
		// to bottom-right; any other number leaves both offsets at 0, so the tap lands on the
		// element's own x, y corner.
		if(block_no1 == 1)
		{
			int[] wh = getblockWidthHight(xWidth, yHeight)
			w1 = wh[0]
			h1 = wh[1]
		} else if (block_no1 == 2)
		{
			// In Groovy, int / int yields a decimal that is truncated when stored into an int, so
			// an odd width such as 401 gives 200.
			int xWidth1 = xWidth/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			w1 = xWidth1 + wh[0]
			h1 = wh[1]

		} else if (block_no1 == 3)
		{
			int yHeight1 = yHeight/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			w1 = wh[0]
			h1 = yHeight1 + wh[1]

		} else if (block_no1 == 4)
		{
			int xWidth1 = xWidth/2
			int yHeight1 = yHeight/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			w1 = xWidth1 + wh[0]
			h1 = yHeight1 + wh[1]

		}

		// Example: x=100, y=200, width 400, height 800 and block 4 give w1 = 200 + 100 = 300 and
		// h1 = 400 + 200 = 600, so the tap is at (400, 800).
		xPositionValue = x + w1
		yPositionValue = y + h1

		println("Final Value x: " + xPositionValue)
		println("Final Value y: " + yPositionValue)
		// The printed values only log the inputs and result; the tap uses the summed coordinates.
		return MobileBuiltInKeywords.tapAtPosition(xPositionValue, yPositionValue)

	}

	/**
	 * used to tap on ui object grid parts
	 * @param to - provide test object of gridview
	 * @param block_no1, block_no2 - enter  block number  from 1 to 4
	 * eg. if we have particular grid with block number 4 and this grid have subblocks of same grid, we
	 * can tap on 1st block of subgrid by entering (block_no1 = 4, block_no2 = 1)
	 */

	@Keyword
	def customTapGridView(TestObject to, int block_no1, int block_no2) {

		// Initialise offset positions
		int xPositionValue =0, yPositionValue = 0
		int ww = 0, w1 = 0
		int hh = 0, h1 = 0

		int x = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "x", 10))
		println(x)

		int y = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "y", 10))
		println(y)

		int xWidth = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "width", 10))
		println(xWidth)

		int yHeight = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "height", 10))
		println(yHeight)

		// The outer level only picks the quadrant's origin (0 or half the size); the centre is
		// added later by the inner level.
		if(block_no1 == 1)
		{
			w1 = 0
			h1 = 0
		} else if (block_no1 == 2)
		{
			w1 = xWidth/2
			h1 = 0
		} else if (block_no1 == 3)
		{
			w1 = 0
			h1 = yHeight/2
		} else if (block_no1 == 4)
		{
			w1 = xWidth/2
			h1 = yHeight/2
		}

		// Halving the size makes the inner level work inside the chosen quadrant, so its centre
		// offsets are eighths of the original; width 400 becomes 200 and block 1 then adds 50.
		xWidth = xWidth/2
		yHeight = yHeight/2

		if(block_no2 == 1)
		{
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = wh[0]
			hh = wh[1]
		} else if (block_no2 == 2)
		{
			int xWidth1 = xWidth/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = xWidth1 + wh[0]
			hh = wh[1]
		} else if (block_no2 == 3)
		{
			int yHeight1 = yHeight/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = wh[0]
			hh = yHeight1 + wh[1]
		} else if (block_no2 == 4)
		{
			int xWidth1 = xWidth/2
			int yHeight1 = yHeight/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = xWidth1 + wh[0]
			hh = yHeight1 + wh[1]
		}

		// Example: x=100, y=200, 400 by 800, blocks (4, 1): w1=200, h1=400, ww=50, hh=100, giving
		// a tap at (350, 700).
		xPositionValue = x + w1 + ww
		yPositionValue = y + h1 + hh

		println("Final Value x: " + xPositionValue)
		println("Final Value y: " + yPositionValue)
		return MobileBuiltInKeywords.tapAtPosition(xPositionValue,yPositionValue)
	}

	/**
	 * used to tap on ui object grid parts
	 * @param to - provide test object of gridview
	 * @param block_no1 - enter  block number  from 1 to 4
	 * eg. we can tap on 1st block(block_no1 = 1)
	 */
	@Keyword
	def customTapGridView(TestObject to, int block_no1, int block_no2, int block_no3) {

		// Initialise offset positions
		int xPositionValue =0, yPositionValue = 0
		int ww = 0, w1 = 0, w2 = 0
		int hh = 0, h1 = 0, h2 = 0

		int x = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "x", 10))
		println(x)

		int y = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "y", 10))
		println(y)

		int xWidth = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "width", 10))
		println(xWidth)

		int yHeight = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "height", 10))
		println(yHeight)

		if(block_no1 == 1)
		{
			w1 = 0
			h1 = 0
		} else if (block_no1 == 2)
		{
			w1 = xWidth/2
			h1 = 0
		} else if (block_no1 == 3)
		{
			w1 = 0
			h1 = yHeight/2
		} else if (block_no1 == 4)
		{
			w1 = xWidth/2
			h1 = yHeight/2
		}

		// Second-level offsets are quarters of the original size because this level subdivides a
		// half-size quadrant; they are taken from the unshrunk size, so they must run before the
		// division below.
		if(block_no2 == 1)
		{
			w2 = 0
			h2 = 0
		} else if (block_no2 == 2)
		{
			w2 = xWidth/4
			h2 = 0
		} else if (block_no2 == 3)
		{
			w2 = 0
			h2 = yHeight/4
		} else if (block_no2 == 4)
		{
			w2 = xWidth/4
			h2 = yHeight/4
		}

		// After two levels the cell is a quarter of the element in each direction, and the third
		// level centres within it.
		xWidth = xWidth/4
		yHeight = yHeight/4

		if(block_no3 == 1)
		{
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = wh[0]
			hh = wh[1]
		} else if (block_no3 == 2)
		{
			int xWidth1 = xWidth/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = xWidth1 + wh[0]
			hh = wh[1]
		} else if (block_no3 == 3)
		{
			int yHeight1 = yHeight/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = wh[0]
			hh = yHeight1 + wh[1]
		} else if (block_no3 == 4)
		{
			int xWidth1 = xWidth/2
			int yHeight1 = yHeight/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = xWidth1 + wh[0]
			hh = yHeight1 + wh[1]
		}

		// Example: x=100, y=200, 400 by 800, blocks (2, 3, 1): w1=200, h2=200, the cell shrinks to
		// 100 by 200, ww=25, hh=50, so the tap is at (325, 450).
		xPositionValue = x + w1 + w2 + ww
		yPositionValue = y + h1 + h2 + hh

		println("Final Value x: " + xPositionValue)
		println("Final Value y: " + yPositionValue)
		return MobileBuiltInKeywords.tapAtPosition(xPositionValue, yPositionValue)

	}

	/**
	 * used to tap on ui object grid parts
	 * @param to - provide test object of gridview
	 * @param block_no1 - enter  block number  from 1 to 4
	 * eg. we can tap on 1st block(block_no1 = 1)
	 */
	@Keyword
	def customTapGridView(TestObject to, int block_no1, int block_no2, int block_no3, int block_no4) {

		// Initialise offset positions
		int xPositionValue =0, yPositionValue = 0
		int ww = 0, w1 = 0, w2 = 0, w3 = 0
		int hh = 0, h1 = 0, h2 = 0, h3 = 0

		int x = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "x", 10))
		println(x)

		int y = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "y", 10))
		println(y)

		int xWidth = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "width", 10))
		println(xWidth)

		int yHeight = Integer.parseInt(MobileBuiltInKeywords.getAttribute(to, "height", 10))
		println(yHeight)

		if(block_no1 == 1)
		{
			w1 = 0
			h1 = 0
		} else if (block_no1 == 2)
		{
			w1 = xWidth/2
			h1 = 0
		} else if (block_no1 == 3)
		{
			w1 = 0
			h1 = yHeight/2
		} else if (block_no1 == 4)
		{
			w1 = xWidth/2
			h1 = yHeight/2
		}

		if(block_no2 == 1)
		{
			w2 = 0
			h2 = 0
		} else if (block_no2 == 2)
		{
			w2 = xWidth/4
			h2 = 0
		} else if (block_no2 == 3)
		{
			w2 = 0
			h2 = yHeight/4
		} else if (block_no2 == 4)
		{
			w2 = xWidth/4
			h2 = yHeight/4
		}

		// The third level uses eighths of the original size, continuing the halving from the
		// levels above.
		if(block_no3 == 1)
		{
			w3 = 0
			h3 = 0
		} else if (block_no3 == 2)
		{
			w3 = xWidth/8
			h3 = 0
		} else if (block_no3 == 3)
		{
			w3 = 0
			h3 = yHeight/8
		} else if (block_no3 == 4)
		{
			w3 = xWidth/8
			h3 = yHeight/8
		}

		// After three levels the cell is an eighth of the element; with width 100 this gives 12,
		// and block 4 then adds 6 + 3, since each division truncates.
		xWidth = xWidth/8
		yHeight = yHeight/8

		if(block_no4 == 1)
		{
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = wh[0]
			hh = wh[1]
		} else if (block_no4 == 2)
		{
			int xWidth1 = xWidth/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = xWidth1 + wh[0]
			hh = wh[1]
		} else if (block_no4 == 3)
		{
			int yHeight1 = yHeight/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = wh[0]
			hh = yHeight1 + wh[1]
		} else if (block_no4 == 4)
		{
			int xWidth1 = xWidth/2
			int yHeight1 = yHeight/2
			int[] wh = getblockWidthHight(xWidth, yHeight)
			ww = xWidth1 + wh[0]
			hh = yHeight1 + wh[1]
		}

		// All four level offsets add to the element's corner; levels 1 to 3 contribute origins and
		// level 4 contributes the centre.
		xPositionValue = x + w1 + w2 + w3 + ww
		yPositionValue = y + h1 + h2 + h3 + hh

		println("Final Value x: " + xPositionValue)
		println("Final Value y: " + yPositionValue)
		return MobileBuiltInKeywords.tapAtPosition(xPositionValue, yPositionValue)

	}

	/**
	 * used to get the offset of the first block's centre
	 * @param xWidth - width of the grid
	 * @param yHeight - height of the grid
	 * @return wh - int array of a quarter of width and height
	 */
	int[] getblockWidthHight(int xWidth, int yHeight)
	{
		// Returns a quarter of each dimension, the centre of the top-left quadrant of the given
		// area; callers add half the size to reach the other quadrants. For 400 by 800 it returns
		// [100, 200].
		int[] wh = new int[2]

		wh[0] = xWidth/4
		wh[1] = yHeight/4

		return wh
	}
}
