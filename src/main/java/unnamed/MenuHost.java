package unnamed;

/**
 * Holds the menu on screen and where its commands go.
 */
public final class MenuHost
{
    public static MenuBase current = null;
    public static SoftKeys softKeys = new SoftKeys();
    public static CommandHandler dispatcher = null;

    public static void open(MenuBase menu)
    {
        // Current first: setupLayout may already look at the screen (type 9007 shows a dialog).
        current = menu;
        menu.setupLayout();
    }

    /**
     * Confirms the current menu; fire tells that FIRE (or the left soft key standing for it) did it.
     */
    public static void perform(int mode, boolean fire)
    {
        if (mode != 0)
            dispatcher.onCommand(current.command, current);
    }
}
