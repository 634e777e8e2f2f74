/*
 * Adjusts the active player's ship engine setting by one step per packet. Encoding gives
 * "SendPengine,<id>,<delta>", and decoding, on a Game-built instance, first checks that the
 * sending client is the active player.
 */
package com.fenreren.jc1.network;

import com.fenreren.jc1.Main;
import com.fenreren.jc1.game.Game;
import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.Packet;

public class SendPenginePacket  extends Packet{
	private Game game;
	private int delta;
	private String id;
	
	public SendPenginePacket(int delta,String id) {
		super("SendPengine");
		this.delta = Math.max(-1,Math.min(1, delta));
		this.id = id;
	}
	public SendPenginePacket(Game game) {
		super("SendPengine");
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
		if(cli.getClientId().equals(game.getActPlayer().getId()))
		{
			int delta = Math.max(-1, Math.min(1, Integer.parseInt(data[2])));
			if(delta+game.getActPlayer().getVaisseau().getUsedEnergie() <= Main.maxEnergie)
				game.getActPlayer().getVaisseau().setPengine(game.getActPlayer().getVaisseau().getPengine()+delta);
		    // Runs for every packet from the active player, whether or not the energy check let
		    // the change through.
		    game.play();
		}
	}

	@Override
	public synchronized Packet reponse(String msg) {
		return null;
	}

}
