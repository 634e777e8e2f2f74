/*
 * Holds one textured quad and draws it with immediate-mode OpenGL. The drawn corners live in
 * position, which resetRotation builds from pos. splitV, splitH and setRotation rearrange or
 * replace those corners, while getYh, getYb and getPos keep reading the unchanged pos. compareTo
 * orders quads by layer and then by bottom edge. render binds the texture, sends the four corners
 * with matching texture coordinates, then unbinds.
 */
package com.fenreren.Renderer;

import com.fenreren.Texture;
import com.fenreren.utils.Vector2D;

import org.lwjgl.opengl.GL11;

/**
 * Textured quad: textures is {u0, v0, u1, v1}, pos is {x0, y0, x1, y1}, layer orders draws, alphac
 * is opacity 0..255.
 */
public class Render implements Comparable<Render> {

	private double[] textures;
	private double[] pos;
	/**
	 * Drawn corners in the order (x0,y0), (x1,y0), (x1,y1), (x0,y1); render pairs them with
	 * texture corners (u0,v0), (u1,v0), (u1,v1), (u0,v1).
	 */
	private Vector2D[] position;
	private Texture t;
	private int layer;
	private int alphac;

	/**
	 * pos is stored as given, not copied, and must hold four values because resetRotation reads
	 * indices 0 to 3; layer starts at 0 and alphac at 255.
	 */
	public Render(double[] textures, double[] pos, Texture t) {
		this.pos = pos;
		this.t = t;
		this.textures = textures;
		this.layer = 0;
		alphac = 255;
		resetRotation();
	}

	public void resetRotation() {
		this.position = new Vector2D[] {
				new Vector2D(pos[0], pos[1]),
				new Vector2D(pos[2], pos[1]),
				new Vector2D(pos[2], pos[3]),
				new Vector2D(pos[0], pos[3])
		};
	}

	public Render(double[] textures, double[] pos, Texture t, int layer) {
		this(textures, pos, t);
		this.layer = layer;
	}

	public Render(double[] textures, double[] pos, Texture t, int layer, int alphac) {
		this(textures, pos, t, layer);
		this.alphac = alphac;
	}

    /**
     * Swapping corners 0 and 1, and 2 and 3, puts u0 on the right edge, so the image is mirrored
     * left to right; a later resetRotation or setRotation discards this.
     */
    public void splitV() {
        Vector2D vec = position[0];
        position[0] = position[1];
        position[1] = vec;

        vec = position[2];
        position[2] = position[3];
        position[3] = vec;
    }

    /**
     * Swaps corners 0 and 3, and 1 and 2, so v0 lands on the bottom edge and the image is mirrored
     * top to bottom.
     */
    public void splitH() {
        Vector2D vec = position[0];
        position[0] = position[3];
        position[3] = vec;

        vec = position[2];
        position[2] = position[1];

        position[1] = vec;
    }

	public void setRotation(double angle) {
		// Half the width and height give the centre: pos {0,0,40,20} yields mid (20,10).
		double ptsmx = (pos[2] - pos[0]);
		double ptsmy = (pos[3] - pos[1]);

		ptsmx/=2; ptsmy/=2;
		double midx = pos[0] + ptsmx;
		double midy = pos[1] + ptsmy;

		// Each call rotates the unrotated corners, so angles do not add up over calls and any
		// earlier flip is dropped.
		resetRotation();
		Vector2D[] list = new Vector2D[position.length];
		int i = 0;
		for(Vector2D pts : position) {
			Vector2D vec = pts.clone();

			vec.add(new Vector2D(-midx, -midy)); // Remet au centre
			// The corner's own angle around the centre plus the requested angle, offset by 270 and
			// 360 before the modulo and by 180 after; the corner is then rebuilt at that angle and
			// at its old distance from the centre.
			double a = 270+angle+vec.getAngle()+360;
			a %= 360;
			a -= 180;

			Vector2D end = Vector2D.getVectorWithAngle(a);
			end.multiply(vec.getDist());
			end.add(new Vector2D(midx, midy));
			list[i] = end;
			i++;
		}
		position = list;
	}
	
	public int getLayer() {
		return layer;
	}
	
	public int getAlphac() {
		return alphac;
	}
	
	public double getYh() {
		return pos[1];
	}
	
	public double getYb() {
		return pos[3];
	}
	
	public double[] getPos() {
		return pos;
	}

	public void render() {
		t.bind();

		GL11.glBegin(GL11.GL_QUADS);
			// alphac 255 gives alpha 1.0, and 128 gives about 0.5.
			double a = alphac;
			a/=255;
			GL11.glColor4d(1.0f, 1.0f, 1.0f, a);

			GL11.glTexCoord2d(textures[0],textures[1]);
			GL11.glVertex2d(position[0].getX(),position[0].getY());

		  	GL11.glTexCoord2d(textures[2], textures[1]);
			GL11.glVertex2d(position[1].getX(), position[1].getY());

		 	GL11.glTexCoord2d(textures[2], textures[3]);
			GL11.glVertex2d(position[2].getX(), position[2].getY());

		  	GL11.glTexCoord2d(textures[0],textures[3]);
			GL11.glVertex2d(position[3].getX(), position[3].getY());

		GL11.glEnd();
		t.unbind();
	}

	@Override
	public int compareTo(Render o) {
		// Higher layer sorts later, and equal layer orders by bottom edge; when both are 0 they
		// compare equal, so a stable sort keeps the order they were added in.
		if(getLayer() != 0 || o.getLayer() != 0) {
			// Same non-zero layer: with this spanning y 10..40 and o spanning y 20..50, 40 < 50
			// and 10 < 50, so this compares lower.
			if(o.getLayer()==getLayer())
				return getYb()==o.getYb() ? 0 : getYb()<o.getYb() ? getYh()<o.getYb() ? -1 : 1 : 1;
			else if(getLayer() > o.getLayer())
				return 1;
			else if(getLayer() < o.getLayer())
				return -1;
		}
		return 0;
	}

}
