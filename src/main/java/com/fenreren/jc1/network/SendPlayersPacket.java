/*
 * Sends and reads back the whole game state in one comma-separated line. Each ship and missile is
 * saved with ';' between its fields, so each one fills a single comma field. Decoding updates
 * known players, adds unknown ones and replaces the missile list, then calls the NextTurn callback
 * once.
 */
package com.fenreren.jc1.network;

import com.fenreren.jc1.exception.FailLoad;
import com.fenreren.jc1.game.Game;
import com.fenreren.jc1.game.Player;
import com.fenreren.jc1.game.vaisseau.Missile;
import com.fenreren.jc1.network.inter.NextTurn;
import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.Packet;

import java.util.ArrayList;

/**
 * The game's state: "SendPlayers,<number of players>", then each player's id and ship, then each
 * missile.
 */
public class SendPlayersPacket extends Packet {
	private Game game;
	private NextTurn nextTurn;

	public SendPlayersPacket(Game game, NextTurn nextTurn) {
		super("SendPlayers");
		this.game = game;
		this.nextTurn = nextTurn;
	}

	@Override
	public synchronized String encode() {
		String msg = getIdentifient()+","+game.getPlayers().size();
		for(Player p : game.getPlayers())
			msg += ","+p.getId()+","+p.getVaisseau().save();
		// The missiles are read while holding the game's monitor, so code that also locks the game
		// can't change them during the loop.
		synchronized(game) {
			for(Missile m : game.getMissiles())
				msg += ","+m.save();
		}
		return msg;
	}

	@Override
	public synchronized void decode(String msg, ClientInfo cli) {
		String[] data = msg.split(",");
		int nb = Integer.parseInt(data[1]);
		for(int i = 0; i < nb; i++) {
			// The fields alternate id and ship: with nb 2, ids are at 2 and 4, ships at 3 and 5,
			// and missiles start at 6.
			String id = data[2+2*i];
			Player player = null;
			for(Player p : game.getPlayers())
				if(p.getId().equals(id))
					player = p;
			if(player == null) {
				player = new Player(id);
				game.addPlayer(player);
			}
			// A ship that fails to load keeps whatever fields load had already set.
			try {
				player.getVaisseau().load(data[3+2*i]);
			} catch (FailLoad e) {
			}
		}
		ArrayList<Missile> missiles = new ArrayList<Missile>();
		// A missile that fails to load is skipped, so the new list holds only the readable ones.
		for(int i = 2+2*nb; i < data.length; i++) {
			Missile m = new Missile();
			try {
				m.load(data[i]);
				missiles.add(m);
			} catch (FailLoad e) {
			}
		}
		game.setMissiles(missiles);
		nextTurn.play();
	}

	@Override
	public synchronized Packet reponse(String msg) {
		return null;
	}

}
