/*
 * Draws a flat colored quad from Render's pos and alpha at layer 0, overriding render so no
 * texture is bound; this is why null texture data can be passed to the parent constructor.
 */
package com.fenreren.Renderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;

public class RenderColor extends Render {

	private Color c;
	
	public RenderColor(double[] pos, Color c, int alphac) {
		super(null,pos,null,0,alphac);
		this.c = c;
	}
	
	@Override
	public void render() {
		// Corners come straight from pos, so the parent's flips and rotation do not affect this
		// quad.
		GL11.glBegin(GL11.GL_QUADS);
			double a = getAlphac();
			a/=255;
			GL11.glColor4d(c.getRed()/255.0, c.getGreen()/255.0, c.getBlue()/255.0, a);

			GL11.glVertex2d(getPos()[0], getPos()[1]);
		  	GL11.glVertex2d(getPos()[2], getPos()[1]);
		 	GL11.glVertex2d(getPos()[2], getPos()[3]);
		  	GL11.glVertex2d(getPos()[0], getPos()[3]);
		GL11.glEnd();
	}

}
