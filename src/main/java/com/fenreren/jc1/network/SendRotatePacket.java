/*
 * Turns the active player's ship by pas degrees per line. The sender builds it with a rotation and
 * an id and encodes "SendRotate,<id>,<rot>". The receiver must be built with the game; it reads
 * the third field, turns the ship and ends the action with game.play().
 */
package com.fenreren.jc1.network;

import com.fenreren.jc1.game.Game;
import com.fenreren.jc1.game.vaisseau.Vaisseau;
import com.fenreren.network.ClientInfo;
import com.fenreren.network.packet.Packet;
import com.fenreren.utils.Vector2D;

public class SendRotatePacket extends Packet {
	// Degrees turned for each unit of the delta.
	public static final int pas = 15;
	private Game game;
	private int rot;
	private String id;
	
	public SendRotatePacket(int rot,String id) {
		super("SendRotate");
		// Clamped to -1, 0 or 1.
		this.rot = Math.max(-1,Math.min(1, rot));
		this.id = id;
	}
	public SendRotatePacket(Game game) {
		super("SendRotate");
		this.game = game;
	}

	@Override
	public synchronized String encode() {
		return getIdentifient()+","+this.id+","+this.rot;
	}

	@Override
	public synchronized void decode(String msg, ClientInfo cli) {
		String[] data = msg.split(",");
		// With no active player the line is dropped before anything is read.
		if(game.getActPlayer() == null)
			return;
		// Only the active player's client turns its ship.
		if(cli.getClientId().equals(game.getActPlayer().getId()))
		{
			// The delta is clamped again because it comes from the network, so "SendRotate,1,7"
			// still turns only 15 degrees.
			int delta = Math.max(-1, Math.min(1, Integer.parseInt(data[2])));
			Vaisseau v = game.getActPlayer().getVaisseau();
			// The new direction is a unit vector rebuilt from the angle: 0 + 1 × 15 gives (cos
			// 15°, sin 15°).
			v.setDir(Vector2D.getVectorWithAngle(v.getDir().getAngle() + delta * pas));
		    game.play();
		}
	}

	@Override
	public synchronized Packet reponse(String msg) {
		return null;
	}

}
