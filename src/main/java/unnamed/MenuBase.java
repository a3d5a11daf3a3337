package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the menu system; MenuHost shows one at a time and hands it the keys.
 */
public abstract class MenuBase
{
    public short type;
    public short left, top, width, height;
    public short itemWidth, itemHeight;

    /** Sent to the dispatcher when the menu is confirmed (MenuHost.perform). */
    public int command;
    /** 0: confirming does nothing; any other value sends command. */
    public int mode;
    /** Commands of the left and right soft keys; 0 when the key has none. */
    public int leftKey, rightKey;

    public abstract void setupLayout();

    public abstract int getSelected();

    public abstract Object getData();

    public abstract void paint(Graphics g);

    /** key is one of the menu keys: UP 13, DOWN 17, FIRE 18. */
    public abstract boolean handleKey(int key, int gameAction);
}
