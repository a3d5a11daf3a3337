package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Panels framed with an image cut in three by three: its corners go to the panel's corners, its
 * edge pieces repeat along the panel's edges.
 */
public final class PanelPainter
{
    /**
     * Draws the panel x, y, w, h: filled with color when filled is true, framed with frame, and
     * with title at its top when title is not null.
     */
    public static void drawPanel(Graphics g, Image frame, short x, short y, short w, short h,
                                 int color, String title, boolean filled)
    {
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        // The clip keeps the last edge pieces and the corners of a small panel inside it.
        g.clipRect(x, y, w, h);
        int s = frame.getWidth() / 3;

        if (filled)
            Draw.fillRect(g, x, y, w, h, color);

        for (int i = s; i < w - s; i += s)
        {
            piece(g, frame, 1, 0, x + i, y);
            piece(g, frame, 1, 2, x + i, y + h - s);
        }
        for (int i = s; i < h - s; i += s)
        {
            piece(g, frame, 0, 1, x, y + i);
            piece(g, frame, 2, 1, x + w - s, y + i);
        }
        piece(g, frame, 0, 0, x, y);
        piece(g, frame, 2, 0, x + w - s, y);
        piece(g, frame, 0, 2, x, y + h - s);
        piece(g, frame, 2, 2, x + w - s, y + h - s);

        if (title != null)
            Draw.drawString(g, title, x + (w - TextMetrics.widthOf(title)) / 2, y + s, 16777215);

        g.setClip(cx, cy, cw, ch);
    }

    /** Draws the piece in column col and row row of frame at x, y. */
    private static void piece(Graphics g, Image frame, int col, int row, int x, int y)
    {
        int s = frame.getWidth() / 3;
        g.drawRegion(frame, col * s, row * s, s, s, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
