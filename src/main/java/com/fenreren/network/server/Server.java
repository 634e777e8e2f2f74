/*
 * Accepts TCP connections on one port in its own thread, wraps each in a ServerClient and keeps it
 * in a map under a sequential id. The socket is bound in the constructor, so start only begins
 * accepting. Sending and broadcasting just queue packets on clients under the server's lock, which
 * removeClient shares, so a leaving client cannot change the map mid-broadcast.
 */
package com.fenreren.network.server;

import com.fenreren.network.packet.GestionPaquet;
import com.fenreren.network.packet.Packet;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

public class Server extends Thread {
	
	private int port;
	private ServerSocket server;
	private HashMap<String, ServerClient> clients;
	/**
	 * Next id to hand out; getNewId returns it as text and then increments it, giving "0", "1",
	 * "2" in turn.
	 */
	private int id;
	private GestionPaquet gestionPaquet;
	
	public Server(GestionPaquet gestionPaquet, int port) {
		this.port = port;
		this.gestionPaquet = gestionPaquet;
		clients = new HashMap<>();
		
		try {
			server = new ServerSocket(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	@Override
	public void run() {
		try {
			while (!isInterrupted()) {
				// Blocks until a peer connects; an IOException here ends the accept loop without
				// any report.
				Socket soc = server.accept();
				ServerClient cli = new ServerClient(this, gestionPaquet, soc);
				// Keyed by the sequential id from getNewId, so several connections from one host
				// stay distinct. Stored before its reader starts, so a peer that closes at once is
				// still removed.
				synchronized (this) {
					clients.put(cli.getClientId(), cli);
				}
				cli.connect();
			}
		} catch (IOException e) {
		}
	}
	
	public synchronized void removeClient(String id) {
		clients.remove(id);
	}
	
	public synchronized void sendPacket(String id, Packet p) {
		if (clients.containsKey(id))
			clients.get(id).send(p);
	}
	public synchronized void broadCastPacket(Packet p) {
		for (String id : clients.keySet())
			sendPacket(id, p);
	}
	
	public HashMap<String, ServerClient> getClients() {
		return clients;
	}
	public String getNewId() {
		String newId = "" + id;
		id++;
		return newId;
	}
	
}
