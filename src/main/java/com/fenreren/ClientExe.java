/*
 * Starts a network client with a new packet handler, connects to localhost on port 25565, then
 * sends one ping packet.
 */
package com.fenreren;

import com.fenreren.network.client.Client;
import com.fenreren.network.packet.GestionPaquet;
import com.fenreren.network.packet.PingPacket;

public class ClientExe {
    public static void main(String[] args) {
        GestionPaquet gestionPaquet = new GestionPaquet();
        Client client = new Client(gestionPaquet, "localhost", 25565);
        client.connect();
        client.send(new PingPacket());

    }

}
