/*
 * Lets packet code queue a packet for a connection and read that connection's id.
 */
package com.fenreren.network;

import com.fenreren.network.packet.Packet;

public interface ClientInfo {
	
	public void send(Packet p);
	public String getClientId();
	
}
