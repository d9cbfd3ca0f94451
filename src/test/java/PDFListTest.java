/*
 * Tests PDFList formats, colours, nesting and mixed items, each written by docAddList to an
 * uncompressed page and searched there. The first test covers a lettered list from strings, a
 * numbered blue list holding a nested red bulleted list, a table and a text, and a green bulleted
 * list in Courier. The second test shows that an unknown format still gives bullets and needs no
 * colour.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFListTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void itemsAreNumberedLetteredOrBulleted() throws Exception
    {
        File file = tmp.newFile("list.pdf");
        PDFDoc doc = Pages.open(file);
        // The "Letter" format labels the items "A." and "B.".
        assertEquals(0, doc.docAddList(new String[] {"Lettered one", "Lettered two"}, "Letter", null, null, null, null, null));
        PDFList list = new PDFList();
        list.CreateList("Number", null, 10, null, "left", null, null, 0, 0, 0);
        // The colour is given without '#'. Both the numbers and the items of this list come out
        // blue, "0 0 1 rg".
        list.setColor("0000ff");
        list.listAddString("Blue item");
        PDFList nested = new PDFList();
        // The nested list has its own red colour, and its item is drawn after a "40 -18 Td" move.
        nested.CreateList("bullet", null, 10, null, "left", "#ff0000", null, 0, 20, 0);
        nested.listAddString("Nested item");
        list.listAddList(nested);
        PDFTable table = new PDFTable();
        table.CreateTable(1, 1, 0, 0, -1, -1, null, null, null, null);
        table.insert("Table cell", null, null, null, null, null, null, null, null, null, null, null, null);
        // A table added to a list does not reach the page, as the check for "Table cell" below
        // shows.
        list.listAddTable(table);
        PDFText text = new PDFText();
        text.getText().add(new Chunk("List text"));
        list.listAddText(text);
        assertEquals(0, doc.docAddList(list));
        PDFFont courier = new PDFFont();
        // A null colour leaves the font without one, so the list's green shows after the 14-point
        // font setting.
        courier.createFont(null, "Courier", 14, null, "Cp1252", false);
        PDFList fontList = new PDFList();
        fontList.CreateList("bullet", null, 10, courier.getFont(), "left", "#00ff00", null, 0, 0, 0);
        fontList.listAddString("String item");
        PDFText plain = new PDFText();
        plain.getText().add(new Chunk("Text item"));
        fontList.listAddText(plain);
        assertEquals(0, doc.docAddList(fontList));
        doc.closeDoc();

        String page = Pages.content(file, 1);
        assertTrue(page.contains("(A.)Tj"));
        assertTrue(page.contains("(B.)Tj"));
        assertTrue(page.contains("0 0 1 rg\n(1.)Tj"));
        assertTrue(page.contains("0 0 1 rg\n(Blue item)Tj"));
        assertTrue(page.contains("1 0 0 rg\n(\u0095)Tj"));
        assertTrue(page.contains("40 -18 Td\n1 0 0 rg\n(Nested item)Tj"));
        assertTrue(page.contains("(2.)Tj"));
        assertTrue(page.contains("(List text)Tj"));
        assertFalse(page.contains("Table cell"));
        assertTrue(page.contains(" 14 Tf\n0 1 0 rg\n(String item)Tj"));
        assertTrue(page.contains(" Td\n0 1 0 rg\n(Text item)Tj"));
    }

    @Test
    public void anyOtherFormatIsBulletedAndNeedsNoColour() throws Exception
    {
        File file = tmp.newFile("plain.pdf");
        PDFDoc doc = Pages.open(file);
        // The document font is set, and the list gets neither a font nor a colour.
        doc.setFont(new Font(Font.HELVETICA, 12));
        PDFList list = new PDFList();
        // "dash" is not one of the formats, so the list falls back to the bullet character.
        list.CreateList("dash", null, 10, null, "left", null, null, 0, 0, 0);
        list.listAddString("Plain item");
        assertEquals(0, doc.docAddList(list));
        doc.closeDoc();

        String page = Pages.content(file, 1);
        assertTrue(page.contains("(\u0095)Tj"));
        assertTrue(page.contains("(Plain item)Tj"));
    }
}
