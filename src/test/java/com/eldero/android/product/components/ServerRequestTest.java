/*
 * Checks ServerRequest's splash flag, kept per pair of ids: requestSplash returns the stored flag,
 * empty before any is stored, and isFlagMatched reports whether the given flag matches and then
 * stores it, so the same call turns false into true.
 */
package com.eldero.android.product.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {

	@Test
	public void theFlagIsKeptPerPairOfIds() {
		ServerRequest request = new ServerRequest(RuntimeEnvironment.getApplication(), null);
		assertEquals("", request.requestSplash("1", "5"));
		assertFalse(request.isFlagMatched("1", "5", "2"));
		assertTrue(request.isFlagMatched("1", "5", "2"));
		assertEquals("2", request.requestSplash("1", "5"));
		// A different second id is another pair, whose flag starts unset.
		assertFalse(request.isFlagMatched("1", "6", "2"));
		assertFalse(request.isFlagMatched("1", "5", "3"));
	}
}
