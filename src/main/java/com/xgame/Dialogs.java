package com.xgame;

import javax.microedition.lcdui.Graphics;

import unnamed.CommandHandler;
import unnamed.Draw;
import unnamed.MenuHost;
import unnamed.TextMetrics;

/**
 * A message box over the screen with one row an option; FIRE closes it and sends the chosen
 * option's command.
 */
public final class Dialogs
{
    public CommandHandler dispatcher = null;

    /** null while no dialog is shown. */
    private String message = null;
    private String[] options = null;
    private short[] commands = null;
    private int selected = 0;

    public final void showDialog(String[] options, String message, short[] commands)
    {
        this.options = options;
        this.message = message;
        this.commands = commands;
        selected = 0;
    }

    public final boolean isShown()
    {
        return message != null;
    }

    public final void handleKey(int key)
    {
        if (key == 13) // UP
        {
            --selected;
            if (selected < 0) selected = options.length - 1;
        }
        else if (key == 17) // DOWN
        {
            ++selected;
            if (selected > options.length - 1) selected = 0;
        }
        else if (key == 18) // FIRE
        {
            // Closed before the command is sent, so the command may show another dialog.
            message = null;
            dispatcher.onCommand(commands[selected], MenuHost.current);
        }
    }

    public final void paint(Graphics g)
    {
        int rowHeight = TextMetrics.lineHeight + 4;
        int w = Game.screenWidth - 16;
        int h = rowHeight * (options.length + 1) + 12;
        int x = 8;
        int y = (Game.screenHeight - h) / 2;

        Draw.fillBox(g, x - 2, y - 2, w + 4, h + 4, 16408584);
        Draw.fillBox(g, x, y, w, h, 3875364);
        Draw.drawLabel(g, message, x + (w - TextMetrics.widthOf(message)) / 2, y + 4,
                w, TextMetrics.lineHeight, 16777215);

        for (int i = 0; i < options.length; ++i)
        {
            int rowY = y + 8 + rowHeight * (i + 1);
            if (i == selected)
                Draw.fillBox(g, x + 6, rowY, w - 12, rowHeight, 11993200);
            Draw.drawString(g, options[i], x + (w - TextMetrics.widthOf(options[i])) / 2, rowY + 2, 16777215);
        }
    }
}
