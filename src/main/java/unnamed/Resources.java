package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Texts, images and sprite rects from the jar.
 */
public final class Resources
{
    /** The screen is exactly the 176x208 the fixed layouts were drawn for; Game sets it. */
    public static boolean fixedLayout = false;
    /**
     * x, y, width and height on the sprite sheet, by sprite id (below 256); null for ids not in
     * sprites.txt.
     */
    public static short[][] spriteRects = loadSpriteRects();

    private static Hashtable texts = null;
    private static Hashtable images = new Hashtable();

    /** Text id from texts.txt, whose lines read "id=text". */
    public static String getText(int id)
    {
        if (texts == null)
        {
            texts = new Hashtable();
            Vector lines = readLines("/texts.txt");
            for (int i = 0; i < lines.size(); ++i)
            {
                String line = (String)lines.elementAt(i);
                int eq = line.indexOf('=');
                texts.put(new Integer(Integer.parseInt(line.substring(0, eq))), line.substring(eq + 1));
            }
        }
        return (String)texts.get(new Integer(id));
    }

    /** The image /id.png, loaded once. */
    public static Image getImage(int id)
    {
        Integer key = new Integer(id);
        Image image = (Image)images.get(key);
        if (image == null)
        {
            try
            {
                image = Image.createImage("/" + id + ".png");
            }
            catch (IOException e)
            {
                throw new RuntimeException("image " + id + ": " + e);
            }
            images.put(key, image);
        }
        return image;
    }

    /** sprites.txt has a line "id,x,y,width,height" for each sprite. */
    private static short[][] loadSpriteRects()
    {
        Vector lines = readLines("/sprites.txt");
        short[][] rects = new short[256][];
        for (int i = 0; i < lines.size(); ++i)
        {
            String line = (String)lines.elementAt(i);
            short[] r = new short[5];
            int start = 0;
            for (int k = 0; k < 5; ++k)
            {
                int end = line.indexOf(',', start);
                if (end < 0) end = line.length();
                r[k] = Short.parseShort(line.substring(start, end).trim());
                start = end + 1;
            }
            rects[r[0]] = new short[] { r[1], r[2], r[3], r[4] };
        }
        return rects;
    }

    /** The non-empty lines of a UTF-8 text file in the jar. */
    private static Vector readLines(String name)
    {
        Vector lines = new Vector();
        try
        {
            InputStream in = Resources.class.getResourceAsStream(name);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0)
                bytes.write(b);
            in.close();
            String text = new String(bytes.toByteArray(), "UTF-8");
            int start = 0;
            while (start < text.length())
            {
                int end = text.indexOf('\n', start);
                if (end < 0) end = text.length();
                String line = text.substring(start, end).trim();
                if (line.length() > 0) lines.addElement(line);
                start = end + 1;
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(name + ": " + e);
        }
        return lines;
    }
}
