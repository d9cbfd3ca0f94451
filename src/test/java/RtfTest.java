/*
 * Builds an RTF document through PDFDoc with a title, paragraph, numbered list, one-cell table and
 * text field, then reads the written file back and checks the RTF header and each text. Creation,
 * titling and opening come before any content, and closing comes before the read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RtfTest
{
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rtfDocumentHoldsItsTexts() throws Exception
    {
        File file = new File(tmp.getRoot(), "doc.rtf");
        PDFDoc doc = new PDFDoc();
        doc.createDoc(file.getPath(), null, 0, 0, "RTF");
        doc.setDocTitle("Rtf title");
        doc.openDoc();
        assertEquals("RTF", doc.getDocFormat());
        doc.docAddParagraph("Rtf paragraph", 12, 0, 0, "left", null, null, null, null, null);
        doc.docAddList(new String[] {"Rtf item"}, "Number", null, null, null, null, null);
        PDFTable table = new PDFTable();
        table.CreateTable(1, 1, 0, 0, -1, -1, null, null, null, null);
        table.insert("Rtf cell", null, null, null, null, null, null, null, null, null, null, null, null);
        assertEquals(0, doc.docAddTable(table));
        assertEquals(1, doc.addTextField("name", "", null, 10, 10, 100, 30));
        doc.closeDoc();

        // ISO-8859-1 maps every byte to one character, so decoding never fails and the ASCII
        // checks still match.
        String rtf = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        assertTrue(rtf.startsWith("{\\rtf"));
        assertTrue(rtf.contains("Rtf title"));
        assertTrue(rtf.contains("Rtf paragraph"));
        assertTrue(rtf.contains("Rtf item"));
        assertTrue(rtf.contains("Rtf cell"));
    }
}
