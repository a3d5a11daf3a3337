package com.xgame;

import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import unnamed.CommandHandler;
import unnamed.MenuBase;
import unnamed.MenuHost;
import unnamed.SaveSlots;

/**
 * Starts the real MIDlet in MicroEmulator once for all tests, and records commands when asked to.
 */
public abstract class GameTest implements CommandHandler
{
    // MicroEmulator's key codes of the default phone.
    static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    int lastCommand = 0;
    MenuBase lastSource = null;

    @BeforeClass
    public static void startMIDlet() throws Exception
    {
        if (MyMIDlet.instance != null) return;
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "com.xgame.MyMIDlet"});
        for (int i = 0; i < 500 && MyMIDlet.instance == null; ++i)
            Thread.sleep(10);
        assertNotNull("the MIDlet started", MyMIDlet.instance);
    }

    @Before
    public void toMainMenu()
    {
        screen().onCommand(2, null);
    }

    @After
    public void stopRecording()
    {
        MenuHost.dispatcher = screen();
        screen().dialogs.dispatcher = screen();
    }

    public void onCommand(int command, MenuBase source)
    {
        lastCommand = command;
        lastSource = source;
    }

    /** Commands from menus and dialogs come to this test instead of the main screen. */
    void record()
    {
        MenuHost.dispatcher = this;
        screen().dialogs.dispatcher = this;
    }

    static MainScreen screen()
    {
        return Game.getInstance().screen;
    }

    static void press(int... keyCodes)
    {
        for (int keyCode : keyCodes)
            Game.getInstance().keyPressed(keyCode);
    }

    /** Writes the save slots' record store anew; a null name leaves that slot empty. */
    static void writeSlots(String... names) throws Exception
    {
        try
        {
            RecordStore.deleteRecordStore(SaveSlots.STORE);
        }
        catch (RecordStoreNotFoundException e)
        {
            // first use
        }
        RecordStore store = RecordStore.openRecordStore(SaveSlots.STORE, true);
        for (String name : names)
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (name != null)
            {
                DataOutputStream out = new DataOutputStream(bytes);
                out.writeUTF(name);
                out.writeUTF(name + " desc");
            }
            store.addRecord(bytes.toByteArray(), 0, bytes.size());
        }
        store.closeRecordStore();
    }
}
