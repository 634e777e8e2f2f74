/*
 * Demo game built on Game2dLib: the constructor builds a walking sprite with four directional
 * animations, loads a tile map, and gives some tiles layers or round and triangular collision
 * shapes. Each update reads Z, S, Q or D and moves the player position px, py by one unit when the
 * probe points ahead pass the map's collision test. It then hands the map, scrolled by the player
 * position, plus the rotating sprite, a button and two lines of text to the renderers. The colide
 * methods all probe map points at fixed offsets from the sprite, shifted by the requested move.
 */
package com.fenreren;

import com.fenreren.Renderer.Render;
import com.fenreren.Renderer.RendererMaps;
import com.fenreren.Renderer.RendererSprite;
import com.fenreren.gui.Gui;
import com.fenreren.map.TileColisionRond;
import com.fenreren.map.TileColisionTriangle;
import com.fenreren.map.Tiles;
import com.fenreren.map.TilesMap;
import com.fenreren.sprite.Sprite;
import com.fenreren.utils.Point;
import com.fenreren.utils.Rect;

import org.lwjgl.input.Keyboard;

public class Main extends Game2dLib {

    private Texture bouton;
    private Sprite sprite;
    private TilesMap map;
    private double px, py;
    private int rot;

    private Main() {
        super(720, 480, 2);
        // Set after super() returns, so the window is already open; it only changes the loop's
        // tick rate, which is read once start() runs.
        estLinux = true;
        // Subtracting 16 from half the logical width and height puts the sprite near the view
        // centre; with a 720x480 window at scale 2 the x is 361/2 - 16 = 164.5.
        sprite = new Sprite(getWidth() / 2 - 16, getHeight() / 2 - 16, 12, 12, 32, "/perso/perso.png");
        bouton = Texture.loadTexture("/textures/bouton.png");
        px = -143;
        py = 268;
        // Every direction gets an animation with the same argument 7 and four frames in the order
        // 4, 0, 1, 2; only the trailing argument differs: absent for down, and 1, 2 and 3 for
        // left, right and up.
        this.sprite.addAnnimation("down", 7);
        this.sprite.addFrame("down", 4);
        this.sprite.addFrame("down", 0);
        this.sprite.addFrame("down", 1);
        this.sprite.addFrame("down", 2);

        this.sprite.addAnnimation("left", 7);
        this.sprite.addFrame("left", 4, 1);
        this.sprite.addFrame("left", 0, 1);
        this.sprite.addFrame("left", 1, 1);
        this.sprite.addFrame("left", 2, 1);

        this.sprite.addAnnimation("right", 7);
        this.sprite.addFrame("right", 4, 2);
        this.sprite.addFrame("right", 0, 2);
        this.sprite.addFrame("right", 1, 2);
        this.sprite.addFrame("right", 2, 2);

        this.sprite.addAnnimation("up", 7);
        this.sprite.addFrame("up", 4, 3);
        this.sprite.addFrame("up", 0, 3);
        this.sprite.addFrame("up", 1, 3);
        this.sprite.addFrame("up", 2, 3);

        this.sprite.setDrawSize(20);
        map = new TilesMap("res/map/foret000.json", new Tiles(52, 52, 16, "/textures/Tiles.png"));
        this.map.getTiles().getTile(470).setLayer(2);
        this.map.getTiles().getTile(471).setLayer(2);
        this.map.getTiles().getTile(522).setLayer(1);
        this.map.getTiles().getTile(523).setLayer(1);

        // These collision shapes use points within a 16-unit square, matching the 16 passed to
        // Tiles; each triangle takes three corners of that square.
        this.map.getTiles().setTile(418, new TileColisionRond(new Point(8.0, 8.0), 8.0));
        this.map.getTiles().setTile(700, new TileColisionTriangle(new Point(0.0, 16.0), new Point(16.0, 0.0), new Point(0.0, 0.0)));
        this.map.getTiles().setTile(699, new TileColisionTriangle(new Point(16.0, 16.0), new Point(16.0, 0.0), new Point(0.0, 0.0)));
        this.map.getTiles().setTile(647, new TileColisionTriangle(new Point(16.0, 0.0), new Point(0.0, 16.0), new Point(16.0, 16.0)));
        this.map.getTiles().setTile(648, new TileColisionTriangle(new Point(0.0, 0.0), new Point(0.0, 16.0), new Point(16.0, 16.0)));
    }

    @Override
    public void update() {
        // Must come first: the base call empties the render list, and everything below queues this
        // frame's draws again.
        super.update();

        if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
            System.out.println("" + px + " ; " + py);
        }

        // The else-if chain moves along one axis per update, with priority Z, S, Q, D; the
        // animation advances even when the move is blocked.
        if (Keyboard.isKeyDown(Keyboard.KEY_Z)) {
            sprite.startAnim("up");
            sprite.update();
            // The probe gets the same (0, -1) that is about to be applied, so it tests where the
            // sprite would stand after the step.
            if (this.colideUp(0, -1)) {
                py -= 1;
            }
        } else if (Keyboard.isKeyDown(Keyboard.KEY_S)) {
            sprite.startAnim("down");
            sprite.update();
            if (this.colidedown(0, 1)) {
                py += 1;
            }
        } else if (Keyboard.isKeyDown(Keyboard.KEY_Q)) {
            sprite.startAnim("left");
            sprite.update();
            if (this.colideLeft(-1, 0)) {
                px -= 1;
            }
        } else if (Keyboard.isKeyDown(Keyboard.KEY_D)) {
            sprite.startAnim("right");
            sprite.update();
            if (this.colideRight(1, 0)) {
                px += 1;
            }
        }

        // Drawing the map at the negated player position scrolls the world while the sprite stays
        // at its fixed spot on screen.
        RendererMaps.renderTilesMap(this, map, -px, -py);
        Render r = RendererSprite.renderSprite(this, sprite, 0, 0);
        // rot grows by one each update and is never reset, turning the sprite one step per tick.
        rot++;
        r.setRotation(rot);

        if (Gui.button(this, bouton, new Rect(10, 10, 100, 20), new Rect(0, 66, 200, 20))) {
            System.out.println("bravo !!! ");
        }
        FontText2D.ARIAL.getNormal().render(this, "abcdefghijklmnopqrstuvwxyza\nABCDEFGHIJKLMNOPQRSYTUVWXYZa", 10, 50, 50);
    }

    /**
     * Probes eight points on the box from 3 to 17 across and 10 to 20 down from the sprite, after
     * adding the player position and the offset; any failing point makes the result false.
     */
    public boolean colide(double x, double y) {
        if (!this.map.testColision(px + x + 3 + this.sprite.getX(), y + this.py + 10 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 17 + this.sprite.getX(), y + this.py + 10 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 3 + this.sprite.getX(), y + this.py + 20 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 17 + this.sprite.getX(), y + this.py + 20 + this.sprite.getY())) {
            return false;
        }

        if (!this.map.testColision(px + x + 10 + this.sprite.getX(), y + this.py + 20 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 10 + this.sprite.getX(), y + this.py + 10 + this.sprite.getY())) {
            return false;
        }

        if (!this.map.testColision(px + x + 3 + this.sprite.getX(), y + this.py + 15 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 17 + this.sprite.getX(), y + this.py + 15 + this.sprite.getY())) {
            return false;
        }
        return true;
    }

    /**
     * Tests the top row, 10 below the sprite origin, at 5, 10 and 15 across; true only when all
     * three points pass.
     */
    public boolean colideUp(double x, double y) {
        if (!this.map.testColision(px + x + 5 + this.sprite.getX(), y + this.py + 10 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 15 + this.sprite.getX(), y + this.py + 10 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 10 + this.sprite.getX(), y + this.py + 10 + this.sprite.getY())) {
            return false;
        }
        return true;
    }

    /**
     * Same three columns as colideUp, but on the bottom row at 20.
     */
    public boolean colidedown(double x, double y) {
        if (!this.map.testColision(px + x + 5 + this.sprite.getX(), y + this.py + 20 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 15 + this.sprite.getX(), y + this.py + 20 + this.sprite.getY())) {
            return false;
        }

        if (!this.map.testColision(px + x + 10 + this.sprite.getX(), y + this.py + 20 + this.sprite.getY())) {
            return false;
        }
        return true;
    }

    /**
     * Tests the left column at 5 across, at rows 10, 15 and 20.
     */
    public boolean colideLeft(double x, double y) {
        if (!this.map.testColision(px + x + 5 + this.sprite.getX(), y + this.py + 10 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 5 + this.sprite.getX(), y + this.py + 20 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 5 + this.sprite.getX(), y + this.py + 15 + this.sprite.getY())) {
            return false;
        }
        return true;
    }

    /**
     * Mirror of colideLeft, on the right column at 15 across.
     */
    public boolean colideRight(double x, double y) {
        if (!this.map.testColision(px + x + 15 + this.sprite.getX(), y + this.py + 10 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 15 + this.sprite.getX(), y + this.py + 20 + this.sprite.getY())) {
            return false;
        }
        if (!this.map.testColision(px + x + 15 + this.sprite.getX(), y + this.py + 15 + this.sprite.getY())) {
            return false;
        }
        return true;
    }

    /**
     * Construction opens the window and loads assets; start() then blocks in the loop until the
     * window closes and the process exits.
     */
    public static void main(String[] args) {
        Main main = new Main();
        main.start();
    }

}
