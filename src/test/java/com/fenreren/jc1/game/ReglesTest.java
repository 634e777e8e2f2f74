/*
 * Checks jc1's turn rules without a network. partie() builds a started two-player game, and
 * packets are decoded directly with a client that only reports an id. The tests cover the energy
 * budget, whose turn it is, the world step after the last player, missile hits and damage, and the
 * save and load round trip of SendPlayersPacket.
 */
package com.fenreren.jc1.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenreren.jc1.Main;
import com.fenreren.jc1.exception.FailLoad;
import com.fenreren.jc1.game.vaisseau.Missile;
import com.fenreren.jc1.game.vaisseau.Vaisseau;
import com.fenreren.jc1.network.SendPShieldPacket;
import com.fenreren.jc1.network.SendPShootPacket;
import com.fenreren.jc1.network.SendPenginePacket;
import com.fenreren.jc1.network.SendPlayersPacket;
import com.fenreren.jc1.network.SendPpuissancePacket;
import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.GestionPaquet;
import com.fenreren.network.packet.Packet;
import com.fenreren.network.server.Server;
import com.fenreren.utils.Vector2D;

import org.junit.Test;

public class ReglesTest {

	/**
	 * send drops every packet; decode only needs the id, to compare it with the active player.
	 */
	private static ClientInfo client(String id) {
		return new ClientInfo() {
			public void send(Packet p) {
			}

			public String getClientId() {
				return id;
			}
		};
	}

	/** A started game of two players, "0" at (100, 100) and "1" at (300, 100), facing each other. */
	private static Game partie() {
		// Port 0 lets the system pick any free port, so tests never clash over one.
		Game game = new Game(new Server(new GestionPaquet(), 0), null);
		for (int i = 0; i < 2; i++) {
			Player p = new Player("" + i);
			p.getVaisseau().setPos(new Vector2D(100 + 200 * i, 100));
			// 1 - 2 × i gives (1, 0) for player 0 and (-1, 0) for player 1, so each faces the
			// other.
			p.getVaisseau().setDir(new Vector2D(1 - 2 * i, 0));
			game.addPlayer(p);
		}
		// After lauch, player "0" is the active one.
		game.lauch();
		return game;
	}

	@Test
	public void energieLimitee() {
		Game game = partie();
		Vaisseau v = game.getActPlayer().getVaisseau();
		// With engine 14, the accepted shield of 1 brings the total to Main.maxEnergie, which is
		// 15 by the next asserts. That is why the shoot request of 5 is refused and stays 0.
		v.setPengine(14);
		new SendPShieldPacket(game).decode("SendPShield,0,1", client("0"));
		new SendPShootPacket(game).decode("SendPShoot,0,5", client("0"));
		assertEquals(1, v.getPshield());
		assertEquals(0, v.getPshoot());
		assertEquals(Main.maxEnergie, v.getUsedEnergie());
		// a gauge at 0 can't be lowered to free energy for another
		new SendPpuissancePacket(game).decode("SendPpuissance,0,-1", client("0"));
		assertEquals(0, v.getpPuissance());
		// refused actions still count: the turn has passed
		assertEquals("1", game.getActPlayerId());
	}

	@Test
	public void ligneDUnAutreJoueurIgnoree() {
		Game game = partie();
		// Player 0 is active, so a line from client "1" changes no ship.
		new SendPenginePacket(game).decode("SendPengine,1,1", client("1"));
		assertEquals(0, game.getPlayers().get(1).getVaisseau().getPengine());
		assertEquals(0, game.getPlayers().get(0).getVaisseau().getPengine());
		// Three actions make a turn, so after these two plays player 0 is still active only if the
		// ignored line was not counted.
		game.play();
		game.play();
		// the ignored line was no action of player 0's
		assertEquals("0", game.getActPlayerId());
	}

	@Test
	public void tourEtPasDuMonde() {
		Game game = partie();
		Player p0 = game.getPlayers().get(0);
		SendPenginePacket moteur = new SendPenginePacket(game);
		// Three engine lines raise player 0's engine to 3 and use up its turn.
		for (int i = 0; i < 3; i++)
			moteur.decode("SendPengine,0,1", client("0"));
		assertSame(game.getPlayers().get(1), game.getActPlayer());
		Missile m = new Missile(new Vector2D(150, 100), new Vector2D(1, 0), p0);
		game.getMissiles().add(m);
		// Three plays end player 1's turn, which makes the world take one step.
		for (int i = 0; i < 3; i++)
			game.play();
		// after the last player the ships move by their engine and the missiles by 4
		assertSame(p0, game.getActPlayer());
		// 100 + engine 3 = 103. Player 1 has engine 0 and stays at 300, and the missile goes 150 +
		// 4 = 154.
		assertEquals(103, p0.getVaisseau().getPos().getX(), 1e-9);
		assertEquals(300, game.getPlayers().get(1).getVaisseau().getPos().getX(), 1e-9);
		assertEquals(154, m.getPos().getX(), 1e-9);
	}

	@Test
	public void touchePuisMort() {
		Game game = partie();
		Player p0 = game.getPlayers().get(0);
		Vaisseau v1 = game.getPlayers().get(1).getVaisseau();
		// within the ship's drawn size, and the shooter's own ship is never hit
		assertTrue(v1.hit(new Missile(new Vector2D(300 - 32, 100), new Vector2D(1, 0), p0)));
		assertFalse(v1.hit(new Missile(new Vector2D(300 - 33, 100), new Vector2D(1, 0), p0)));
		p0.getVaisseau().setpPuissance(2);
		v1.setPshield(1);
		// At 265 the missile is outside the box, but update moves it 4 to 269, inside, so it hits
		// during the step.
		Missile m = new Missile(new Vector2D(300 - 35, 100), new Vector2D(1, 0), p0);
		game.getMissiles().add(m);
		game.update();
		// 50 + 10 x power 2, less 10 x shield 1
		assertEquals(60, 100 - lifeOf(v1));
		assertTrue(m.isDead());
		assertTrue(game.getMissiles().isEmpty());
		assertFalse(v1.isDead());
		// Life 40 less 50 gives -10, and any life at or below 0 counts as dead.
		v1.damage(50);
		assertTrue(v1.isDead());
		// a dead ship no longer moves
		v1.setPengine(5);
		game.update();
		assertEquals(300, v1.getPos().getX(), 1e-9);
	}

	/**
	 * Life is the fifth ';' field of save(), since Vaisseau has no getter for it.
	 */
	private static int lifeOf(Vaisseau v) {
		return Integer.parseInt(v.save().split(";")[4]);
	}

	@Test
	public void etatRelu() throws Exception {
		Game game = partie();
		game.getPlayers().get(0).getVaisseau().setPshield(3);
		game.getMissiles().add(new Missile(new Vector2D(150, 100), new Vector2D(1, 0), game.getPlayers().get(0)));
		// The game itself serves as the NextTurn, which encode never calls.
		String ligne = new SendPlayersPacket(game, game).encode();

		// The empty game receives the players from decode, in the order of the line.
		Game relu = new Game(null, null);
		int[] tours = new int[1];
		// The lambda counts play calls. The extra field "pas;un;missile" fails Missile.load and is
		// dropped.
		new SendPlayersPacket(relu, () -> tours[0]++).decode(ligne + ",pas;un;missile", client("0"));
		assertEquals(1, tours[0]);
		assertEquals(2, relu.getPlayers().size());
		for (int i = 0; i < 2; i++) {
			assertEquals(game.getPlayers().get(i).getId(), relu.getPlayers().get(i).getId());
			assertEquals(game.getPlayers().get(i).getVaisseau().save(), relu.getPlayers().get(i).getVaisseau().save());
		}
		// the bad missile is skipped
		assertEquals(1, relu.getMissiles().size());
		assertEquals(game.getMissiles().get(0).save(), relu.getMissiles().get(0).save());

		try {
			// "1;2;3" has three fields, so reading data[4] fails and load throws FailLoad.
			new Vaisseau().load("1;2;3");
			throw new AssertionError("FailLoad attendu");
		} catch (FailLoad e) {
		}
		try {
			// "x" is not a number, so parsing fails and load throws FailLoad.
			new Missile().load("1;x;3;4;0");
			throw new AssertionError("FailLoad attendu");
		} catch (FailLoad e) {
		}
	}

}
