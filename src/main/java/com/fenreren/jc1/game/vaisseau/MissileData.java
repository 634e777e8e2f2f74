/*
 * Holds a missile's position, direction and shooter until Main.update() builds the Missile; each
 * call to getMissile creates a new Missile that shares these vectors.
 */
package com.fenreren.jc1.game.vaisseau;

import com.fenreren.jc1.game.Player;
import com.fenreren.utils.Vector2D;

public class MissileData {

	private Vector2D pos;
	private Vector2D dir;
	private Player player;

	public MissileData(Vector2D pos, Vector2D dir, Player player) {
		this.pos = pos;
		this.dir = dir;
		this.player = player;
	}

	public Missile getMissile() {
		return new Missile(pos, dir, player);
	}
}
