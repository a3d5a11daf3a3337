package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Drawing helpers of the menus; colours are 0xRRGGBB. Each restores the clip it sets.
 */
public final class Draw
{
    /** Id of the sprite sheet image that spriteRects point into. */
    private static final int SPRITE_SHEET = 700;
    /** Pixels a scrolling text moves left per tick. */
    private static final int SCROLL_STEP = 2;

    public static void fillRect(Graphics g, int x, int y, int w, int h, int color)
    {
        g.setColor(color);
        g.fillRect(x, y, w, h);
    }

    /** A box with rounded corners. */
    public static void fillBox(Graphics g, int x, int y, int w, int h, int color)
    {
        g.setColor(color);
        g.fillRoundRect(x, y, w, h, 6, 6);
    }

    public static void drawString(Graphics g, String s, int x, int y, int color)
    {
        g.setFont(TextMetrics.font);
        g.setColor(color);
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** Text cut to the box x, y, w, h. */
    public static void drawLabel(Graphics g, String s, int x, int y, int w, int h, int color)
    {
        drawStringInBox(g, s, x, y, w, h, color, 0);
    }

    /** Text cut to the box x, y, w, h, outlined in outline when that is not 0. */
    public static void drawStringInBox(Graphics g, String s, int x, int y, int w, int h, int color, int outline)
    {
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(x, y, w, h);
        if (outline != 0)
        {
            drawString(g, s, x - 1, y, outline);
            drawString(g, s, x + 1, y, outline);
            drawString(g, s, x, y - 1, outline);
            drawString(g, s, x, y + 1, outline);
        }
        drawString(g, s, x, y, color);
        g.setClip(cx, cy, cw, ch);
    }

    public static void drawBorder(Graphics g, int x, int y, int w, int h)
    {
        g.setColor(16777215);
        g.drawRect(x, y, w, h);
    }

    /** Text in the box x, y, w, h, moved left by tick steps. */
    public static void drawScrollingString(Graphics g, String s, int x, int y, int w, int h, int color, int tick)
    {
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(x, y, w, h);
        drawString(g, s, x - tick * SCROLL_STEP, y, color);
        g.setClip(cx, cy, cw, ch);
    }

    /** The rect of sprite id on the sprite sheet, its top left corner at x, y. */
    public static void drawSprite(Graphics g, int id, int x, int y)
    {
        short[] r = Resources.spriteRects[id];
        Image sheet = Resources.getImage(SPRITE_SHEET);
        g.drawRegion(sheet, r[0], r[1], r[2], r[3], Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
