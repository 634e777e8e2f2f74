package com.fenreren.jc1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenreren.jc1.game.Game;
import com.fenreren.jc1.game.vaisseau.Vaisseau;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.opengl.Display;

/**
 * A whole round of jc1 with two TCP players, through Main as main() builds it. Needs a display.
 */
public class JeuTest {

	@After
	public void ferme() {
		Display.destroy();
	}

	private static void envoie(Socket s, String lignes) throws Exception {
		s.getOutputStream().write(lignes.getBytes());
	}

	@Test
	public void unTourComplet() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Field nbJ = Main.class.getDeclaredField("nbJ");
		nbJ.setAccessible(true);
		nbJ.setInt(null, 2);
		Constructor<Main> c = Main.class.getDeclaredConstructor(int.class);
		c.setAccessible(true);
		Main main = c.newInstance(port);
		Game game = main.getGame();

		try (Socket a = new Socket("localhost", port); Socket b = new Socket("localhost", port)) {
			a.setSoTimeout(5000);
			b.setSoTimeout(5000);
			BufferedReader la = new BufferedReader(new InputStreamReader(a.getInputStream()));
			BufferedReader lb = new BufferedReader(new InputStreamReader(b.getInputStream()));
			for (int i = 0; i < 500 && !game.isStart(); i++) {
				main.update();
				Thread.sleep(10);
			}
			assertEquals("SendPlayerId,0", la.readLine());
			assertEquals("SendPlayerId,1", lb.readLine());
			assertTrue(la.readLine().startsWith("SendPlayers,2,0,"));

			// player 0: three actions, then player 1 gets the state
			envoie(a, "SendPShoot,0,1\nSendShoot,0\nSendPengine,0,1\n");
			assertTrue(lb.readLine().startsWith("SendPlayers,2,"));
			// the window's update builds the missile that was shot
			main.update();
			assertEquals(1, game.getMissiles().size());

			// player 1: three actions, then the world moves and player 0 gets the state
			envoie(b, "SendRotate,1,1\nSendStay,1\nSendStay,1\n");
			assertTrue(la.readLine().startsWith("SendPlayers,2,"));
		}
		Vaisseau v0 = game.getPlayers().get(0).getVaisseau();
		Vaisseau v1 = game.getPlayers().get(1).getVaisseau();
		// ship 0 starts at (1120, 480) facing the centre, with engine 1
		assertEquals(1119, v0.getPos().getX(), 1e-9);
		assertEquals(0, v0.getPshoot());
		assertEquals(15, v1.getDir().getAngle(), 1e-9);
		// the missile starts 8 ahead of ship 0 and flies 4 a step
		assertEquals(1108, game.getMissiles().get(0).getPos().getX(), 1e-9);
	}

}
