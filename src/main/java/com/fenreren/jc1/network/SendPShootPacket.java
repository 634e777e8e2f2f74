/*
 * Same exchange as the shield packet, but for the ship's shoot setting. A delta clamped to -1..1
 * is encoded as identifier, id and delta, and the Game-built receiver applies it to the active
 * player's ship before calling play().
 */
package com.fenreren.jc1.network;

import com.fenreren.jc1.Main;
import com.fenreren.jc1.game.Game;
import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.Packet;

public class SendPShootPacket  extends Packet{
	private Game game;
	private int delta;
	private String id;
	
	public SendPShootPacket(int delta,String id) {
		super("SendPShoot");
		this.delta = Math.max(-1,Math.min(1, delta));
		this.id = id;
	}
	public SendPShootPacket(Game game) {
		super("SendPShoot");
		this.game = game;
	}

	@Override
	public synchronized String encode() {
		return getIdentifient()+","+this.id+","+this.delta;
	}

	@Override
	public synchronized void decode(String msg, ClientInfo cli) {
		String[] data = msg.split(",");
		if(game.getActPlayer() == null)
			return;
		// Only the client whose id equals the active player's id is obeyed.
		if(cli.getClientId().equals(game.getActPlayer().getId()))
		{
			// Field 2 of "SendPShoot,<id>,<delta>" is the delta and the id field is not read. It
			// is clamped again because the text may carry any integer.
			int delta = Math.max(-1, Math.min(1, Integer.parseInt(data[2])));
			if(delta+game.getActPlayer().getVaisseau().getUsedEnergie() <= Main.maxEnergie)
				game.getActPlayer().getVaisseau().setPshoot(game.getActPlayer().getVaisseau().getPshoot()+delta);
		    game.play();
		}
	}

	@Override
	public synchronized Packet reponse(String msg) {
		return null;
	}

}
