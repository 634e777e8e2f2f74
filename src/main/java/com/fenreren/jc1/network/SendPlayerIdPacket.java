/*
 * Tells a client its player id as "SendPlayerId,<id>", for example "SendPlayerId,0" for the first
 * player. Decoding it does nothing and it asks for no answer, so it only matters where it is
 * encoded.
 */
package com.fenreren.jc1.network;

import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.Packet;

/**
 * Tells a client its player id when the game starts.
 */
public class SendPlayerIdPacket extends Packet {
	private String id;

	public SendPlayerIdPacket(String id) {
		super("SendPlayerId");
		this.id = id;
	}

	@Override
	public synchronized String encode() {
		return getIdentifient()+","+this.id;
	}

	@Override
	public synchronized void decode(String msg, ClientInfo cli) {
	}

	@Override
	public synchronized Packet reponse(String msg) {
		return null;
	}

}
