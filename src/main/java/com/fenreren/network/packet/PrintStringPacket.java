/*
 * Encodes as "PrintString,<text>"; the no-argument constructor gives an empty text, and decoding
 * asks for no answer.
 */
package com.fenreren.network.packet;

import com.fenreren.network.ClientInfo;

/**
 * Carries a text, printed where it is decoded.
 */
public class PrintStringPacket extends Packet {

	private String text;

	public PrintStringPacket() {
		this("");
	}

	public PrintStringPacket(String text) {
		super("PrintString");
		this.text = text;
	}

	@Override
	public String encode() {
		return getIdentifient() + "," + text;
	}

	@Override
	public void decode(String msg, ClientInfo client) {
		// Everything after the first comma is printed, so commas in the text survive:
		// "PrintString,pong" prints "pong". With no comma, indexOf gives -1 and the whole line
		// prints.
		System.out.println(msg.substring(msg.indexOf(',') + 1));
	}

	@Override
	public Packet reponse(String msg) {
		return null;
	}

}
