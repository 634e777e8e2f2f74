package com.fenreren;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;
import java.util.function.BiPredicate;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.opengl.Display;

/**
 * The demo game as main() builds it: its window, the map res/map/foret000.json and the tiles that
 * Main sets. Needs a display (Xvfb).
 */
public class MainTest {

	@After
	public void ferme() {
		Display.destroy();
	}

	/**
	 * Steps walked from the start position, one unit at a time as update() does, before the probes
	 * of that side meet a solid point (at most 200).
	 */
	private static int marche(BiPredicate<Double, Double> cote, int dx, int dy) {
		int n = 0;
		while (n < 200 && cote.test((double) (n + 1) * dx, (double) (n + 1) * dy))
			n++;
		return n;
	}

	@Test
	public void laMarcheSArreteContreLesObstacles() throws Exception {
		Constructor<Main> c = Main.class.getDeclaredConstructor();
		c.setAccessible(true);
		Main main = c.newInstance();

		// right: the circle (418) at column 5, row 24
		assertEquals(43, marche(main::colideRight, 1, 0));
		// up: the triangles (699, 700) at row 20
		assertEquals(46, marche(main::colideUp, 0, -1));
		// left leaves the map, where nothing is solid
		assertEquals(200, marche(main::colideLeft, -1, 0));
		assertEquals(200, marche(main::colidedown, 0, 1));
	}

}
