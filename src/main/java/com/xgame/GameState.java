package com.xgame;

/**
 * The game in progress.
 */
public class GameState
{
    /** The save slot that the game in progress is kept in. */
    public static byte slotIndex = 0;
}
