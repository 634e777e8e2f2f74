package com.fenreren.Renderer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RenderTest {

	@Test
	public void rendusDeLaCoucheZeroEgaux() {
		// two renders at the default layer 0, as the map's tiles are, compare equal both ways
		Render a = new Render(new double[4], new double[] { 0, 0, 1, 1 }, null);
		Render b = new Render(new double[4], new double[] { 0, 5, 1, 6 }, null);
		assertEquals(0, a.compareTo(b));
		assertEquals(0, b.compareTo(a));
	}

}
