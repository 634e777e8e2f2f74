/*
 * Reads lines from one client until end of stream or an error, finds the packet type by the line's
 * first field, lets it decode the line and queues any reply on the same client. Lines with an
 * unknown type are dropped.
 */
package com.fenreren.network.server;

import com.fenreren.network.packet.Packet;

import java.io.BufferedReader;
import java.io.IOException;

public class ServerClientRead extends Thread {

	private BufferedReader entre;
	private ServerClient cli;
	
	public ServerClientRead(ServerClient cli, BufferedReader entre) {
		this.cli = cli;
		this.entre = entre;
	}
	
	@Override
	public void run() {
		try {
			while (!isInterrupted()) {
				String msg = entre.readLine();
				// end of stream: the client closed the connection
				if (msg == null) {
					cli.disconect();
					break;
				}
				Packet p = cli.getPacket(msg);
				if (p != null) {
					p.decode(msg, cli);
					Packet rep = p.reponse(msg);
					if (rep != null) {
						cli.send(rep);
					}
				}
				
				// Interrupting the thread during this pause ends the loop through
				// InterruptedException.
				sleep(10);
			}
			
		} catch (IOException e) {
			cli.disconect();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
