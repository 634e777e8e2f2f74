package com.fenreren.network.server;

import com.fenreren.network.packet.Packet;

import java.io.IOException;
import java.io.OutputStreamWriter;

public class ServerClientWrite extends Thread {

	private OutputStreamWriter sortie;
	private ServerClient cli;
	
	public ServerClientWrite(ServerClient cli, OutputStreamWriter sortie) {
		this.cli = cli;
		this.sortie = sortie;
	}
	
	@Override
	public void run() {
		try {
			while (!isInterrupted()) {
				// Each queued packet goes out as one line, in the order it was sent.
				Packet p = cli.pop();
				if (p != null) {
					sortie.write(p.encode() + "\n");
					sortie.flush();
				} else {
					sleep(10);
				}
			}
		} catch (IOException e) {
			cli.disconect();
		} catch (InterruptedException e) {
		}
	}
}
