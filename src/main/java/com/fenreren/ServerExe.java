/*
 * Starts a server on port 25565, the port ClientExe connects to, with a new packet handler.
 */
package com.fenreren;

import com.fenreren.network.packet.GestionPaquet;
import com.fenreren.network.server.Server;

public class ServerExe {
    public static void main(String[] args) {
        GestionPaquet gestionPaquet = new GestionPaquet();
        Server server = new Server(gestionPaquet, 25565);
        server.start();
    }

}
