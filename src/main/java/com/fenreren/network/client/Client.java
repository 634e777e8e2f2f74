/*
 * connect() opens the socket and starts this thread; send needs the writer that connect creates.
 * The run loop decodes each incoming line with this client as sender and sends back any answer the
 * packet gives.
 */
package com.fenreren.network.client;

import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.GestionPaquet;
import com.fenreren.network.packet.Packet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

/**
 * Connection to a Server: send writes a packet as one line, and the lines that come back are
 * decoded on this thread, the way ServerClientRead does it.
 */
public class Client extends Thread implements ClientInfo {

	private GestionPaquet gestionPaquet;
	private String host;
	private int port;
	private Socket soc;
	private BufferedReader entre;
	private OutputStreamWriter sortie;

	public Client(GestionPaquet gestionPaquet, String host, int port) {
		this.gestionPaquet = gestionPaquet;
		this.host = host;
		this.port = port;
	}

	/**
	 * If the socket can't be opened, the stack trace is printed and the reading thread is never
	 * started.
	 */
	public void connect() {
		try {
			soc = new Socket(host, port);
			sortie = new OutputStreamWriter(soc.getOutputStream());
			entre = new BufferedReader(new InputStreamReader(soc.getInputStream()));
			start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		try {
			String msg;
			// readLine gives null when the server closes the stream, which ends the loop and
			// closes the socket.
			while ((msg = entre.readLine()) != null) {
				// The text before the first comma picks the packet; "Ping" has no comma and picks
				// "Ping" itself. Unknown identifiers give null and the line is dropped.
				Packet p = gestionPaquet.getPacket(msg.split(",")[0]);
				if (p != null) {
					p.decode(msg, this);
					Packet rep = p.reponse(msg);
					if (rep != null)
						send(rep);
				}
			}
			soc.close();
		} catch (IOException e) {
		}
	}

	@Override
	public synchronized void send(Packet p) {
		try {
			sortie.write(p.encode() + "\n");
			sortie.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getClientId() {
		// The id is the host name this client connected to.
		return host;
	}

}
