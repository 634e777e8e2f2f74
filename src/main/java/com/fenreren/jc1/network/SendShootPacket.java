/*
 * Fires a missile for the active player. Senders encode "SendShoot,<id>", and a receiver built
 * from Main decodes it, taking the game from Main and handing the new missile to Main.addMissile.
 */
package com.fenreren.jc1.network;

import com.fenreren.jc1.Main;
import com.fenreren.jc1.game.Game;
import com.fenreren.jc1.game.vaisseau.MissileData;
import com.fenreren.jc1.game.vaisseau.Vaisseau;
import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.Packet;
import com.fenreren.utils.Vector2D;

public class SendShootPacket extends Packet {
	private Main main;
	private Game game;
	private String id;
	public SendShootPacket(String id) {
		super("SendShoot");
		this.id = id;
	}
	public SendShootPacket(Main main) {
		super("SendShoot");
		this.main = main;
		this.game = main.getGame();
	}

	@Override
	public synchronized String encode() {
		return getIdentifient()+","+this.id;
	}

	@Override
	public synchronized void decode(String msg, ClientInfo cli) {
		if(game.getActPlayer() == null)
			return;
		if(cli.getClientId().equals(this.game.getActPlayerId())) {
			Vaisseau pv = this.game.getActPlayer().getVaisseau();
			if(pv.canShoot()) {
				// missile starts slightly ahead of the ship, along its direction
				Vector2D p = pv.getPos().clone();
				Vector2D tete = pv.getDir().clone();
				// With the ship at (100,50) and direction (1,0), the offset is (8,0) and the
				// missile spawns at (108,50).
				tete.multiply(8);
				p.add(tete);
				this.main.addMissile(new MissileData(p,pv.getDir().clone(),this.game.getActPlayer()));
				pv.shoot();
			}
		    // Reached whenever the active player sends this packet, even when canShoot() refused
		    // the shot.
		    this.game.play();
		}
	}

	@Override
	public synchronized Packet reponse(String msg) {
		return null;
	}

}
