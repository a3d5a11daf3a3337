package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The one font of the game and its sizes.
 */
public final class TextMetrics
{
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static int lineHeight = font.getHeight();
    /** Width of the widest letter, so that a width reckoned from a text's length holds the text. */
    public static int charWidth = font.charWidth('W');

    public static int widthOf(String s)
    {
        return font.stringWidth(s);
    }
}
