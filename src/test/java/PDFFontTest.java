/*
 * Tests PDFFont style flags, size and colour on their own, then the font's look on a written page.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFFontTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void stylesCombineAndComeOff() throws Exception
    {
        PDFFont font = new PDFFont();
        font.createFont(null, "Times-Bold", 14, "#102030", "Cp1252", false);
        font.setFontItalic(true);
        font.setFontUnderLine(true);
        font.setFontBold(true);
        // The styles add up as iText's bit flags, bold 1, italic 2 and underline 4, so 1 + 2 + 4 =
        // 7. Removing bold leaves 6, and setFontNormal clears all of them to 0.
        assertEquals(7, font.getFontStyle());
        font.setFontBold(false);
        assertEquals(6, font.getFontStyle());
        font.setFontNormal();
        assertEquals(0, font.getFontStyle());
        assertEquals(14, font.getFontSize());
        assertEquals("102030", font.getFontColor());
    }

    @Test
    public void badColourKeepsTheOldOneAndTheFontReachesThePage() throws Exception
    {
        PDFFont font = new PDFFont();
        font.createFont(null, "Courier", 14, "#ff0000", "Cp1252", false);
        // A string that is not a colour returns 1 and keeps the earlier red.
        assertEquals(1, font.setFontColor("not a colour"));
        assertEquals("ff0000", font.getFontColor());

        File file = tmp.newFile("font.pdf");
        PDFDoc doc = Pages.open(file);
        doc.docAddText("In Courier", font.getFont(), null, null, null, null);
        doc.closeDoc();
        String page = Pages.content(file, 1);
        // On the page the 14-point font is followed by the red fill "1 0 0 rg" before the text.
        assertTrue(page.contains(" 14 Tf\n1 0 0 rg\n(In Courier)Tj"));
    }
}
