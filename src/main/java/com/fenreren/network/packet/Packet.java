/*
 * Base for message types keyed by a line's first comma-separated field; the reader calls decode on
 * the line, then reponse, and queues any non-null reply.
 */
package com.fenreren.network.packet;

import com.fenreren.network.ClientInfo;

public abstract class Packet {

	private String identifient;
	
	protected Packet(String identifient) {
		this.identifient = identifient;
	}
	
	public String getIdentifient() {
		return identifient;
	}
	
	public abstract String encode();
	public abstract void decode(String msg, ClientInfo client);
	public abstract Packet reponse(String msg);
}
