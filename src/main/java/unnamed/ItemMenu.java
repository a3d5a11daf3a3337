/*
 * Shows a vertical list of icon rows, each bound to a command id. setupLayout fixes the row count,
 * panel geometry and soft keys by type, and paint plays an opening animation before drawing the
 * rows. handleKey moves the selection or sends itemIds[selected] to MenuHost.dispatcher. Types 4
 * and 6 open with a full-width band that grows over revealRows frames, and type 6 then shows
 * sprite 219 for 46 frames before its rows appear and FIRE is accepted. Only type 1 fills itemIds
 * and itemIcons itself; the other types need setItemIds and setItemIcons before rows are drawn or
 * FIRE is pressed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Vertical list menu of icon entries; the layout and the number of rows
 * depend on the menu type (1 to 6).
 */
public final class ItemMenu extends MenuBase
{
    /**
     * Only type 1 sets this, so types 2, 3 and 5 go straight to the full panel.
     */
    private byte growStep = 0;
    /**
     * Row index, kept in 0..itemCount-1 by handleKey wrapping.
     */
    private byte selected = 0;
    private byte itemCount = 0;

    /**
     * Parallel arrays: row i shows itemIcons[i] and sends itemIds[i].
     */
    private short[] itemIds = null;
    private short[] itemIcons = null;

    /**
     * Frames sprite 219 has been shown for type 6; at 46 the rows appear and FIRE is accepted.
     */
    private int animTicks = 0;
    /**
     * Height of the opening band, in rows, for types 4 and 6; paint counts it from 0 to 5.
     */
    private int revealRows = 0;

    public ItemMenu() { }

    public ItemMenu(short type)
    {
        this.type = type;
    }

    // ---- MenuBase overrides ----

    public final void setupLayout()
    {
        switch (type)
        {
            case 1: // 9 rows
                itemCount = 9;
                itemIcons  = new short[] {90, 91, 92, 93, 94, 95, 96, 221, 97};
                itemIds    = new short[] {1003, 1005, 1006, 1007, 1008, 1009, 1010, 1152, 1011};

                // Fills the screen minus a 10-pixel margin on each side and spreads the nine rows
                // over the height left after 28 pixels.
                if (com.xgame.Game.fitToScreen)
                {
                    width  = (short)(com.xgame.Game.screenWidth - 20);
                    height = (short)(com.xgame.Game.screenHeight - 20);
                    itemWidth  = (short)(width - 20);
                    // Example: screenHeight 240 gives height 220 and itemHeight (220 - 28) / 9 =
                    // 21.
                    itemHeight = (short)((height - 28) / 9);
                }
                else
                {
                    // Nine 18-pixel rows take 162 pixels, which fit below the 14-pixel top offset
                    // inside the 180-pixel panel.
                    width  = 110;
                    height = 180;
                    itemWidth  = 90;
                    itemHeight = 18;
                }

                growStep = 5;
                left = (short)((com.xgame.Game.screenWidth - width) / 2);
                top  = (short)((com.xgame.Game.screenHeight - height) / 2);
                mode = 3;
                leftKey  = 0;
                rightKey = 2;
                break;

            case 2: // 3 rows
                itemCount = 3;
                width  = 80;
                height = 80;
                itemWidth  = 67;
                itemHeight = 18;
                left = (short)((com.xgame.Game.screenWidth - width) / 2);
                top  = (short)((com.xgame.Game.screenHeight - height) / 2);
                leftKey  = 0;
                rightKey = 2;
                mode = 3;
                break;

            case 3: // 2 rows
                itemCount = 2;
                width  = 80;
                height = 60;
                itemWidth  = 67;
                itemHeight = 18;
                left = (short)((com.xgame.Game.screenWidth - width) / 2);
                top  = (short)((com.xgame.Game.screenHeight - height) / 2);
                leftKey  = 0;
                rightKey = 2;
                mode = 3;
                break;

            // Spans the whole screen from x 0; unlike types 1, 2, 3 and 5, rightKey is 0.
            case 4: // 2 rows, full width
                itemCount = 2;
                width  = (short)com.xgame.Game.screenWidth;
                height = 60;
                itemWidth  = 100;
                itemHeight = 20;
                left = 0;
                top  = (short)((com.xgame.Game.screenHeight - height) / 2);
                leftKey  = 0;
                rightKey = 0;
                mode = 3;
                break;

            case 5: // 2 rows
                itemCount = 2;
                width  = 100;
                height = 60;
                itemWidth  = 67;
                itemHeight = 18;
                left = (short)((com.xgame.Game.screenWidth - width) / 2);
                top  = (short)((com.xgame.Game.screenHeight - height) / 2);
                leftKey  = 0;
                rightKey = 2;
                mode = 3;
                break;

            case 6: // 2 rows, full width
                itemCount = 2;
                width  = (short)com.xgame.Game.screenWidth;
                height = 60;
                itemWidth  = 120;
                itemHeight = 15;
                left = 0;
                top  = (short)((com.xgame.Game.screenHeight - height) / 2);
                leftKey  = 0;
                rightKey = 0;
                mode = 3;
                break;
        }
    }

    public final void paint(Graphics g)
    {
        // Opening grow animation
        if (type != 6 && type != 4)
        {
            if (growStep > 0)
            {
                // Scales by (6 - growStep) / 5; width 110 gives 22 at step 5 and 110 at step 1.
                // The next frame, at step 0, draws the real panel and rows.
                int w = width * (6 - growStep) / 5;
                int h = height * (6 - growStep) / 5;
                PanelPainter.drawPanel(g, Resources.getImage(701),
                        (short)((com.xgame.Game.screenWidth - w) / 2),
                        (short)((com.xgame.Game.screenHeight - h) / 2),
                        (short)w, (short)h, 0, null, true);
                --growStep;
                return;
            }

            PanelPainter.drawPanel(g, Resources.getImage(701), left, top, width, height, 0, null, true);

            // Types 2, 3 and 5 loop a fixed count equal to their itemCount; types 4 and 6 never
            // reach this switch.
            switch (type)
            {
                case 1:
                    for (int i = 0; i < itemCount; ++i)
                    {
                        // Rows step by itemHeight but are drawn itemHeight - 2 tall, leaving a
                        // 2-pixel gap between them.
                        drawItem(g, left + (width - itemWidth) / 2,
                                 top + 14 + itemHeight * i,
                                 itemWidth, itemHeight - 2, i);
                    }
                    break;

                case 2:
                    for (int i = 0; i < 3; ++i)
                    {
                        drawItem(g, left + (width - itemWidth) / 2,
                                 top + 14 + itemHeight * i,
                                 itemWidth, itemHeight - 2, i);
                    }
                    break;

                case 3:
                    for (int i = 0; i < 2; ++i)
                    {
                        drawItem(g, left + (width - itemWidth) / 2,
                                 top + 14 + itemHeight * i,
                                 itemWidth, itemHeight - 2, i);
                    }
                    break;

                case 4:
                case 5:
                    for (int i = 0; i < 2; ++i)
                    {
                        drawItem(g, left + (width - itemWidth) / 2,
                                 top + 14 + itemHeight * i,
                                 itemWidth, itemHeight - 2, i);
                    }
                    return;
            }

            return;
        }

        // type 6 / type 4: full-screen expand animation
        if (revealRows <= 4)
        {
            Draw.fillBox(g, 0, com.xgame.Game.screenHeight / 2 - revealRows * itemHeight / 2 - 2,
                    width, revealRows * itemHeight + 4, 3476747);
            Draw.fillBox(g, 0, com.xgame.Game.screenHeight / 2 - revealRows * itemHeight / 2,
                    width, revealRows * itemHeight, 14981445);
            Draw.fillBox(g, 0, com.xgame.Game.screenHeight / 2 - revealRows * itemHeight / 2 + 5,
                    width, revealRows * itemHeight - 10, 16776646);
            ++revealRows;
            return;
        }

        // Full reveal
        Draw.fillBox(g, 0, com.xgame.Game.screenHeight / 2 - height / 2 - 2,
                width, height + 4, 3476747);
        Draw.fillBox(g, 0, com.xgame.Game.screenHeight / 2 - height / 2,
                width, height, 14981445);
        Draw.fillBox(g, 0, com.xgame.Game.screenHeight / 2 - height / 2 + 5,
                width, height - 10, 16776646);

        if (type == 6)
        {
            // Rows replace sprite 219 only after 46 frames; until then each frame counts one tick.
            if (animTicks >= 46)
            {
                for (int i = 0; i < itemCount; ++i)
                {
                    drawItem(g, left + (width - itemWidth) / 2,
                             top + 14 + itemHeight * i,
                             itemWidth, itemHeight - 2, i);
                }
            }
            else
            {
                ++animTicks;
                Draw.drawSprite(g, 219,
                        com.xgame.Game.screenWidth / 2 - Resources.spriteRects[219][2] / 2,
                        com.xgame.Game.screenHeight / 2 - Resources.spriteRects[219][3] / 2);
            }
        }
        else if (type == 4)
        {
            for (int i = 0; i < itemCount; ++i)
            {
                drawItem(g, left + (width - itemWidth) / 2,
                         top + 14 + itemHeight * i,
                         itemWidth, itemHeight - 2, i);
            }
        }
    }

    /**
     * Picks the fill by selection, with one colour pair for the panel types and another matching
     * the bands of types 4 and 6, then draws the row's icon over it.
     */
    private void drawItem(Graphics g, int x, int y, int w, int h, int index)
    {
        if (type != 6 && type != 4)
        {
            if (index == selected)
                Draw.fillBox(g, x, y, w, h, 16408584);
            else
                Draw.fillBox(g, x, y, w, h, 3875364);
        }
        else
        {
            if (index == selected)
                Draw.fillBox(g, x, y, w, h, 14981445);
            else
                Draw.fillBox(g, x, y, w, h, 16776646);
        }

        // Centres horizontally by the sprite's own width, but vertically as if the icon were 13
        // pixels tall; with h 16 the offset is 1.
        Draw.drawSprite(g, itemIcons[index],
                x + (w - Resources.spriteRects[itemIcons[index]][2]) / 2,
                y + (h - 13) / 2);
    }

    /**
     * UP and DOWN wrap around itemCount. For type 6, FIRE is ignored and false is returned until
     * animTicks reaches 46; every other case returns true.
     */
    public final boolean handleKey(int key, int gameAction)
    {
        if (key == 13) // UP
        {
            --selected;
            if (selected < 0) selected = (byte)(itemCount - 1);
        }
        else if (key == 17) // DOWN
        {
            ++selected;
            if (selected > itemCount - 1) selected = 0;
        }
        else if (key == 18) // FIRE
        {
            if (type == 6 && animTicks < 46) return false;
            MenuHost.dispatcher.onCommand(itemIds[selected], this);
        }
        return true;
    }

    /**
     * Returns the command id bound to the row, not the row index.
     */
    public final int getSelected()
    {
        return itemIds[selected];
    }

    public final Object getData()
    {
        return null;
    }

    /**
     * Must hold an entry for each of the itemCount rows, because handleKey indexes it by selected.
     */
    public final void setItemIds(short[] ids)
    {
        itemIds = ids;
    }

    /**
     * Must hold an entry for each row, because drawItem indexes it by row.
     */
    public final void setItemIcons(short[] icons)
    {
        itemIcons = icons;
    }
}
