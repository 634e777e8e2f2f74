package com.fenreren.network.packet;

import com.fenreren.network.ClientInfo;

/**
 * The receiver prints who pinged it and answers with a text, which asks for no answer.
 */
public class PingPacket extends Packet {

	public PingPacket() {
		super("Ping");
	}

	@Override
	public String encode() {
		return getIdentifient();
	}

	@Override
	public void decode(String msg, ClientInfo client) {
		System.out.println("ping du client " + client.getClientId());
	}

	@Override
	public Packet reponse(String msg) {
		return new PrintStringPacket("pong");
	}

}
