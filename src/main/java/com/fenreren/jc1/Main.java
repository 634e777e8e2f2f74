/*
 * Runs the game server and the match. The constructor opens a Server on the given port and
 * registers the packet handlers. Each frame, update() starts the match once enough clients have
 * joined, moves queued missiles into the game and renders it. Missiles can arrive through
 * addMissile from other threads, so they are only handed to the game inside update(), under this
 * object's lock.
 */
package com.fenreren.jc1;

import com.fenreren.Game2dLib;
import com.fenreren.jc1.game.Game;
import com.fenreren.jc1.game.Player;
import com.fenreren.jc1.game.vaisseau.MissileData;
import com.fenreren.jc1.network.SendPShieldPacket;
import com.fenreren.jc1.network.SendPShootPacket;
import com.fenreren.jc1.network.SendPenginePacket;
import com.fenreren.jc1.network.SendPlayerIdPacket;
import com.fenreren.jc1.network.SendPlayersPacket;
import com.fenreren.jc1.network.SendPpuissancePacket;
import com.fenreren.jc1.network.SendRotatePacket;
import com.fenreren.jc1.network.SendShootPacket;
import com.fenreren.jc1.network.SendStayPacket;
import com.fenreren.network.packet.GestionPaquet;
import com.fenreren.network.server.Server;
import com.fenreren.utils.Vector2D;

import java.util.ArrayList;

public class Main extends Game2dLib {

	/**
	 * Number of players to wait for, read from the first command-line argument before the
	 * constructor runs.
	 */
	private static int nbJ;
	public static final int maxEnergie = 15;
	public static final int maxAction = 3;
	private Server server;
	private Game game;
	private ArrayList<MissileData> missileData;

	private Main(int port) {
		super(720, 480, 0.5);
		Game2dLib.estLinux = true;
		GestionPaquet gestionPaquet = new GestionPaquet();

		server = new Server(gestionPaquet, port);
		server.start();

		game = new Game(server, this);
		missileData = new ArrayList<MissileData>();

		gestionPaquet.addPacket(new SendPlayersPacket(game, game));
		gestionPaquet.addPacket(new SendRotatePacket(game));
		gestionPaquet.addPacket(new SendPenginePacket(game));
		gestionPaquet.addPacket(new SendPpuissancePacket(game));
		gestionPaquet.addPacket(new SendPShieldPacket(game));
		gestionPaquet.addPacket(new SendPShootPacket(game));
		gestionPaquet.addPacket(new SendStayPacket(this));
		gestionPaquet.addPacket(new SendShootPacket(this));
	}

	@Override
	public void update() {
		super.update();

		if (game.isStart() == false) {
			if (server.getClients().size() >= nbJ) {
				int id = 0;
				// Spreads players evenly by angle around a circle; with four players ang is 90,
				// giving 0, 90, 180 and 270 degrees.
				double ang = 360 / nbJ;

				// The accept thread adds clients under the server's lock.
				synchronized (server) {
					for (String s : server.getClients().keySet()) {
						Player p = new Player(s);
						Vector2D dir = Vector2D.getVectorWithAngle(ang * id);
						Vector2D pos = dir.clone();
						// Each ship starts 400 units from the point (720, 480) along its angle and
						// faces back toward that point.
						dir.multiply(-1);
						pos.multiply(400);
						pos.add(new Vector2D(720, 480));
						p.getVaisseau().setDir(dir);
						p.getVaisseau().setPos(pos);
						server.getClients().get(s).send(new SendPlayerIdPacket(s));
						game.addPlayer(p);
						id++;
					}
				}

				// lauch sets the start flag, so this placement runs only once.
				game.lauch();
			}
		}

		// addMissile can add from another thread, so the loop and the reset share its lock; the
		// missiles list is guarded by game, as update() runs on a network thread.
		synchronized (this) {
			synchronized (game) {
				for (MissileData m : missileData)
					game.getMissiles().add(m.getMissile());
			}

			// A fresh list replaces the drained one, so each queued missile is added to the game
			// only once.
			missileData = new ArrayList<MissileData>();
		}

		game.render(this);
	}

	public synchronized void addMissile(MissileData m) {
		this.missileData.add(m);
	}

	public Game getGame() {
		return game;
	}

	public synchronized void majMissile() {
	}

	public static void main(String[] args) {
		System.out.println(args[0]);
		// The player count comes from args[0], and the server listens on port 25565.
		nbJ = Integer.parseInt(args[0]);
		Main main = new Main(25565);
		main.start();
	}

}
