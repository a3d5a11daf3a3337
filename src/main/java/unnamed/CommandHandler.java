package unnamed;

/**
 * Receives the commands that menus and dialogs send.
 */
public interface CommandHandler
{
    void onCommand(int command, MenuBase source);
}
