/*
 * Builds a PDFImage from a PNG, once from its bytes and once from its path. The test checks the
 * size read from each, the failure code for a missing file, and that the image drawn on the page
 * keeps its pixel size.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFImageTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void imageFromBytesOrFileReachesThePage() throws Exception
    {
        File png = tmp.newFile("image.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // ISO-8859-1 turns each byte into exactly one char, so the PNG bytes can travel as a
        // String.
        String bytes = new String(Files.readAllBytes(png.toPath()), "ISO-8859-1");
        PDFImage fromBytes = new PDFImage();
        // An empty path with the bytes given as a string builds the image from those bytes.
        assertEquals(0, fromBytes.CreateImage("", "", bytes, 0, 0, false, 0));
        assertEquals(40, fromBytes.getImage().width(), 0);
        assertEquals(20, fromBytes.getImage().height(), 0);
        PDFImage fromFile = new PDFImage();
        assertEquals(0, fromFile.CreateImage(png.getPath(), "", "", 0, 0, false, 0));
        assertEquals(40, fromFile.getImage().width(), 0);
        assertEquals(20, fromFile.getImage().height(), 0);
        // A path to a file that does not exist returns 1.
        assertEquals(1, new PDFImage().CreateImage(new File(tmp.getRoot(), "missing.png").getPath(), "", "", 0, 0, false, 0));

        File file = tmp.newFile("image.pdf");
        PDFDoc doc = Pages.open(file);
        assertEquals(0, doc.docAddImage(fromBytes, "left", false, -1, -1, 0, 0));
        doc.closeDoc();
        // "40 0 0 20" is the start of a matrix scaling the image to 40 by 20 points, the same as
        // its pixel size.
        assertTrue(Pages.content(file, 1).contains("40 0 0 20 "));
    }
}
