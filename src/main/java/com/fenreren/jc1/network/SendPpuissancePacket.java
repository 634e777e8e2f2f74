/*
 * Changes the active player's ship puissance setting by at most one step per packet. The sender
 * encodes "SendPpuissance,<id>,<delta>", and the receiver, built with the Game, applies the step
 * when energy allows.
 */
package com.fenreren.jc1.network;

import com.fenreren.jc1.Main;
import com.fenreren.jc1.game.Game;
import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.Packet;

public class SendPpuissancePacket extends Packet{
	private Game game;
	private int delta;
	private String id;
	
	public SendPpuissancePacket(int delta,String id) {
		super("SendPpuissance");
		this.delta = Math.max(-1,Math.min(1, delta));
		this.id = id;
	}
	public SendPpuissancePacket(Game game) {
		super("SendPpuissance");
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
			// Integer.parseInt throws on non-numeric text, so for such input neither the energy
			// check nor play() is reached.
			int delta = Math.max(-1, Math.min(1, Integer.parseInt(data[2])));
			if(delta+game.getActPlayer().getVaisseau().getUsedEnergie() <= Main.maxEnergie) {
				game.getActPlayer().getVaisseau().setpPuissance(game.getActPlayer().getVaisseau().getpPuissance()+delta);
			}
		    game.play();
		}
	}

	@Override
	public synchronized Packet reponse(String msg) {
		return null;
	}

}
