/*
 * Builds one menu whose look and behaviour depend on the type passed to the constructor.
 * setupLayout sizes the panel, picks the command and soft-key values and, for the slot list types,
 * loads SaveSlots. paint then draws from that state each frame, and handleKey moves the selection
 * or hands the current mode to MenuHost. setupLayout, paint, drawRow, getData and handleKey all
 * read SaveSlots.slots, where a slot counts as empty when its first entry is null or equals text
 * 126. setupLayout has to run before paint, because rowCount and growStep stay 0 until it does.
 */
package unnamed;

import com.xgame.MyMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * Save slot list (types 9001, 9004, 9005, 9007) and full-screen
 * message screens (types 9002, 9003, 9006).
 * Slots are read from SaveSlots.slots; behavior varies by type.
 */
public final class ChoiceMenu extends MenuBase
{
    /**
     * Number of slot rows shown. It bounds the row loop in paint and the selection wrap in
     * handleKey, and it stays 0 for the message types.
     */
    private short rowCount = 0;
    /**
     * Row index into SaveSlots.slots; handleKey keeps it in 0..rowCount-1 by wrapping.
     */
    private int selected = 0;
    /**
     * Frames left of the opening grow animation; paint draws a scaled panel and decrements it
     * until it reaches 0.
     */
    private byte growStep = 0;

    /**
     * Start values; setupLayout recomputes title and titleWidth for the slot list types.
     */
    private String title = Resources.getText(124);
    /**
     * Pixel width of text 128, used to centre the type 9003 message; setupLayout sets it to 78 for
     * type 9002 under fixedLayout.
     */
    private short messageWidth = (short)TextMetrics.font.stringWidth(Resources.getText(128));
    /**
     * Assumes fixed-width glyphs: the character count times charWidth.
     */
    private int titleWidth = TextMetrics.charWidth * title.length();

    /**
     * Only stores the type; nothing is laid out until setupLayout runs.
     */
    public ChoiceMenu(int type)
    {
        this.type = (short)type;
    }

    // ---- MenuBase overrides ----

    public final void setupLayout()
    {
        // Every path through this slot list branch ends in a return, so the message-type checks
        // below never run for these types.
        if (type == 9001 || type == 9004 || type == 9005 || type == 9007)
        {
            if (type == 9005)
                title = Resources.getText(127);
            else
                title = Resources.getText(124);

            titleWidth = TextMetrics.charWidth * title.length();
            rowCount = 4;
            width = 176;

            // Widens the panel to fit the title plus 8 pixels but never past the screen. With a
            // 240 screen, a 200-pixel title gives width 208, while a 240-pixel title gives width
            // 240.
            if (titleWidth + 8 < com.xgame.Game.screenWidth)
            {
                if (width < titleWidth + 8)
                    width = (short)(titleWidth + 8);
            }
            else
                width = (short)com.xgame.Game.screenWidth;

            // Each row is two text lines plus 8 pixels, and four rows come from the shift by 2;
            // one more line and 30 pixels cover the title and margins. With lineHeight 12: (24 +
            // 8) * 4 + 12 + 30 = 170.
            height = (short)(((TextMetrics.lineHeight << 1) + 4 + 2 + 2 << 2) + TextMetrics.lineHeight + 30);

            if (height > com.xgame.Game.screenHeight)
            {
                // When four rows do not fit, keeps as many whole rows as the screen allows and
                // recomputes the height. With screenHeight 150 and lineHeight 12: (150 - 42) / 32
                // = 3 rows and height 138.
                rowCount = (byte)((com.xgame.Game.screenHeight - TextMetrics.lineHeight - 30)
                        / ((TextMetrics.lineHeight << 1) + 4 + 2 + 2));
                height = (short)(((TextMetrics.lineHeight << 1) + 4 + 2 + 2) * rowCount + TextMetrics.lineHeight + 30);
            }

            left = (short)((com.xgame.Game.screenWidth - width) / 2);
            top  = (short)((com.xgame.Game.screenHeight - height) / 2);
            growStep = 5;

            // Type 9007 keeps whatever command it already had.
            if (type == 9001) command = 1003;
            else if (type == 9004) command = 1121;
            else if (type == 9005) command = 1122;

            mode = 3;
            leftKey  = 0;
            rightKey = 2;

            // Under fixedLayout the rows share the height left after 46 pixels of title and
            // margins, less a 2-pixel gap each. With height 170 and 4 rows: (170 - 46) / 4 - 2 =
            // 29.
            if (Resources.fixedLayout)
                itemHeight = (short)((height - 16 - 16 - 14) / rowCount - 2);
            else
                itemHeight = (short)((TextMetrics.lineHeight << 1) + 4 + 2);

            itemWidth = (short)(width - 16);

            // Must come before the 9007 scan below and before paint reads SaveSlots.slots.
            SaveSlots.load();

            // Picks the first empty slot, clears the screen state, stores that index in
            // GameState.slotIndex and returns. If all rowCount slots are taken, it shows a dialog
            // with text 192 and two choices mapped to 1007 and -2.
            if (type == 9007)
            {
                for (int i = 0; i < rowCount; ++i)
                {
                    if (SaveSlots.slots[i][0] == null || SaveSlots.slots[i][0].equals(Resources.getText(126)))
                    {
                        com.xgame.Game.getInstance().screen.setState(null);
                        com.xgame.GameState.slotIndex = (byte)i;
                        return;
                    }
                    System.out.println("i = " + i);
                }

                String errMsg = Resources.getText(192);
                System.out.println(errMsg);
                com.xgame.Game.getInstance().screen.dialogs.showDialog(
                        new String[] { Resources.getText(140), Resources.getText(141) },
                        errMsg,
                        new short[] { 1007, -2 });
            }

            return;
        }

        // Message types set only command, mode and soft keys; they keep rowCount 0 and get no
        // panel geometry.
        if (type == 9002)
        {
            if (Resources.fixedLayout) messageWidth = 78;
            command  = 1023;
            mode     = 3;
            leftKey  = 1022;
            rightKey = 88;
            return;
        }

        if (type == 9003)
        {
            command  = 1024;
            mode     = 3;
            leftKey  = 0;
            rightKey = 88;
            return;
        }

        if (type == 9006)
        {
            // Type 9006 leaves command as it was and uses mode 0.
            mode    = 0;
            rightKey = 2;
            leftKey  = 1011;
        }
    }

    public final int getSelected()
    {
        return selected;
    }

    /**
     * Wraps the selected index in a one-element array for an occupied slot and returns null for an
     * empty one, so a caller can tell a filled slot from a blank one.
     */
    public final Object getData()
    {
        String name = SaveSlots.slots[selected][0];
        if (name == null || name.equals(Resources.getText(126)))
            return null;
        return new int[] { selected };
    }

    public final void paint(Graphics g)
    {
        if (type == 9001 || type == 9004 || type == 9005)
        {
            if (growStep > 0)
            {
                // Scales by (6 - growStep) / 5: width 176 gives 35 at step 5 and 176 at step 1.
                // The frame after that draws the real rows.
                int w = width * (6 - growStep) / 5;
                int h = height * (6 - growStep) / 5;
                PanelPainter.drawPanel(g, Resources.getImage(701),
                        (short)((com.xgame.Game.screenWidth - w) / 2),
                        (short)((com.xgame.Game.screenHeight - h) / 2),
                        (short)w, (short)h, 0, null, true);
                --growStep;
            }
            else
            {
                // First row offset below the panel top: 30 under fixedLayout, otherwise one line
                // plus 16 pixels for the title.
                int rowTop = 30;
                if (!Resources.fixedLayout)
                    rowTop = TextMetrics.lineHeight + 2 + 14;

                PanelPainter.drawPanel(g, Resources.getImage(701), left, top, width, height, 0, null, true);
                Draw.drawLabel(g, title,
                        left + (width - titleWidth) / 2 + 5,
                        top + 14, titleWidth, TextMetrics.lineHeight + 1, 16026648);

                // Draws the unselected rows first, so the highlight box and the selected row drawn
                // afterwards land on top.
                for (int i = 0; i < rowCount; ++i)
                {
                    if (i != selected)
                        drawRow(g, i, left + 8, top + rowTop + (itemHeight + 2) * i);
                }

                // Blinking selection highlight
                if (com.xgame.Game.frameCount % 10 > 4)
                {
                    // frameCount % 10 alternates every five frames between a box with a 2-pixel
                    // margin and one with a 1-pixel margin, which makes the highlight pulse.
                    Draw.fillBox(g, left + 6, top + rowTop - 2 + (itemHeight + 2) * selected,
                            itemWidth + 4, itemHeight + 4, 11993200);
                }
                else
                {
                    Draw.fillBox(g, left + 7, top + rowTop - 1 + (itemHeight + 2) * selected,
                            itemWidth + 2, itemHeight + 2, 11993200);
                }

                drawRow(g, selected, left + 8, top + rowTop + (itemHeight + 2) * selected);

                // Recomputes command and mode each frame from the selected slot, so the soft keys
                // painted next match whether that slot is empty or occupied.
                if (type == 9001)
                {
                    String name = SaveSlots.slots[selected][0];
                    if (name == null || name.equals(Resources.getText(126)))
                    {
                        command = 1003;
                        mode = 3;
                    }
                    else
                    {
                        command = 1004;
                        mode = 1;
                    }
                    MenuHost.softKeys.paint(g);
                }
            }
        }
        else if (type == 9002)
        {
            // Clears the whole screen to colour 0, then centres sprite 183 horizontally just above
            // the middle.
            Draw.fillRect(g, 0, 0, com.xgame.Game.screenWidth, com.xgame.Game.screenHeight, 0);
            Draw.drawSprite(g, 183,
                    (com.xgame.Game.screenWidth - Resources.spriteRects[183][2]) / 2,
                    com.xgame.Game.screenHeight / 2 - 10);
        }
        else if (type == 9003)
        {
            Draw.fillRect(g, 0, 0, com.xgame.Game.screenWidth, com.xgame.Game.screenHeight, 0);
            Draw.drawString(g, Resources.getText(128),
                    (com.xgame.Game.screenWidth - messageWidth) / 2,
                    (com.xgame.Game.screenHeight - TextMetrics.lineHeight) / 2, 15401470);
        }
        else if (type == 9006)
        {
            // Draws a backing box with a 1-pixel border, 8 characters plus 10 pixels wide and 3
            // lines plus 10 high. Texts 135 and 136 go left and right of centre on the top row,
            // 137 is centred in the middle, and 138 sits below.
            if (MyMIDlet.variant == 0)
            {
                // Four labels
                Draw.fillBox(g, com.xgame.Game.screenWidth / 2 - 5 - (TextMetrics.charWidth << 2) - 1,
                        com.xgame.Game.screenHeight / 2 - (TextMetrics.lineHeight + TextMetrics.lineHeight / 2 + 5) - 1,
                        (TextMetrics.charWidth << 3) + 10 + 2, TextMetrics.lineHeight * 3 + 10 + 2, 2192743);
                Draw.drawLabel(g, Resources.getText(135),
                        com.xgame.Game.screenWidth / 2 - 5 - (TextMetrics.charWidth << 2),
                        com.xgame.Game.screenHeight / 2 - (TextMetrics.lineHeight + TextMetrics.lineHeight / 2 + 5),
                        TextMetrics.charWidth << 2, TextMetrics.lineHeight, 16711935);
                Draw.drawLabel(g, Resources.getText(136),
                        com.xgame.Game.screenWidth / 2 + 5,
                        com.xgame.Game.screenHeight / 2 - (TextMetrics.lineHeight + TextMetrics.lineHeight / 2 + 5),
                        TextMetrics.charWidth << 2, TextMetrics.lineHeight, 16711935);
                Draw.drawLabel(g, Resources.getText(137),
                        com.xgame.Game.screenWidth / 2 - (TextMetrics.charWidth << 1),
                        com.xgame.Game.screenHeight / 2 - TextMetrics.lineHeight / 2,
                        TextMetrics.charWidth << 2, TextMetrics.lineHeight, 16711935);
                Draw.drawLabel(g, Resources.getText(138),
                        com.xgame.Game.screenWidth / 2 - TextMetrics.charWidth * 3,
                        com.xgame.Game.screenHeight / 2 + (TextMetrics.lineHeight / 2 + 5) + 1,
                        TextMetrics.charWidth * 6, TextMetrics.lineHeight, 16711935);
            }
            else
            {
                // Completion message
                Draw.fillBox(g, 0, com.xgame.Game.screenHeight / 2,
                        com.xgame.Game.screenWidth, (TextMetrics.lineHeight << 1) + 10, 2192743);

                // Two fixed lines are each centred by their measured width in a band that starts
                // at mid-screen and is two lines plus 10 pixels tall.
                String firstLine = "CH\u00daC M\u1eeaNG B\u1ea0N \u0110\u00c3";
                Draw.drawLabel(g, firstLine,
                        com.xgame.Game.screenWidth / 2 - TextMetrics.widthOf(firstLine) / 2,
                        com.xgame.Game.screenHeight / 2 + 5,
                        TextMetrics.widthOf(firstLine), TextMetrics.lineHeight, 16711935);

                String secondLine = "PH\u00c1 \u0110\u1ea2O TH\u00c0NH C\u00d4NG";
                Draw.drawLabel(g, secondLine,
                        com.xgame.Game.screenWidth / 2 - TextMetrics.widthOf(secondLine) / 2,
                        com.xgame.Game.screenHeight / 2 + 5 + TextMetrics.lineHeight + 5,
                        TextMetrics.widthOf(secondLine), TextMetrics.lineHeight, 16711935);
            }
        }
    }

    /**
     * Fills the row background, then draws either text 129 centred vertically for an empty slot,
     * or the name above a divider with slots[index][1] below it. Only the selected row uses the
     * bright colours and a 0 outline; other rows are dimmed and outlined.
     */
    private void drawRow(Graphics g, int index, int x, int y)
    {
        Draw.fillBox(g, x, y, itemWidth, itemHeight, 3875364);
        String name = SaveSlots.slots[index][0];

        if (name == null || name.equals(Resources.getText(126)))
        {
            name = Resources.getText(129);
            int color = 16773120;
            int outline = 0;
            if (index != selected)
            {
                color = 6506314;
                outline = 2626838;
            }
            // Centres horizontally by character count times charWidth, then shifts right by 5
            // pixels.
            Draw.drawStringInBox(g, name,
                    x + (itemWidth - TextMetrics.charWidth * name.length()) / 2 + 5,
                    y + (itemHeight - TextMetrics.lineHeight) / 2,
                    itemWidth, itemHeight, color, outline);
        }
        else
        {
            int nameColor = 16773120;
            int descColor = 16777215;
            int outline = 0;

            if (index != selected)
            {
                nameColor  = 6506314;
                descColor  = 6506314;
                outline    = 2626838;
            }

            // Divider line
            Draw.fillRect(g, x + 3, y + 2 + TextMetrics.lineHeight, itemWidth - 6, 1, 6572107);

            // Name
            Draw.drawStringInBox(g, name,
                    x + (itemWidth - TextMetrics.charWidth * name.length()) / 2 + 5,
                    y + 1,
                    itemWidth, itemHeight + 1,
                    nameColor, outline);

            // Description
            String desc = SaveSlots.slots[index][1];
            Draw.drawStringInBox(g, desc,
                    x + (itemWidth - TextMetrics.charWidth * desc.length()) / 2 + 5,
                    y + 4 + TextMetrics.lineHeight,
                    itemWidth, itemHeight,
                    descColor, outline);
        }
    }

    /**
     * UP and DOWN wrap around rowCount; with 4 rows, UP from 0 goes to 3. For 9001, FIRE on an
     * occupied slot sends 1004 straight to the dispatcher instead of performing the mode. The
     * method returns true for every key.
     */
    public final boolean handleKey(int key, int gameAction)
    {
        if (key == 13) // UP
        {
            --selected;
            if (selected < 0) selected = rowCount - 1;
        }
        else if (key == 17) // DOWN
        {
            ++selected;
            if (selected > rowCount - 1) selected = 0;
        }
        else if (key == 18) // FIRE
        {
            if (type == 9001)
            {
                String name = SaveSlots.slots[selected][0];
                if (name == null || name.equals(Resources.getText(126)))
                    MenuHost.perform(mode, true);
                else
                    MenuHost.dispatcher.onCommand(1004, this);
            }
            else
            {
                MenuHost.perform(mode, true);
            }
        }
        return true;
    }
}
