/*
 * Turns a tile map into queued quads, one per visible non-null tile, each handed to
 * game.addRender. Both overloads walk the grid the same way: they start at the first column and
 * row that can reach the screen, stop once tiles pass the far edge, and skip tiles wholly outside
 * a one-tile margin. The texture coordinates come from the tile's cell in the tileset. The second
 * overload also passes an opacity.
 */
package com.fenreren.Renderer;

import com.fenreren.Game2dLib;
import com.fenreren.map.Tile;
import com.fenreren.map.TilesMap;

public class RendererMaps {

	/**
	 * Queues one Render per visible non-null tile; the tile's layer becomes the draw layer.
	 */
	public static void renderTilesMap(Game2dLib game, TilesMap map, double posx, double posy) {
		// Skips columns far to the left: with posx -100 and size 32, testpx is -3.125, it rounds
		// to -3, so startx is 2; that column lands at x -36 and is still dropped by the margin
		// check, and column 3 at -4 is drawn.
		double testpx = posx / map.getTiles().getSize();
		int startx = testpx < 0 ? (-1 * (int) Math.round(testpx)) -1 : 0;
		testpx = posy / map.getTiles().getSize();
		int starty = testpx < 0 ? (-1 * (int) Math.round(testpx)) -1 : 0;
		
		// Loops end once a column or row starts at or beyond the screen size plus one tile.
		for(int x = startx; x < map.getWidth() && posx + x * map.getTiles().getSize() < Game2dLib.getWidth() + map.getTiles().getSize(); x++) {
			for(int y = starty; y < map.getHeight() && posy + y * map.getTiles().getSize() < Game2dLib.getHeight() + map.getTiles().getSize(); y++) {
				Tile tile = map.getTile(x, y);
				if(tile == null) continue;
				// Keeps only tiles whose left edge is strictly between -size and width+size, so a
				// tile partly on screen is kept.
				if(posx + x * map.getTiles().getSize() <= -map.getTiles().getSize() || posx + x * map.getTiles().getSize() >= Game2dLib.getWidth() + map.getTiles().getSize()) continue;
				if(posy + y * map.getTiles().getSize() <= -map.getTiles().getSize() || posy + y * map.getTiles().getSize() >= Game2dLib.getHeight() + map.getTiles().getSize()) continue;
				
				// Tileset cell to texture range: with getNbx 8 and tile x 3, u runs from 0.375 to
				// 0.5.
				double x0 = (0 + tile.getX()); x0/= map.getTiles().getNbx();
				double y0 = (0 + tile.getY()); y0/= map.getTiles().getNby();
				double x1 = (1 + tile.getX()); x1/= map.getTiles().getNbx();
				double y1 = (1 + tile.getY()); y1/= map.getTiles().getNby();
				
				// Screen quad is one tile in size, placed at the map offset plus the grid index
				// times the tile size.
				double px0 = posx + x * map.getTiles().getSize();
				double py0 = posy + y * map.getTiles().getSize();
				double px1 = (posx + x * map.getTiles().getSize()) + map.getTiles().getSize();
				double py1 = (posy + y * map.getTiles().getSize()) + map.getTiles().getSize();
				
				game.addRender(new Render(new double[] {x0,y0,x1,y1}, 
                        new double[]{px0,py0,px1,py1}, 
						map.getTiles().getTexture(), tile.getLayer()));
			}
		}
	}
	
	/**
	 * Same walk as the overload above, with alpha passed as each quad's opacity.
	 */
	public static void renderTilesMap(Game2dLib game, TilesMap map, double posx, double posy, int alpha) {
		double testpx = posx / map.getTiles().getSize();
		int startx = testpx < 0 ? (-1 * (int) Math.round(testpx)) -1 : 0;
		testpx = posy / map.getTiles().getSize();
		int starty = testpx < 0 ? (-1 * (int) Math.round(testpx)) -1 : 0;
		
		for(int x = startx; x < map.getWidth() && posx + x * map.getTiles().getSize() < Game2dLib.getWidth() + map.getTiles().getSize(); x++) {
			for(int y = starty; y < map.getHeight() && posy + y * map.getTiles().getSize() < Game2dLib.getHeight() + map.getTiles().getSize(); y++) {
				Tile tile = map.getTile(x, y);
				if(tile == null) continue;
				if(posx + x * map.getTiles().getSize() <= -map.getTiles().getSize() || posx + x * map.getTiles().getSize() >= Game2dLib.getWidth() + map.getTiles().getSize()) continue;
				if(posy + y * map.getTiles().getSize() <= -map.getTiles().getSize() || posy + y * map.getTiles().getSize() >= Game2dLib.getHeight() + map.getTiles().getSize()) continue;
				
				double x0 = (0 + tile.getX()); x0/= map.getTiles().getNbx();
				double y0 = (0 + tile.getY()); y0/= map.getTiles().getNby();
				double x1 = (1 + tile.getX()); x1/= map.getTiles().getNbx();
				double y1 = (1 + tile.getY()); y1/= map.getTiles().getNby();
				
				double px0 = posx + x * map.getTiles().getSize();
				double py0 = posy + y * map.getTiles().getSize();
				double px1 = (posx + x * map.getTiles().getSize()) + map.getTiles().getSize();
				double py1 = (posy + y * map.getTiles().getSize()) + map.getTiles().getSize();
				
				game.addRender(new Render(new double[] {x0,y0,x1,y1}, 
                        new double[]{px0,py0,px1,py1}, 
						map.getTiles().getTexture(), tile.getLayer(), alpha));
			}
		}
	}
	
}
