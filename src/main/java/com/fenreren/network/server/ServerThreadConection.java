/*
 * Echo handler on its own thread: prints each line read from the socket and writes back "reponse a
 * : " plus the line. It stops on end of stream, interruption or an I/O error, and the finally
 * block closes the socket in every case. Only an I/O error passes the peer's address string to
 * removeClient.
 */
package com.fenreren.network.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class ServerThreadConection extends Thread {

	private Socket soc;
	private Server server;
	private String ip;
	
	public ServerThreadConection(Server server, Socket soc) {
		this.soc = soc;
		this.server = server;
		ip = soc.getInetAddress().toString();
	}
	
	@Override
	public void run() {
		try {
			// One reader for the whole connection, so lines that arrive together are all kept.
			InputStream flux = soc.getInputStream();
			BufferedReader entre = new BufferedReader(new InputStreamReader(flux));
			while (!isInterrupted()) {
				String msg = entre.readLine();
				// end of stream: the peer closed the connection
				if (msg == null)
					break;
				System.out.println("msg : " + msg);
				
				// A new writer wraps the output stream for each line, and the flush sends each
				// reply right away instead of leaving it buffered.
				OutputStream reflux = soc.getOutputStream();
				OutputStreamWriter sortie = new OutputStreamWriter(reflux);
				sortie.write("reponse a : " + msg + "\n");
				sortie.flush();
				
				sleep(10);
			}
		} catch (IOException e) {
			server.removeClient(ip);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			try {
				soc.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public String getIp() {
		return ip;
	}
	
}
