package com.xgame;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts.
 */
public class MyMIDlet extends MIDlet
{
    /** The MIDlet attribute Variant; 0 when absent. */
    public static int variant = 0;
    public static MyMIDlet instance = null;

    protected void startApp()
    {
        // startApp runs again after each pause; the game is made and started only the first time.
        if (instance == null)
        {
            instance = this;
            String v = getAppProperty("Variant");
            if (v != null) variant = Integer.parseInt(v.trim());
            new Thread(Game.getInstance()).start();
        }
        Display.getDisplay(this).setCurrent(Game.getInstance());
    }

    protected void pauseApp() { }

    protected void destroyApp(boolean unconditional) { }
}
