/*
 * Queues a sprite's current frame as a layer-1 quad, using the sprite position minus the offset
 * mx, my. Sprites outside a margin of getSize around the screen are skipped and null is returned.
 * Otherwise the queued Render is also returned, so the caller can still flip or rotate it before
 * it is drawn.
 */
package com.fenreren.Renderer;

import com.fenreren.Game2dLib;
import com.fenreren.sprite.Sprite;
import com.fenreren.sprite.SpriteFrame;

public class RendererSprite {
	


	/**
	 * Culling uses getSize, but the quad is getDrawSize wide, so the two can differ.
	 */
	public static Render renderSprite(Game2dLib game, Sprite sprite, double mx, double my) {
		double posx = sprite.getX() - mx;
		double posy = sprite.getY() - my;
		if(posx <= -sprite.getSize() || posx >= Game2dLib.getWidth() + sprite.getSize()) return null;
		if(posy <= -sprite.getSize() || posy >= Game2dLib.getHeight() + sprite.getSize()) return null;

		SpriteFrame frame = sprite.getSpriteFrame();
		// Frame cell to texture range: with getNbx 4 and frame x 1, u runs from 0.25 to 0.5.
		double x0 = (0 + frame.getPosx()); x0/= sprite.getNbx();
		double y0 = (0 + frame.getPosy()); y0/= sprite.getNby();
		double x1 = (1 + frame.getPosx()); x1/= sprite.getNbx();
		double y1 = (1 + frame.getPosy()); y1/= sprite.getNby();

		double px0 = posx;
		double py0 = posy;
		double px1 = posx + sprite.getDrawSize();
		double py1 = posy + sprite.getDrawSize();
		// Layer 1 compares greater than any layer-0 quad, since compareTo checks layers first.
		Render r = new Render(new double[] {x0,y0,x1,y1}, 
                            new double[]{px0,py0,px1,py1}, 
							sprite.getTexture(), 1);
		game.addRender(r);
		return r;
	}
	
	/**
	 * Same as the overload above, with alpha set as the quad's opacity.
	 */
	public static Render renderSprite(Game2dLib game, Sprite sprite, double mx, double my, int alpha) {
		double posx = sprite.getX() - mx;
		double posy = sprite.getY() - my;
		if(posx <= -sprite.getSize() || posx >= Game2dLib.getWidth() + sprite.getSize()) return null;
		if(posy <= -sprite.getSize() || posy >= Game2dLib.getHeight() + sprite.getSize()) return null;

		SpriteFrame frame = sprite.getSpriteFrame();
		double x0 = (0 + frame.getPosx()); x0/= sprite.getNbx();
		double y0 = (0 + frame.getPosy()); y0/= sprite.getNby();
		double x1 = (1 + frame.getPosx()); x1/= sprite.getNbx();
		double y1 = (1 + frame.getPosy()); y1/= sprite.getNby();

		double px0 = posx;
		double py0 = posy;
		double px1 = posx + sprite.getDrawSize();
		double py1 = posy + sprite.getDrawSize();
		Render r = new Render(new double[] {x0,y0,x1,y1}, 
							new double[]{px0,py0,px1,py1}, 
							sprite.getTexture(), 1, alpha);
		game.addRender(r);
		return r;
	}

}
