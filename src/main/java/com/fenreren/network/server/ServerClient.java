package com.fenreren.network.server;

import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.GestionPaquet;
import com.fenreren.network.packet.Packet;
import com.fenreren.network.packet.PacketList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

/**
 * One accepted connection: send queues outgoing packets, pop takes them in order, and reading runs
 * on its own thread.
 */
public class ServerClient implements ClientInfo {
	
	private GestionPaquet gestionPaquet;
	
	private PacketList packets;
	
	private ServerClientRead clir;
	private ServerClientWrite cliw;
	
	private Socket soc;
	private Server server;
	private String id;
	
	public ServerClient(Server server, GestionPaquet gestionPaquet, Socket soc) {
		this.server = server;
		this.gestionPaquet = gestionPaquet;
		packets = new PacketList();
		this.soc = soc;
		// The server-issued sequential id, not the remote address; it is this client's key in the
		// server's map.
		id = server.getNewId();
	}
	
	public void connect() {
		try {
			OutputStream flux = soc.getOutputStream();
			OutputStreamWriter sortie = new OutputStreamWriter(flux);
			cliw = new ServerClientWrite(this, sortie);
			cliw.start();
			
			InputStream reflux = soc.getInputStream();
			BufferedReader entre = new BufferedReader(new InputStreamReader(reflux));
			clir = new ServerClientRead(this, entre);
			clir.start();
			
		} catch (IOException e) {
			// Stop whichever thread already started, so a failure opening the input stream leaves
			// no writer running.
			if (cliw != null)
				cliw.interrupt();
			if (clir != null)
				clir.interrupt();
			e.printStackTrace();
		}
	}
	
	/**
	 * Reached on end of stream or a read error; removal comes first so later sendPacket calls no
	 * longer find this client. It holds no lock of its own while removeClient takes the server's,
	 * which a broadcast holds while it sends.
	 */
	public void disconect() {
		server.removeClient(id);
		if (cliw != null)
			cliw.interrupt();
		if (clir != null)
			clir.interrupt();
		try {
			soc.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public synchronized Packet pop() {
		return packets.pop();
	}
	
	@Override
	public synchronized void send(Packet p) {
		packets.add(p);
	}

	@Override
	public synchronized String getClientId() {
		return id;
	}
	
	public synchronized Packet getPacket(String msg) {
		try {
			// Only the text before the first comma selects the packet: "abc,5" looks up "abc".
			String[] list = msg.split(",");
			return gestionPaquet.getPacket(list[0]);
		} catch (Exception e) {
		}
		return null;
	}
	
}
