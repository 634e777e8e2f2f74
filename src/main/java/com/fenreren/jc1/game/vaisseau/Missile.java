/*
 * A projectile that flies in a straight line, damages the ships it hits and can be written to and
 * read from a semicolon-separated string.
 */
package com.fenreren.jc1.game.vaisseau;

import com.fenreren.Renderer.Render;
import com.fenreren.Renderer.RendererSprite;
import com.fenreren.jc1.Main;
import com.fenreren.jc1.exception.FailLoad;
import com.fenreren.jc1.game.Player;
import com.fenreren.sprite.Sprite;
import com.fenreren.utils.Vector2D;

public class Missile {

	private Sprite sprite;

	private Vector2D pos;
	private Vector2D dir;
	private boolean dead;
	private String playerId;
	private int dmg;

	public Missile() {
	}

	public Missile(Vector2D pos, Vector2D dir, Player p) {
		sprite = new Sprite(0, 0, 1, 1, 64, "/mmm.png");
		sprite.addAnnimation("stay", 1);
		sprite.addFrame("stay", 0);
		sprite.setDrawSize(32);

		// Damage grows with the shooter's power: power 2 gives 50 + 20 = 70.
		this.dmg = 50 + p.getVaisseau().getpPuissance()*10;
		this.dir = dir;
		this.playerId = p.getId();
		this.pos = pos;
	}

	public void update() {
		// The direction is rescaled on every step, so the missile moves 4 units per update
		// whatever length dir had.
		dir.normalise();
		dir.multiply(4);
		pos.add(dir);

		// Leaving the box of x from -32 to 1472 and y from -32 to 1000 marks the missile dead, and
		// Game.update() then removes it.
		if (pos.getX() < -32)
			dead = true;
		if (pos.getY() < -32)
			dead = true;
		if (pos.getX() > 1472)
			dead = true;
		if (pos.getY() > 1000)
			dead = true;
	}

	public void render(Main main) {
		// The offset of 16 is half the draw size of 32, so the sprite is centred on pos.
		sprite.setX(pos.getX() - 16);
		sprite.setY(pos.getY() - 16);

		Render r = RendererSprite.renderSprite(main, sprite, 0, 0);
		if (r != null) {
			r.setRotation(dir.getAngle());
		}
	}

	public boolean isDead() {
		return dead;
	}

	public String getPlayerId() {
		return playerId;
	}

	public Vector2D getPos() {
		return pos;
	}

	public Vector2D getDir() {
		return dir;
	}

	/**
	 * Expects dirX;dirY;posX;posY;playerId, as written by save(); a missing or non-numeric field
	 * throws FailLoad.
	 */
	public void load(String save) throws FailLoad {
		String[] data = save.split(";");
		try {
			dir = new Vector2D(Double.parseDouble(data[0]), Double.parseDouble(data[1]));
			pos = new Vector2D(Double.parseDouble(data[2]), Double.parseDouble(data[3]));
			playerId = data[4];
		} catch (Exception e) {
			throw new FailLoad();
		}
	}

	public String save() {
		String save = "";
		save += dir.getX() + ";";
		save += dir.getY() + ";";

		save += pos.getX() + ";";
		save += pos.getY() + ";";

		save += playerId;

		return save;
	}

	public int getDmg() {
		return dmg;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public void setDir(Vector2D dir) {
		this.dir = dir;
	}

	public void addRot(int i) {
		this.dir = Vector2D.getVectorWithAngle(dir.getAngle() + i);
	}

}
