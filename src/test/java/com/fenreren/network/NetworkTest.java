/*
 * Runs real Servers and Clients over local TCP. The tests check the ping and pong round trip, that
 * an unknown identifier is skipped, that a closed socket leaves the server's client list, that a
 * taken port fails at construction, and that ServerThreadConection answers each line. attends
 * polls a condition every 10 ms for up to about 5 s before asserting it.
 */
package com.fenreren.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenreren.network.client.Client;
import com.fenreren.network.packet.GestionPaquet;
import com.fenreren.network.packet.PingPacket;
import com.fenreren.network.server.Server;
import com.fenreren.network.server.ServerThreadConection;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.Test;

public class NetworkTest {

	/**
	 * Binding port 0 reveals a free port, which is released so the server can bind it.
	 */
	private static int portLibre() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static void attends(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	private static Server serveur(int port) {
		// as ServerExe starts it, on a port of the test's
		Server server = new Server(new GestionPaquet(), port);
		server.start();
		return server;
	}

	@Test
	public void pingEtReponse() throws Exception {
		int port = portLibre();
		serveur(port);
		PrintStream out = System.out;
		ByteArrayOutputStream texte = new ByteArrayOutputStream();
		// Ping and pong are only printed, so System.out goes to a buffer that both the server and
		// the client, in this JVM, write to; finally restores it.
		System.setOut(new PrintStream(texte, true));
		try {
			Client client = new Client(new GestionPaquet(), "localhost", port);
			client.connect();
			client.send(new PingPacket());
			// "ping du client 0" shows the server gave the first client id "0". "pong" is printed
			// when the client decodes the server's PrintString answer.
			attends(() -> texte.toString().contains("ping du client 0") && texte.toString().contains("pong"));
		} finally {
			System.setOut(out);
		}
	}

	@Test
	public void identifiantInconnuIgnore() throws Exception {
		int port = portLibre();
		serveur(port);
		try (Socket soc = new Socket("localhost", port)) {
			soc.setSoTimeout(5000);
			// "Inconnu" matches no packet and is skipped, so the first line that comes back is the
			// answer to the Ping after it.
			soc.getOutputStream().write("Inconnu,1\nPing\n".getBytes());
			BufferedReader entre = new BufferedReader(new InputStreamReader(soc.getInputStream()));
			assertEquals("PrintString,pong", entre.readLine());
		}
	}

	@Test
	public void clientFermeRetire() throws Exception {
		int port = portLibre();
		Server server = serveur(port);
		Socket soc = new Socket("localhost", port);
		// The server lists the client once it has been accepted; closing the socket must remove
		// it.
		attends(() -> server.getClients().size() == 1);
		soc.close();
		attends(() -> server.getClients().isEmpty());
	}

	/**
	 * Binding an already taken port makes the Server constructor throw UncheckedIOException.
	 */
	@Test(expected = UncheckedIOException.class)
	public void portDejaPris() throws Exception {
		try (ServerSocket pris = new ServerSocket(0)) {
			new Server(new GestionPaquet(), pris.getLocalPort());
		}
	}

	@Test
	public void echoDeChaqueLigne() throws Exception {
		try (ServerSocket ecoute = new ServerSocket(0); Socket soc = new Socket("localhost", ecoute.getLocalPort())) {
			// The connection thread gets the accepted socket directly, from a Server that is never
			// started.
			new ServerThreadConection(new Server(new GestionPaquet(), 0), ecoute.accept()).start();
			soc.setSoTimeout(5000);
			soc.getOutputStream().write("a\nb\n".getBytes());
			// shutdownOutput sends end of stream right after the two lines.
			soc.shutdownOutput();
			BufferedReader entre = new BufferedReader(new InputStreamReader(soc.getInputStream()));
			// both lines, sent together, get an answer, and the end of the stream ends the connection
			assertEquals("reponse a : a", entre.readLine());
			assertEquals("reponse a : b", entre.readLine());
			// null means the server closed its side of the connection.
			assertNull(entre.readLine());
		}
	}

}
