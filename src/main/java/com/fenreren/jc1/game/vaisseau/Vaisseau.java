package com.fenreren.jc1.game.vaisseau;

import com.fenreren.Renderer.Render;
import com.fenreren.Renderer.RendererSprite;
import com.fenreren.jc1.Main;
import com.fenreren.jc1.exception.FailLoad;
import com.fenreren.sprite.Sprite;
import com.fenreren.utils.Rect;
import com.fenreren.utils.Vector2D;

/**
 * A player's ship. Its four gauges share Main.maxEnergie: the engine is the distance it moves each
 * step, the power adds to its missiles' damage, each shield point takes 10 off a hit, and each
 * shoot point is one shot.
 */
public class Vaisseau {

	public static final int taille = 64;

	private Sprite sprite;

	private Vector2D pos;
	private Vector2D dir;
	private int life;
	private int pengine;
	private int pPuissance;
	private int pshield;
	private int pshoot;

	public Vaisseau() {
		sprite = new Sprite(0, 0, 1, 1, 64, "/vaisseau.png");
		sprite.addAnnimation("stay", 1);
		sprite.addFrame("stay", 0);
		sprite.setDrawSize(taille);

		pos = new Vector2D(0, 0);
		dir = new Vector2D(1, 0);
		life = 100;
	}

	public void update() {
		Vector2D v = dir.clone();
		v.normalise();
		v.multiply(pengine);
		pos.add(v);
	}

	public void render(Main main) {
		// Centred on pos, like the missiles.
		sprite.setX(pos.getX() - taille / 2);
		sprite.setY(pos.getY() - taille / 2);

		Render r = RendererSprite.renderSprite(main, sprite, 0, 0);
		if (r != null)
			r.setRotation(dir.getAngle());
	}

	public boolean hit(Missile m) {
		return new Rect(pos.getX() - taille / 2, pos.getY() - taille / 2, taille, taille).hit(m.getPos().getX(), m.getPos().getY());
	}

	public void damage(int dmg) {
		life -= Math.max(0, dmg - pshield * 10);
	}

	public boolean isDead() {
		return life <= 0;
	}

	public int getUsedEnergie() {
		return pengine + pPuissance + pshield + pshoot;
	}

	public boolean canShoot() {
		return pshoot > 0;
	}

	public void shoot() {
		pshoot--;
	}

	public String save() {
		return dir.getX() + ";" + dir.getY() + ";" + pos.getX() + ";" + pos.getY() + ";" + life + ";"
				+ pengine + ";" + pPuissance + ";" + pshield + ";" + pshoot;
	}

	public void load(String save) throws FailLoad {
		// Reads the save() layout; missing or unparsable fields raise FailLoad.
		String[] data = save.split(";");
		try {
			dir = new Vector2D(Double.parseDouble(data[0]), Double.parseDouble(data[1]));
			pos = new Vector2D(Double.parseDouble(data[2]), Double.parseDouble(data[3]));
			life = Integer.parseInt(data[4]);
			pengine = Integer.parseInt(data[5]);
			pPuissance = Integer.parseInt(data[6]);
			pshield = Integer.parseInt(data[7]);
			pshoot = Integer.parseInt(data[8]);
		} catch (Exception e) {
			throw new FailLoad();
		}
	}

	public Vector2D getDir() {
		return dir;
	}

	public void setDir(Vector2D dir) {
		this.dir = dir;
	}

	public Vector2D getPos() {
		return pos;
	}

	public void setPos(Vector2D pos) {
		this.pos = pos;
	}

	// A gauge never goes below 0, so lowering one can't lift another past Main.maxEnergie.
	public int getPengine() {
		return pengine;
	}

	public void setPengine(int pengine) {
		this.pengine = Math.max(0, pengine);
	}

	public int getpPuissance() {
		return pPuissance;
	}

	public void setpPuissance(int pPuissance) {
		this.pPuissance = Math.max(0, pPuissance);
	}

	public int getPshield() {
		return pshield;
	}

	public void setPshield(int pshield) {
		this.pshield = Math.max(0, pshield);
	}

	public int getPshoot() {
		return pshoot;
	}

	public void setPshoot(int pshoot) {
		this.pshoot = Math.max(0, pshoot);
	}

}
