/*
 * Static helpers that queue quads through game.addRender. The two DrawTexture overloads draw a
 * pixel region of a texture, and DrawRect draws a plain color rectangle. Each one first skips
 * rectangles that are wholly outside a margin equal to the rectangle's own size. It then turns the
 * Rect position and size into the corner array {x0,y0,x1,y1}.
 */
package com.fenreren.Renderer;

import com.fenreren.Game2dLib;
import com.fenreren.Texture;
import com.fenreren.utils.Rect;

import org.lwjgl.util.Color;

public class Renderers {

	/**
	 * The texture source is given in pixels and divided by the texture size. With a 128-pixel-wide
	 * texture, texpos x 32 and width 16 give u from 0.25 to 0.375.
	 */
	public static void DrawTexture(Game2dLib game, Texture texture, Rect pos, Rect texpos) {
		
		double posx = pos.getX();
		double posy = pos.getY();
		if(posx <= -pos.getXs() || posx >= Game2dLib.getWidth() + pos.getXs()) return;
		if(posy <= -pos.getYs() || posy >= Game2dLib.getHeight() + pos.getYs()) return;

		// On extrait la partie de la texture a afficher
		double x0 = (texpos.getX()); x0/= texture.getWidth();
		double y0 = (texpos.getY()); y0/= texture.getHeight();
		double x1 = (texpos.getX() + texpos.getXs()); x1/= texture.getWidth();
		double y1 = (texpos.getY() + texpos.getYs()); y1/= texture.getHeight();

		double px0 = posx;
		double py0 = posy;
		double px1 = posx + pos.getXs();
		double py1 = posy + pos.getYs();
		game.addRender(new Render(new double[] {x0,y0,x1,y1}, 
                        new double[]{px0,py0,px1,py1}, texture));
	}
	
	/**
	 * Same as the overload above, but it sets layer 0 and the given alpha.
	 */
	public static void DrawTexture(Game2dLib game, Texture texture, Rect pos, Rect texpos, int alpha) {
		
		double posx = pos.getX();
		double posy = pos.getY();
		if(posx <= -pos.getXs() || posx >= Game2dLib.getWidth() + pos.getXs()) return;
		if(posy <= -pos.getYs() || posy >= Game2dLib.getHeight() + pos.getYs()) return;

		// On extrait la partie de la texture a afficher
		double x0 = (texpos.getX()); x0/= texture.getWidth();
		double y0 = (texpos.getY()); y0/= texture.getHeight();
		double x1 = (texpos.getX() + texpos.getXs()); x1/= texture.getWidth();
		double y1 = (texpos.getY() + texpos.getYs()); y1/= texture.getHeight();

		double px0 = posx;
		double py0 = posy;
		double px1 = posx + pos.getXs();
		double py1 = posy + pos.getYs();
		game.addRender(new Render(new double[] {x0,y0,x1,y1}, 
                new double[]{px0,py0,px1,py1}, texture, 0, alpha));
	}
	
	/**
	 * Builds a RenderColor, so the quad is drawn at layer 0 with no texture bound.
	 */
	public static void DrawRect(Game2dLib game, Color c, Rect pos, int alpha) {
		double posx = pos.getX();
		double posy = pos.getY();
		if(posx <= -pos.getXs() || posx >= Game2dLib.getWidth() + pos.getXs()) return;
		if(posy <= -pos.getYs() || posy >= Game2dLib.getHeight() + pos.getYs()) return;

		double px0 = posx;
		double py0 = posy;
		double px1 = posx + pos.getXs();
		double py1 = posy + pos.getYs();
		game.addRender(new RenderColor(new double[] {px0,py0,px1,py1},
                                c, alpha));
	}
	
}
