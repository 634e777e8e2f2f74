/*
 * Draws text from a bitmap font laid out as a grid of cells. Each character is found in the file
 * table by row and column, and that cell, nx by ny pixels, is drawn through Renderers.DrawTexture.
 * The cursor then moves on by a width that depends on the character.
 */
package com.fenreren.Renderer;

import com.fenreren.Game2dLib;
import com.fenreren.Texture;
import com.fenreren.utils.Point;
import com.fenreren.utils.Rect;

public class Text2D {

	private Texture texture;
	private int nx, ny;

	/**
	 * Each string is one row of the font grid: the row index is the cell's y and the character
	 * index is its x.
	 */
	public static final String[] file = new String[] {
		"",
		"",
		" !\"#$%&'()*+,-./",
		"0123456789:;<=>?",
		"@ABCDEFGHIJKLMNO",
		"PQRSTUVWXYZ[\\]^_",
		"`abcdefghijklmno",
		"pqrstuvwxyz{|}~ ",
		"",
		"",
		"",
		"",
		"",
		"",
		"\u00e0\u00e0\u00e2\u00e3\u00e4  \u00e7\u00e8\u00e9\u00ea\u00eb\u00ec \u00ee\u00ef",
		""
	};
	
	public Text2D(int nx, int ny, String path) {
		this.nx = nx;
		this.ny = ny;
		
		this.texture = Texture.loadTexture(path);
	}
	
	/**
	 * The first match wins. A space occurs in two rows, and the earlier one is used; a character
	 * missing from the table returns null.
	 */
	private Point getPosTex(char ch) {
		for(int y = 0; y < file.length; y++) {
			for(int x = 0; x < file[y].length(); x++) {
				if(file[y].charAt(x) == ch) return new Point(x,y);
			}
		}
		return null;
	}
	
	/**
	 * The lists are checked in order, so 'I', 'J' and 'M' take the width of their first list. With
	 * psize 20, 'M' advances 8, 'i' 3.2 and any unlisted character 6.
	 */
	private double getSize(char c, int psize) {
		for(char t : "fijltI".toCharArray())
			if(c==t) return psize*0.16;
		for(char t : "krxJ".toCharArray())
			if(c==t) return psize*0.25;
		for(char t : "mMwGOQRY".toCharArray())
			if(c==t) return psize*0.4;
		for(char t : "W".toCharArray())
			if(c==t) return psize*0.5;
		for(char t : "ABCDEFGHIJKMNOPQRSYTUVWXYZ".toCharArray())
			if(c==t) return psize*0.35;
		
		return psize*0.3;
	}
	
	/**
	 * Each glyph is drawn psize square. A newline resets the cursor to x and moves down half of
	 * psize.
	 */
	public void render(Game2dLib game, String text, int psize, double x, double y) {
		int sautligne = 0;
		double lpos = 0;
		for(char c : text.toCharArray()) {
			if(c == '\n') {
				sautligne++;
				lpos = 0;
			}
			else {
				Point pos = getPosTex(c);
				
                // Characters missing from the font table are skipped
                if(pos!=null && this.texture!=null && text!=null && game!=null)
                    Renderers.DrawTexture(game, this.texture, new Rect(x+lpos,y+sautligne*psize*0.5,psize,psize), 
                        new Rect(pos.x*this.nx, pos.y*this.ny+1, this.nx, this.ny));
				
				// The cursor advances even when the glyph was skipped, so a missing character
				// still leaves a gap.
				lpos += getSize(c, psize);
			}
		}
	}
	
}
