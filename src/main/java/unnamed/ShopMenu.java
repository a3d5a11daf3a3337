/*
 * Shows a fixed shop list of six labelled rows with icons, inside a panel sized to the screen. The
 * constructor computes the geometry once, and setupLayout arms the grow animation and sets command
 * 1128. paint draws the title bar and rows each frame, and handleKey moves the selection or, on
 * FIRE, sends 1128 through the screen's dialog dispatcher. A label wider than its row scrolls only
 * while its row is selected, driven by scrollTick, which every key press resets to 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Shop menu: six entries with icons and labels; confirming sends command 1128.
 */
public final class ShopMenu extends MenuBase
{
    /**
     * Set to 6 in setupLayout, so the first grow frame has size 0 and the next five grow from 1/5
     * to full size.
     */
    private byte growStep = 0;
    /**
     * Row index, wrapped by handleKey to stay in 0..5.
     */
    private byte selected = 0;
    /**
     * Scroll position of the selected long label; paint steps it from 0 to 50 and then back to 0.
     */
    private int scrollTick = 0;

    private String[] labels;
    private int[] iconIds;

    public ShopMenu()
    {
        labels = new String[]
        {
            "Ph\u1ee5c M\u1ec7nh \u0110an x 10",
            "H\u1ed3i N\u1ed9 T\u00e1n x 10",
            "Thi\u00ean Cang B\u1ea3o To\u1ea3n x 5",
            "\u0110\u1ecba S\u00e1t B\u1ea3o To\u1ea3n x 5",
            "Nh\u00e2n V\u01b0\u01a1ng B\u1ea3o To\u1ea3n x 5",
            "Thu\u1ea7n D\u01b0\u01a1ng Chu x 5"
        };
        // Indexed by row in paint; only the first six are drawn.
        iconIds = new int[] {67, 68, 70, 71, 72, 73, 74};

        // Leaves a 10% margin on each side; a 240 by 320 screen gives left 24, width 192, top 32
        // and height 256.
        left   = (short)(com.xgame.Game.screenWidth / 10);
        width  = (short)(com.xgame.Game.screenWidth - 2 * left);
        top    = (short)(com.xgame.Game.screenHeight / 10);
        height = (short)(com.xgame.Game.screenHeight - 2 * top);
        itemWidth  = (short)(width - Resources.spriteRects[67][2] - 5);
        // The title bar and six rows make seven slots, after 40 pixels of gaps and margins; height
        // 256 gives (256 - 40) / 7 = 30.
        itemHeight = (short)((height - 40) / 7);
    }

    /**
     * Re-arms the grow animation, so each time the menu is set up it opens from zero size.
     */
    public final void setupLayout()
    {
        mode = 3;
        rightKey = 2;
        command = 1128;
        growStep = 6;
    }

    public final int getSelected()
    {
        return selected;
    }

    public final Object getData()
    {
        return null;
    }

    public final void paint(Graphics g)
    {
        if (growStep > 0)
        {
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

        // Title bar
        Draw.fillBox(g, left + width / 2 - TextMetrics.widthOf("c\u1eeda h\u00e0ng") / 2 - 10,
                top + 7, TextMetrics.widthOf("c\u1eeda h\u00e0ng") + 20, itemHeight, 3875364);
        Draw.drawString(g, "c\u1eeda h\u00e0ng",
                left + width / 2 - TextMetrics.widthOf("c\u1eeda h\u00e0ng") / 2,
                top + 7 + itemHeight / 2 - TextMetrics.lineHeight / 2, 16711935);

        // Item rows
        for (int i = 0; i < 6; ++i)
        {
            // Row i starts at top + 7 + (i + 1) * (itemHeight + 5), leaving the first slot to the
            // title; with itemHeight 30, row 0 starts at top + 42.
            Draw.drawBorder(g, left + 10 + Resources.spriteRects[67][2] + 10 + 5,
                    top + 7 + (i + 1) * itemHeight + 5 * (i + 1),
                    width - (10 + Resources.spriteRects[67][2] + 10 + 5 + 10), itemHeight);

            // Selection highlight
            if (i == selected)
            {
                // Alternates every five frames between a 2-pixel and a 3-pixel margin, so the
                // highlight pulses.
                if (com.xgame.Game.frameCount % 10 > 4)
                {
                    Draw.fillBox(g, left + 10 - 2,
                            top + 7 + (i + 1) * itemHeight + 5 * (i + 1) - 2,
                            width - 20 + 4, itemHeight + 4, 11993200);
                }
                else
                {
                    Draw.fillBox(g, left + 10 - 3,
                            top + 7 + (i + 1) * itemHeight + 5 * (i + 1) - 3,
                            width - 20 + 6, itemHeight + 6, 11993200);
                }
            }

            // Item card
            Draw.fillBox(g, left + 10,
                    top + 7 + (i + 1) * itemHeight + 5 * (i + 1),
                    Resources.spriteRects[67][2] + 10, itemHeight, 3875364);
            Draw.fillBox(g, left + 10 + Resources.spriteRects[67][2] + 10 + 5,
                    top + 7 + (i + 1) * itemHeight + 5 * (i + 1),
                    width - (10 + Resources.spriteRects[67][2] + 10 + 5 + 10), itemHeight, 3875364);

            // Scroll text if too long
            if (TextMetrics.font.stringWidth(labels[i]) > width - (left + 10 + Resources.spriteRects[67][2] + 10 + 5 + 5))
            {
                if (i == selected)
                {
                    Draw.drawScrollingString(g, labels[i],
                            left + 10 + Resources.spriteRects[67][2] + 10 + 5 + 5,
                            top + 7 + (i + 1) * itemHeight + 5 * (i + 1) + itemHeight / 2 - TextMetrics.lineHeight / 2,
                            width, itemHeight, 16711935, scrollTick);
                    // Wraps after 50 frames, so the label scrolls again from its start position.
                    if (scrollTick < 50)
                        ++scrollTick;
                    else
                        scrollTick = 0;
                }
                else
                {
                    Draw.drawString(g, labels[i],
                            left + 10 + Resources.spriteRects[67][2] + 10 + 5 + 5,
                            top + 7 + (i + 1) * itemHeight + 5 * (i + 1) + itemHeight / 2 - TextMetrics.lineHeight / 2,
                            16711935);
                }
            }
            else
            {
                Draw.drawString(g, labels[i],
                        left + 10 + Resources.spriteRects[67][2] + 10 + 5 + 5,
                        top + 7 + (i + 1) * itemHeight + 5 * (i + 1) + itemHeight / 2 - TextMetrics.lineHeight / 2,
                        16711935);
            }

            // Item icon
            Draw.drawSprite(g, iconIds[i],
                    left + 10 + 5,
                    top + 7 + (i + 1) * itemHeight + 5 * (i + 1) + itemHeight / 2 - Resources.spriteRects[iconIds[i]][3] / 2);
        }
    }

    public final boolean handleKey(int key, int gameAction)
    {
        // Resetting here makes a newly selected long label start scrolling from its beginning.
        scrollTick = 0;
        if (key == 13) // UP
        {
            --selected;
            if (selected < 0) selected = 5;
        }
        else if (key == 17) // DOWN
        {
            ++selected;
            if (selected > 5) selected = 0;
        }
        else if (key == 18) // FIRE
        {
            com.xgame.Game.getInstance().screen.dialogs.dispatcher.onCommand(1128, this);
        }
        return true;
    }
}
