/*
 * Covers the shop, both soft keys, exit, an intro menu of type 6 and the variant-dependent end
 * screen, each reached through key presses or MenuHost.open on the running MIDlet.
 */
package com.xgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.ChoiceMenu;
import unnamed.ItemMenu;
import unnamed.MenuHost;
import unnamed.ShopMenu;

public class ScreensTest extends GameTest
{
    @Test
    public void shopOpensFromMainMenuSendsItsCommandAndGoesBack()
    {
        // From the first row UP wraps to the last, 1011, and the second UP reaches the shop's row,
        // 1152.
        press(UP, UP, FIRE);
        assertTrue(MenuHost.current instanceof ShopMenu);
        ShopMenu shop = (ShopMenu)MenuHost.current;

        record();
        press(DOWN, FIRE);
        assertEquals(1128, lastCommand);
        assertSame(shop, lastSource);
        // Dispatch goes back to MainScreen so the right soft key's command can reopen the main
        // menu.
        stopRecording();

        press(RIGHT_SOFT);
        assertEquals(1, MenuHost.current.type);
        assertTrue(MenuHost.current instanceof ItemMenu);
    }

    @Test
    public void leftSoftKeySendsItsCommandOrActsAsFire()
    {
        record();
        // The main menu's first row is 1003, so the left key yields 1003 either as its own command
        // or as FIRE.
        press(LEFT_SOFT);
        assertEquals(1003, lastCommand);

        MenuHost.open(new ChoiceMenu(9006));
        press(LEFT_SOFT);
        assertEquals(1011, lastCommand);
    }

    @Test
    public void exitEndsTheMIDlet()
    {
        assertNotNull(MIDletBridge.getMIDletContext(MyMIDlet.instance));
        press(UP, FIRE);
        assertNull(MIDletBridge.getMIDletContext(MyMIDlet.instance));
    }

    @Test
    public void introOfType6RefusesFireUntilItEnds()
    {
        ItemMenu menu = new ItemMenu((short)6);
        MenuHost.open(menu);
        menu.setItemIds(new short[] {1022, 1023});
        menu.setItemIcons(new short[] {90, 91});
        record();

        press(DOWN, FIRE);
        // JUnit makes a new test instance per test, so 0 means FIRE has sent nothing yet.
        assertEquals(0, lastCommand);

        Image image = Image.createImage(Game.screenWidth, Game.screenHeight);
        // The test expects FIRE to work after these paints.
        for (int i = 0; i < 5 + 46; ++i)
            screen().paint(image.getGraphics());
        press(FIRE);
        assertEquals(1023, lastCommand);
    }

    @Test
    public void endScreenDependsOnVariant()
    {
        MenuHost.open(new ChoiceMenu(9006));
        int[] variant0 = pixels();
        MyMIDlet.variant = 1;
        try
        {
            assertFalse(Arrays.equals(variant0, pixels()));
        }
        finally
        {
            // variant is static, so it is put back for the other tests.
            MyMIDlet.variant = 0;
        }
    }

    private static int[] pixels()
    {
        Image image = Image.createImage(Game.screenWidth, Game.screenHeight);
        MenuHost.current.paint(image.getGraphics());
        int[] rgb = new int[Game.screenWidth * Game.screenHeight];
        // Reads the image row by row with scan length screenWidth, so the arrays of two paints
        // compare pixel for pixel.
        image.getRGB(rgb, 0, Game.screenWidth, 0, 0, Game.screenWidth, Game.screenHeight);
        return rgb;
    }
}
