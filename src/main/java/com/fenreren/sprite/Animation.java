/*
 * Cycles through its frames, advancing one frame every tickDelay calls to update and wrapping back
 * to the first.
 */
package com.fenreren.sprite;

import java.util.ArrayList;

public class Animation {

	private ArrayList<SpriteFrame> anim;
	private String name;
	private int tickDelay;
	private int tick;
	private int id;
	
	public Animation(String name, int tickDealay) {
		this.tickDelay = tickDealay;
		anim = new ArrayList<SpriteFrame>();
		tick = 0;
		id = 0;
	}
	
	public void addFrame(SpriteFrame e) {
		anim.add(e);
	}
	
	public void start() {
		id = 0;
		tick = 0;
	}
	
	public void update() {
		tick++;
		// With tickDelay 3 and 4 frames, updates 3, 6, 9 and 12 show frames 1, 2, 3, then 0.
		if (tick >= tickDelay) {
			tick = 0;
			id++;
			id %= anim.size();
		}
	}
	
	public SpriteFrame getSpriteFrame() {
		// Null when no frame has been added.
		return anim.size() > 0 ? anim.get(id) : null;
	}
	
}
