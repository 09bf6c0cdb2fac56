/*
 * Checks getFdMaturity on 10000 at 8 % for 1 year under four compounding indexes. Index 1 gives
 * 10000 × 1.02⁴ = 10824.32, and index 2 gives 10000 × 1.04² = 10816.
 */
package com.my.expense.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SketchwareUtilTest {
	
	@Test
	public void fdMaturityFollowsEachCompoundingChoice() {
		// 10000 at 8 % for 1 year, in the order of AddActivity's compoundings.
		assertEquals("10830.00", SketchwareUtil.getFdMaturity("10000", "8", "1", "0", 0));
		assertEquals("10824.32", SketchwareUtil.getFdMaturity("10000", "8", "1", "0", 1));
		assertEquals("10816.00", SketchwareUtil.getFdMaturity("10000", "8", "1", "0", 2));
		assertEquals("10800.00", SketchwareUtil.getFdMaturity("10000", "8", "1", "0", 3));
	}
}
