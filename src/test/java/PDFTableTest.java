/*
 * Tests PDFTable cell placement and content, alignment and bad positions, and row and column
 * removal. Tables are written to an uncompressed page by PDFDoc.docAddTable and their cell text is
 * found by its offset and font.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Chunk;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFTableTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Passes data, column and row to insert and null for the other ten arguments.
     */
    private int insert(PDFTable table, Object data, String column, String row)
    {
        return table.insert(data, column, row, null, null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void cellsHoldTheirContentWhereAsked() throws Exception
    {
        File file = tmp.newFile("table.pdf");
        PDFDoc doc = Pages.open(file);
        PDFTable table = new PDFTable();
        // A 2 by 2 table with a black border and a light grey background.
        assertEquals(0, table.CreateTable(2, 2, 0, 0, -1, -1, null, "#000000", "#eeeeee", null));
        // Column "1", row "0" puts the text in the top right cell, drawn at an offset of "261.5
        // -18 Td".
        assertEquals(0, insert(table, "Top right", "1", "0"));
        PDFText text = new PDFText();
        text.myColor = "#00ff00";
        assertEquals(0, insert(table, text, "0", "1"));
        // The chunk is added after the text was inserted, yet "Bottom left" reaches the page in
        // green, so the cell takes the text's content as it stands when the table is written.
        text.getText().add(new Chunk("Bottom left"));
        PDFTable inner = new PDFTable();
        inner.CreateTable(1, 1, 0, 0, -1, -1, null, null, null, null);
        insert(inner, "Inner cell", null, null);
        // The nested table and the barcode are inserted with no position. The barcode shows on the
        // page as "/Xf1 Do".
        assertEquals(0, insert(table, inner, null, null));
        PDFBarCode bar = new PDFBarCode();
        bar.createBarCode(null, "code128", null, "123", 0, false, false, false, 0, 0, 0, false, null, 0, 0, "left");
        assertEquals(0, insert(table, bar, null, null));
        assertEquals(0, doc.docAddTable(table));
        doc.closeDoc();

        String page = Pages.content(file, 1);
        assertTrue(page.contains("261.5 -18 Td\n/F1 12 Tf\n(Top right)Tj"));
        assertTrue(page.contains("52.3 -16 Td\n/F1 12 Tf\n0 1 0 rg\n(Bottom left)Tj"));
        assertTrue(page.contains("(Inner cell)Tj"));
        assertTrue(page.contains("/Xf1 Do"));
    }

    @Test
    public void alignmentAppliesAndABadNestedRowIsLeftOut() throws Exception
    {
        File file = tmp.newFile("aligned.pdf");
        PDFDoc doc = Pages.open(file);
        PDFTable table = new PDFTable();
        table.CreateTable(1, 1, 0, 0, 50, -1, null, null, null, "right");
        insert(table, "Right cell", null, null);
        PDFText text = new PDFText();
        text.getText().add(new Chunk("Bad row"));
        // A row that is not a number returns 1, and that text is left out of the table.
        assertEquals(1, insert(table, text, "0", "first"));
        assertEquals(0, doc.docAddTable(table));
        doc.closeDoc();

        String page = Pages.content(file, 1);
        assertTrue(page.contains("261.5 -18 Td\n/F1 12 Tf\n(Right cell)Tj"));
        assertFalse(page.contains("Bad row"));
    }

    @Test
    public void removeTakesARowOrAColumnAndBadPositionsFail()
    {
        PDFTable table = new PDFTable();
        table.CreateTable(3, 3, 0, 0, -1, -1, null, null, null, null);
        assertEquals(1, insert(table, "Bad row", "0", "first"));
        // remove with two positions of 0 fails with 1. With -1 as its first argument it takes
        // column 0, and the table goes from 3 columns to 2; with -1 as its second argument it
        // takes row 1, and the rows go from 3 to 2.
        assertEquals(1, table.remove(0, 0));
        assertEquals(0, table.remove(-1, 0));
        assertEquals(2, table.getTableColoumnCount());
        assertEquals(0, table.remove(1, -1));
        assertEquals(2, table.getTableRowCount());
    }
}
