/*
 * First-in, first-out queue of packets: pop returns the oldest, or null when empty.
 */
package com.fenreren.network.packet;

import java.util.ArrayList;

public class PacketList {
	
	private ArrayList<Packet> packets;
	
	public PacketList() {
		packets = new ArrayList<>();
	}
	
	public void add(Packet p) {
		packets.add(p);
	}
	
	public int size() {
		return packets.size();
	}
	
	/**
	 * Not synchronized itself; ServerClient wraps add and pop in its own lock.
	 */
	public Packet pop() {
		if (packets.size() > 0) {
			Packet p = packets.get(0);
			packets.remove(0);
			return p;
		}
		return null;
	}

}
