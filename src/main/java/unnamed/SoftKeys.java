package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The labels of the two soft keys, at the bottom corners of the screen.
 */
public final class SoftKeys
{
    private static final String LEFT_LABEL = "Ch\u1ecdn";
    private static final String RIGHT_LABEL = "Tr\u1edf v\u1ec1";

    public final void paint(Graphics g)
    {
        MenuBase menu = MenuHost.current;
        int y = com.xgame.Game.screenHeight - TextMetrics.lineHeight - 2;

        // The left key confirms the menu when it has no command of its own, so mode counts too.
        if (menu.leftKey != 0 || menu.mode != 0)
            Draw.drawString(g, LEFT_LABEL, 2, y, 16777215);
        if (menu.rightKey != 0)
            Draw.drawString(g, RIGHT_LABEL,
                    com.xgame.Game.screenWidth - TextMetrics.widthOf(RIGHT_LABEL) - 2, y, 16777215);
    }
}
