/*
 * Base class for a 2D LWJGL game: the constructor opens a resizable window and sets a 2D
 * projection, and start() blocks in a fixed-rate loop until a close request or stop(), then
 * destroys the window and exits the process. Each tick calls update(); a subclass override calls
 * super.update() first to empty the render list, then queues Render objects with addRender(). A
 * pass with no tick calls render(), which draws the list in insertion order and swaps buffers.
 */
package com.fenreren;

import static org.lwjgl.opengl.GL11.*;

import com.fenreren.Renderer.Render;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public abstract class Game2dLib {

    private String title;
    private boolean running;
    private int ticks;

    private int frames;

    private static int width, height;
    private static double scale;

    public static boolean estLinux;

    private ArrayList<Render> renders;

    public Game2dLib(int w, int h, double s) {
        System.setProperty("org.lwjgl.librarypath", new File("lib/linux").getAbsolutePath());
        width = w;
        height = h;
        scale = s;
        renders = new ArrayList<Render>();
        running = false;

        try {
            Display.setDisplayMode(new DisplayMode(w, h));
            Display.setResizable(true);
            Display.setFullscreen(false);
            Display.setTitle(title);
            Display.create();
            view2DGL();
        } catch (LWJGLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        title = "sans nom 000";
    }

    public Game2dLib(int w, int h, double s, String name) {
        this(w, h, s);
        this.title = name;
    }

    private void view2DGL() {
        glViewport(0, 0, Display.getWidth(), Display.getHeight());

        glMatrixMode(GL_PROJECTION);
        glLoadIdentity();

        // Ortho bounds are the window size divided by the scale factor: a 720x480 window with base
        // 720x480 and scale 2 spans 360 by 240 units, and putting top at 0 makes y point down.
        GLU.gluOrtho2D(0, (float) (Display.getWidth() / Game2dLib.getScaleX()), (float) (Display.getHeight() / Game2dLib.getScaleY()), 0);

        glMatrixMode(GL_MODELVIEW);
        glLoadIdentity();

        glEnable(GL_TEXTURE_2D);
        glEnable(GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    public void start() {
        running = true;
        loop();
    }

    public void stop() {
        running = false;
    }

    private void exit() {
        Display.destroy();
        System.exit(0);
    }

    private void loop() {
        long timer = System.currentTimeMillis();

        long before = System.nanoTime();
        double elapsed = 0;
        // Nanoseconds per tick: about 16,666,667 at 60 per second, or 33,333,333 at 30 when
        // estLinux is set.
        double nanoSeconds = 1000000000.0 / (estLinux ? 30.0 : 60.0);

        while (running) {
            if (Display.isCloseRequested()) {
                stop();
            }
            // Input every pass; the buffers swap only after a pass that drew.
            Display.processMessages();
            boolean tick = false;
            boolean render = false;

            // update at a fixed rate (60/sec, 30/sec on Linux), render in between
            long now = System.nanoTime();

            // A pass either consumes one tick or draws, never both; before advances by a fixed
            // step, so after a stall the loop runs ticks back to back without drawing until it
            // catches up.
            elapsed = now - before;
            if (elapsed > nanoSeconds) {
                before += nanoSeconds;
                tick = true;
                ticks++;
            } else {
                render = true;
                frames++;
            }

            if (tick) {
                this.update();
            }

            // At the 30 per second rate a second update() runs each tick, so game logic still
            // advances 60 steps per second.
            if (tick) {

                if (estLinux) {
                    this.update();
                }
            }

            if (render) {
                this.render();
                Display.update(false);
            }

            if (System.currentTimeMillis() - timer > 1000) {
                timer += 1000;
                Display.setTitle(title + " || ticks: " + ticks + " ,fps: " + frames);
                ticks = 0;
                frames = 0;

            }
        }
        this.exit();
    }

    public void addRender(Render r) {
        renders.add(r);
    }

    // update
    public void update() {
        renders = new ArrayList<Render>();
    }

    public void updateTexturePos() {
        Collections.sort(renders);
    }

    // render
    private void render() {
        // Reapplied on every draw so the viewport and projection follow the current window size
        // after a resize.
        view2DGL();
        GL11.glClear(GL_COLOR_BUFFER_BIT);
        for (Render r : renders) {
            r.render();
        }
    }

    public static double getHeight() {
        // Logical height in view units plus one: a 480-pixel window at scale factor 2 gives
        // floor(240) + 1 = 241.
        return Math.floor(Display.getHeight() / getScaleY()) + 1;
    }

    public static double getWidth() {
        return Math.floor(Display.getWidth() / getScaleX()) + 1;
    }

    public static double getScaleX() {
        // Window width over base width, times scale: 1440 pixels with base 720 and scale 2 gives
        // 4.0, so the logical width stays at 360.
        double xscale = Display.getWidth();
        xscale /= width;
        xscale *= getScale();
        return xscale;
    }

    public static double getScaleY() {
        double yscale = Display.getHeight();
        yscale /= height;
        yscale *= getScale();
        return yscale;
    }

    public static double getScale() {
        return scale;
    }

    // getter
    public String getTitle() {
        return title;
    }

    // setter
    public void setTitle(String title) {
        Display.setTitle(title);
        this.title = title;
    }

}
