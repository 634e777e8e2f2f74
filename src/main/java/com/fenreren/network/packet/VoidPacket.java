/*
 * A packet that is only its identifier "Void": it carries nothing, decoding does nothing, and it
 * asks for no answer.
 */
package com.fenreren.network.packet;

import com.fenreren.network.ClientInfo;

public class VoidPacket extends Packet {

	public VoidPacket() {
		super("Void");
	}

	@Override
	public String encode() {
		return getIdentifient();
	}

	@Override
	public void decode(String msg, ClientInfo client) {
	}

	@Override
	public Packet reponse(String msg) {
		return null;
	}

}
