/*
 * Pairs a player id with the ship it owns, built fresh for each player.
 */
package com.fenreren.jc1.game;

import com.fenreren.jc1.game.vaisseau.Vaisseau;

public class Player {

	private String id;
	private Vaisseau vaisseau;

	public Player(String id) {
		this.id = id;
		this.vaisseau = new Vaisseau();
	}

	public String getId() {
		return id;
	}

	public Vaisseau getVaisseau() {
		return vaisseau;
	}

}
