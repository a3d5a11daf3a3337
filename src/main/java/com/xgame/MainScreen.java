package com.xgame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.ChoiceMenu;
import unnamed.CommandHandler;
import unnamed.Draw;
import unnamed.ItemMenu;
import unnamed.MenuBase;
import unnamed.MenuHost;
import unnamed.Resources;
import unnamed.SaveSlots;
import unnamed.ShopMenu;

/**
 * Paints the current menu and the dialog, routes keys to them, and carries out their commands.
 */
public final class MainScreen implements CommandHandler
{
    public static final int LEFT_SOFT_KEY = -6;
    public static final int RIGHT_SOFT_KEY = -7;

    public Dialogs dialogs = new Dialogs();

    /** The game in progress; null when none. */
    private GameState state = null;

    public MainScreen()
    {
        MenuHost.dispatcher = this;
        dialogs.dispatcher = this;
        MenuHost.open(new ItemMenu((short)1));
    }

    public final void setState(GameState state)
    {
        this.state = state;
    }

    public final void paint(Graphics g)
    {
        Draw.fillRect(g, 0, 0, Game.screenWidth, Game.screenHeight, 0);
        MenuHost.current.paint(g);
        MenuHost.softKeys.paint(g);
        if (dialogs.isShown())
            dialogs.paint(g);
    }

    /** key is a menu key (UP 13, DOWN 17, FIRE 18) or a soft key code. */
    public final void keyPressed(int key, int gameAction)
    {
        if (dialogs.isShown())
        {
            dialogs.handleKey(key);
            return;
        }

        MenuBase menu = MenuHost.current;
        if (key == LEFT_SOFT_KEY)
        {
            // Without a command of its own the left soft key confirms, as FIRE does.
            if (menu.leftKey != 0)
                MenuHost.dispatcher.onCommand(menu.leftKey, menu);
            else
                menu.handleKey(18, Canvas.FIRE);
        }
        else if (key == RIGHT_SOFT_KEY)
        {
            if (menu.rightKey != 0)
                MenuHost.dispatcher.onCommand(menu.rightKey, menu);
        }
        else
        {
            menu.handleKey(key, gameAction);
        }
    }

    /**
     * Commands not handled here (1006, 1008 to 1010, 1121, 1128, 1022 to 1024, 88) belong to parts
     * of the game that are not in this code; a negative one only closes the dialog, which is
     * closed before it is sent.
     */
    public final void onCommand(int command, MenuBase source)
    {
        switch (command)
        {
            case 1003: // new game
                MenuHost.open(new ChoiceMenu(9007));
                break;
            case 1004: // load the game of a used slot
                GameState.slotIndex = (byte)((int[])source.getData())[0];
                break;
            case 1005: // the saved games
                MenuHost.open(new ChoiceMenu(9001));
                break;
            case 1007: // free a slot
                MenuHost.open(new ChoiceMenu(9005));
                break;
            case 1122: // clear the selected slot, then show the list again from the store
                SaveSlots.slots[source.getSelected()] = new String[] { Resources.getText(126), "" };
                SaveSlots.save(source.getSelected());
                MenuHost.open(source);
                break;
            case 1152:
                MenuHost.open(new ShopMenu());
                break;
            case 1011: // exit
                MyMIDlet.instance.notifyDestroyed();
                break;
            case 2: // back to the main menu
                MenuHost.open(new ItemMenu((short)1));
                break;
        }
    }
}
