/*
 * Plays the main menu through Game.keyPressed with emulator key codes, checking the selected row
 * and the command FIRE sends.
 */
package com.xgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.ItemMenu;
import unnamed.MenuHost;

public class MainMenuTest extends GameTest
{
    @Test
    public void startShowsMainMenuThatMovesAndSendsCommands()
    {
        assertTrue(MenuHost.current instanceof ItemMenu);
        ItemMenu menu = (ItemMenu)MenuHost.current;
        assertEquals(1, menu.type);
        assertEquals(1003, menu.getSelected());
        // The nine rows start 14 pixels below the panel's top and end inside it.
        assertTrue(14 + 9 * menu.itemHeight <= menu.height);

        press(DOWN);
        assertEquals(1005, menu.getSelected());
        // UP twice from 1005 wraps past the first row to the last, 1011; DOWN from there wraps
        // back to 1003.
        press(UP, UP);
        assertEquals(1011, menu.getSelected());
        press(DOWN);
        assertEquals(1003, menu.getSelected());

        // Recorded, so the third row's 1006, which has no case in MainScreen's switch, reaches the
        // test with the menu as its source.
        record();
        press(DOWN, DOWN, FIRE);
        assertEquals(1006, lastCommand);
        assertSame(menu, lastSource);
    }
}
