package com.fenreren.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenreren.utils.Point;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MapTest {

	/** isIn at a point inside, on the edge and outside of the shape. */
	private static void forme(Tile t, boolean in, double[] dedans, double[] bord, double[] dehors) {
		assertEquals(in, t.isIn(dedans[0], dedans[1]));
		assertEquals(in, t.isIn(bord[0], bord[1]));
		assertEquals(!in, t.isIn(dehors[0], dehors[1]));
	}

	@Test
	public void formesDeColision() {
		forme(new TileColisionRond(new Point(8, 8), 8), true, new double[] {8, 8}, new double[] {16, 8}, new double[] {15, 15});
		forme(new TileColisionRondInv(new Point(8, 8), 8), false, new double[] {8, 8}, new double[] {16, 8}, new double[] {15, 15});
		forme(new TileColisionRectangle(new Point(2, 2), new Point(10, 10)), true, new double[] {5, 5}, new double[] {10, 10}, new double[] {11, 5});
		forme(new TileColisionRectInv(new Point(2, 2), new Point(10, 10)), false, new double[] {5, 5}, new double[] {10, 10}, new double[] {11, 5});
		// both windings, as Main's tiles 700 and 699
		forme(new TileColisionTriangle(new Point(0, 16), new Point(16, 0), new Point(0, 0)), true, new double[] {2, 2}, new double[] {8, 8}, new double[] {12, 12});
		forme(new TileColisionTriangle(new Point(16, 16), new Point(16, 0), new Point(0, 0)), true, new double[] {12, 4}, new double[] {8, 8}, new double[] {4, 12});
		assertFalse(new Tile(0, 0, 0).isIn(8, 8));
	}

	@Test
	public void idDesTuiles() {
		Tiles tiles = new Tiles(52, 52, 16, "/textures/Tiles.png");
		Tile rond = new TileColisionRond(new Point(8, 8), 8);
		tiles.setTile(418, rond);
		assertSame(rond, tiles.getTile(2, 8));
		assertEquals(2, rond.getX());
		assertEquals(8, rond.getY());

		Tile t = new Tile();
		tiles.setTile(3, 1, t);
		assertEquals(55, t.getId());
		assertSame(t, tiles.getTile(55));

		// an unset id gets a plain tile at its cell; ids off the sheet give null
		assertEquals(52 * 9 + 7, tiles.getTile(7, 9).getId());
		assertEquals(7, tiles.getTile(7, 9).getX());
		assertNull(tiles.getTile(52 * 52));
		assertNull(tiles.getTile(-1));
	}

	@Test
	public void carteEtColision() throws Exception {
		File f = File.createTempFile("carte", ".json");
		f.deleteOnExit();
		// 3 x 2 cells; each value is a tile id plus 1, 0 for no tile
		Files.writeString(f.toPath(), "{\"width\":3,\"height\":2,\"layers\":[{\"data\":[1,419,0,5,6,7]}]}");
		Tiles tiles = new Tiles(52, 52, 16, "/textures/Tiles.png");
		tiles.setTile(418, new TileColisionRond(new Point(8, 8), 8));
		TilesMap map = new TilesMap(f.getPath(), tiles);

		assertEquals(3, map.getWidth());
		assertEquals(2, map.getHeight());
		assertEquals(0, map.getTile(0, 0).getId());
		assertEquals(418, map.getTile(1, 0).getId());
		assertNull(map.getTile(2, 0));
		assertEquals(6, map.getTile(2, 1).getId());
		assertSame(map.getTile(1, 1), map.getTileWithPos(31.5, 20));

		// the circle's centre is solid, its tile's corner is not
		assertFalse(map.testColision(16 + 8, 8));
		assertTrue(map.testColision(16 + 1, 1));
		// a plain tile, an empty cell and off the map are free
		assertTrue(map.testColision(8, 8));
		assertTrue(map.testColision(40, 8));
		assertTrue(map.testColision(-5, 8));
		assertTrue(map.testColision(8, 40));
	}

}
