/*
 * Draws a texture button and returns true only while the mouse is over it and the left button is
 * down. Each of its three states draws a different tile of the texture.
 */
package com.fenreren.gui;

import com.fenreren.Game2dLib;
import com.fenreren.Renderer.Renderers;
import com.fenreren.Texture;
import com.fenreren.utils.Rect;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class Gui {

	public static boolean button(Game2dLib game, Texture texture, Rect pos, Rect texpos) {
		double mx = Mouse.getX();
		mx = mx / Display.getWidth();
		mx = mx * Game2dLib.getWidth();
		// Mouse Y counts up from the bottom of the window, so it is flipped to match the top-down
		// coordinates of the rects.
		double my = Display.getHeight() - Mouse.getY();
		my = my / Display.getHeight();
		my = my * Game2dLib.getHeight();
		if (mx >= pos.getX() && mx <= pos.getX() + pos.getXs())
			if (my >= pos.getY() && my <= pos.getY() + pos.getYs()) {
				if (Mouse.isButtonDown(0)) {
					// Pressed draws the tile one row above texpos, while hovering without pressing
					// draws the tile one row below it.
					Renderers.DrawTexture(game, texture, pos, new Rect(texpos.getX(), texpos.getY() - texpos.getYs(), texpos.getXs(), texpos.getYs()));
					return true;
				}
				Renderers.DrawTexture(game, texture, pos, new Rect(texpos.getX(), texpos.getY() + texpos.getYs(), texpos.getXs(), texpos.getYs()));
			} else {
				Renderers.DrawTexture(game, texture, pos, new Rect(texpos.getX(), texpos.getY(), texpos.getXs(), texpos.getYs()));
			}
		else {
			Renderers.DrawTexture(game, texture, pos, new Rect(texpos.getX(), texpos.getY(), texpos.getXs(), texpos.getYs()));
		}
		return false;
	}
}
