/*
 * Registry mapping a packet identifier to one shared Packet instance, preloaded with three types;
 * a later packet with the same identifier replaces the earlier one.
 */
package com.fenreren.network.packet;

import java.util.HashMap;

public class GestionPaquet {

	private HashMap<String, Packet> packets;
	
	public GestionPaquet() {
		packets = new HashMap<>();
		addPacket(new VoidPacket());
		addPacket(new PrintStringPacket());
		addPacket(new PingPacket());
	}
	
	public void addPacket(Packet p) {
		packets.put(p.getIdentifient(), p);
	}
	
	public Packet getPacket(String id) {
		if (packets.containsKey(id))
			return packets.get(id);
		return null;
	}
	
}
