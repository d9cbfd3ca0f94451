/*
 * Tests docAddText with a PDFText holding every kind of content: chunks, a phrase, an image, a
 * barcode, a table and a nested text. The test checks that colour, underline and nesting carry
 * through to the uncompressed page. The second test shows a nested text with its own font still
 * taking the document colour.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFTextTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void richTextReachesThePage() throws Exception
    {
        File file = tmp.newFile("text.pdf");
        PDFDoc doc = Pages.open(file);
        PDFBarCode bar = new PDFBarCode();
        bar.createBarCode(null, "code128", null, "12345", 0, false, false, false, 0, 0, 0, false, null, 0, 0, "left");
        bar.setAlignment("left");
        PDFTable table = new PDFTable();
        table.CreateTable(1, 1, 0, 0, -1, -1, null, null, null, null);
        table.insert("Table cell", null, null, null, null, null, null, null, null, null, null, null, null);
        PDFText nested = new PDFText();
        nested.myUnderLine = true;
        nested.getText().add(new Chunk("Nested text"));
        PDFText text = new PDFText();
        text.myColor = "#ff0000";
        text.getText().add(new Chunk("First chunk"));
        text.getText().add(new Chunk("Second chunk"));
        text.getText().add(new Phrase("A phrase"));
        text.getText().add(Image.getInstance(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), Color.white));
        text.getText().add(bar);
        // getNestedText leaves tables out of the phrase, yet docAddText still gets this table's
        // cell text onto the page.
        text.getText().add(table);
        text.getText().add(nested);
        assertEquals(0, doc.docAddText(text));
        doc.closeDoc();

        String page = Pages.content(file, 1);
        assertTrue(page.contains("1 0 0 rg\n(First chunk)Tj"));
        assertTrue(page.contains("(Second chunk)Tj"));
        assertTrue(page.contains("(A phrase)Tj"));
        assertTrue(page.contains("(Table cell)Tj"));
        // The nested text takes the outer red. Its underline shows as a red stroke of width 0.8.
        assertTrue(page.contains("1 0 0 rg\n(Nested text)Tj"));
        assertTrue(page.contains("1 0 0 RG\n0.8 w\n"));
        // Three pieces mean two " Do" operators, one for the image and one for the barcode.
        assertEquals(3, page.split(" Do").length);
    }

    @Test
    public void nestedTextWithItsOwnFontTakesTheOuterColour() throws Exception
    {
        File file = tmp.newFile("nested.pdf");
        PDFDoc doc = Pages.open(file);
        doc.setDocColor("#0000ff");
        PDFText inner = new PDFText();
        // The inner text has its own bold 14-point Courier font but no colour, and neither text
        // sets a colour.
        inner.myFont = new Font(Font.COURIER, 14, Font.BOLD);
        inner.getText().add(new Chunk("Bold inner"));
        PDFText outer = new PDFText();
        outer.getText().add(new Chunk("Plain outer"));
        outer.getText().add(inner);
        assertEquals(0, doc.docAddText(outer));
        doc.closeDoc();

        String page = Pages.content(file, 1);
        assertTrue(page.contains("0 0 1 rg\n(Plain outer)Tj"));
        // Both the outer and the inner text take the blue document colour; the inner one keeps its
        // 14-point size.
        assertTrue(page.contains(" 14 Tf\n0 0 1 rg\n(Bold inner)Tj"));
    }
}
