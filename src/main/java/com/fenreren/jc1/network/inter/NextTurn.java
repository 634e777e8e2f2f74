/*
 * Callback that SendPlayersPacket runs once after applying each received game state.
 */
package com.fenreren.jc1.network.inter;

public interface NextTurn {

	public void play();

}
