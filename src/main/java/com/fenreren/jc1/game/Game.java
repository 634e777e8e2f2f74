/*
 * Holds the players and missiles of a turn-based match and decides whose turn it is. Each action
 * reported through play() counts toward the current player's three actions. After the last
 * player's turn, update() advances every ship and missile by one step, and sendInfo sends the
 * state to whoever acts next.
 */
package com.fenreren.jc1.game;

import com.fenreren.jc1.Main;
import com.fenreren.jc1.game.vaisseau.Missile;
import com.fenreren.jc1.network.SendPlayersPacket;
import com.fenreren.jc1.network.inter.NextTurn;
import com.fenreren.network.server.Server;

import java.util.ArrayList;

public class Game implements NextTurn {

	private ArrayList<Player> players;
	private ArrayList<Missile> missiles;

	private int idAct;
	private int nbAction;
	private Server server;
	private boolean start = false;
	private Main main;

	public Game(Server server, Main main) {
		this.players = new ArrayList<Player>();
		this.missiles = new ArrayList<Missile>();
		this.server = server;
		this.main = main;
		this.nbAction = 0;
	}

	public void addPlayer(Player p) {
		if (start == false)
			players.add(p);
	}

	public void lauch() {
		start = true;
		sendInfo();
	}

	@Override
	public void play() {
		// With two players, three calls move idAct from 0 to 1 and notify player 1. Three more
		// push idAct to 2, which runs update(), resets idAct to 0 and notifies player 0.
		nbAction++;

		if (nbAction >= Main.maxAction) {
			idAct++;
			nbAction = 0;
			if (idAct < players.size())
				sendInfo();
		}

		if (idAct >= players.size()) {
			update();
			idAct = 0;
			sendInfo();
		}
	}

	private void sendInfo() {
		server.sendPacket(getActPlayer().getId(), new SendPlayersPacket(this, this));
	}

	public synchronized void render(Main main) {
		// update(), reached through play() on a network thread, removes missiles from this list;
		// both hold the game's lock.
		for (Missile m : missiles)
			m.render(main);

		for (Player p : players)
			if (!p.getVaisseau().isDead())
				p.getVaisseau().render(main);
	}

	public Player getActPlayer() {
		return (idAct < players.size()) ? players.get(idAct) : null;
	}

	public ArrayList<Player> getPlayers() {
		return players;
	}

	public void setPlayers(ArrayList<Player> players) {
		this.players = players;
	}

	public synchronized void update() {
		for (Player p : players) {
			if (!p.getVaisseau().isDead())
				p.getVaisseau().update();
		}

		ArrayList<Missile> dead = new ArrayList<Missile>();

		for (Missile m : missiles) {
			m.update();

			// A missile never hits the ship of the player who fired it; a hit applies the
			// missile's damage and marks it dead.
			for (Player p : players)
				if (!m.getPlayerId().equals(p.getId()))
					if (p.getVaisseau().hit(m)) {
						p.getVaisseau().damage(m.getDmg());
						m.setDead(true);
					}

			if (m.isDead())
				dead.add(m);
		}

		// Dead missiles are removed after the loop, since removing them inside the for-each would
		// throw ConcurrentModificationException.
		for (Missile m : dead)
			missiles.remove(m);

	}

	public ArrayList<Missile> getMissiles() {
		return missiles;
	}

	public void setMissiles(ArrayList<Missile> missiles) {
		this.missiles = missiles;
	}

	public boolean isStart() {
		return start;
	}

	public String getActPlayerId() {
		// Returns a fixed literal id when idAct is past the last player.
		return (idAct < players.size()) ? players.get(idAct).getId() : "efvgybzrGskgtuy";
	}

}
