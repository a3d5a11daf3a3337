/*
 * Rewrites the slot store with writeSlots, walks the menus by key, and checks which slot is
 * loaded, which one a new game takes, and how freeing one reaches the store.
 */
package com.xgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.ChoiceMenu;
import unnamed.MenuHost;
import unnamed.Resources;
import unnamed.SaveSlots;

public class SaveSlotsTest extends GameTest
{
    @Test
    public void savedGamesListShowsTheStoreAndLoadsAUsedSlot() throws Exception
    {
        writeSlots(null, "Hai");
        // Reset, so the 1 checked below can only come from command 1004 reading the list's data.
        GameState.slotIndex = 0;
        press(DOWN, FIRE);

        ChoiceMenu list = (ChoiceMenu)MenuHost.current;
        assertEquals(9001, list.type);
        // Slot 0's record is empty, so its row has no data; slots past the two records have null
        // names.
        assertNull(list.getData());
        press(DOWN);
        assertArrayEquals(new int[] {1}, (int[])list.getData());
        assertEquals("Hai desc", SaveSlots.slots[1][1]);
        assertNull(SaveSlots.slots[2][0]);

        press(FIRE);
        assertEquals(1, GameState.slotIndex);
    }

    @Test
    public void newGameTakesTheFirstEmptySlot() throws Exception
    {
        writeSlots("Mot", "Hai", null, "Bon");
        press(FIRE);

        assertEquals(9007, MenuHost.current.type);
        // The empty third record gives index 2 without a dialog.
        assertEquals(2, GameState.slotIndex);
        assertFalse(screen().dialogs.isShown());
    }

    @Test
    public void fullSlotsAskToFreeOneAndFreeingItMakesRoom() throws Exception
    {
        writeSlots("Mot", "Hai", "Ba", "Bon");
        press(FIRE);
        assertTrue(screen().dialogs.isShown());

        // The second option only closes the dialog.
        press(DOWN, FIRE);
        assertFalse(screen().dialogs.isShown());
        assertEquals(9007, MenuHost.current.type);

        screen().onCommand(2, null);
        // The first FIRE shows the dialog again; its first option leads to list 9005 and closes
        // the dialog.
        press(FIRE, FIRE);
        assertFalse(screen().dialogs.isShown());
        assertEquals(9005, MenuHost.current.type);

        // Freeing slot 1 names it text 126, and command 1122 reopens the same list.
        press(DOWN, FIRE);
        assertEquals(Resources.getText(126), SaveSlots.slots[1][0]);
        assertEquals(9005, MenuHost.current.type);

        // What is in the store now, not what is in memory.
        SaveSlots.slots[1][0] = "Hai";
        // Index 1 here can only come from the freed record.
        screen().onCommand(2, null);
        press(FIRE);
        assertFalse(screen().dialogs.isShown());
        assertEquals(1, GameState.slotIndex);
    }

    @Test
    public void slotListOnAShortScreenShowsFewerRows()
    {
        int screenHeight = Game.screenHeight;
        // Static and shared by all tests in the one emulator, so it is restored in finally.
        Game.screenHeight = 150;
        try
        {
            ChoiceMenu list = new ChoiceMenu(9001);
            MenuHost.open(list);
            assertTrue(list.height <= Game.screenHeight);
            Image image = Image.createImage(Game.screenWidth, Game.screenHeight);
            for (int i = 0; i < 6; ++i)
                list.paint(image.getGraphics());
        }
        finally
        {
            Game.screenHeight = screenHeight;
        }
    }
}
