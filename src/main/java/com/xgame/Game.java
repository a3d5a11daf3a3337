package com.xgame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas: counts frames, repaints, and hands keys to the main screen.
 */
public final class Game extends Canvas implements Runnable
{
    public static int screenWidth, screenHeight, frameCount;
    /** The screen is larger than the 176x208 that the fixed layouts were drawn for. */
    public static boolean fitToScreen;

    private static Game instance = null;

    public MainScreen screen;

    private Game()
    {
        setFullScreenMode(true);
        screenWidth  = getWidth();
        screenHeight = getHeight();
        fitToScreen  = screenWidth > 176 || screenHeight > 208;
        unnamed.Resources.fixedLayout = screenWidth == 176 && screenHeight == 208;
    }

    public static Game getInstance()
    {
        if (instance == null)
        {
            instance = new Game();
            // Made after instance is set, since the screens it opens may ask for the game.
            instance.screen = new MainScreen();
        }
        return instance;
    }

    public void run()
    {
        while (true)
        {
            ++frameCount;
            repaint();
            try
            {
                Thread.sleep(80);
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
    }

    protected void paint(Graphics g)
    {
        screen.paint(g);
    }

    /**
     * Game actions become the menus' keys (UP 13, DOWN 17, FIRE 18); other keys, the soft keys
     * among them, pass as they are.
     */
    public void keyPressed(int keyCode)
    {
        int action = getGameAction(keyCode);
        int key = keyCode;
        if (action == UP) key = 13;
        else if (action == DOWN) key = 17;
        else if (action == FIRE) key = 18;
        screen.keyPressed(key, action);
    }
}
