/*
 * Lets the active player act without changing the ship. A Main-built receiver checks that the
 * sending client is the active player and then calls game.play(). The encoded form is just the
 * identifier and the id.
 */
package com.fenreren.jc1.network;

import com.fenreren.jc1.Main;
import com.fenreren.jc1.game.Game;
import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.Packet;

public class SendStayPacket extends Packet{
	private Main main;
	private Game game;
	private String id;
	public SendStayPacket(String id) {
		super("SendStay");
		this.id = id;
	}
	public SendStayPacket(Main main) {
		super("SendStay");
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
		if(cli.getClientId().equals(this.game.getActPlayer().getId())) {
		    this.game.play();
		}
	}

	@Override
	public synchronized Packet reponse(String msg) {
		return null;
	}

}
