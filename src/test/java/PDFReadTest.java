/*
 * Writes a one-page A5 PDF, reads it with PDFRead and imports its page into a second document. The
 * test checks the page count and size read back, the failure codes, and that the imported page
 * arrives as a drawn form object.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFReadTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndImportsAPage() throws Exception
    {
        File source = tmp.newFile("source.pdf");
        PDFDoc doc = new PDFDoc();
        doc.createDoc(source.getPath(), null, 0, 0, "PDF");
        doc.setPageSize("A5");
        doc.openDoc();
        doc.docAddString("Source page");
        doc.closeDoc();

        PDFRead read = new PDFRead();
        assertEquals(0, read.CreatePDFRead(source.getPath()));
        assertEquals(1, read.getCount());
        // An A5 page is 420 points wide.
        assertEquals(420, read.getPageSize(1).width(), 0);
        // A file that does not exist makes CreatePDFRead return 1.
        assertEquals(1, new PDFRead().CreatePDFRead(new File(tmp.getRoot(), "missing.pdf").getPath()));

        File file = tmp.newFile("import.pdf");
        PDFDoc target = Pages.open(file);
        target.docAddString("Own page");
        assertEquals(0, target.docInsertPage(read, 1, true, 0, 0, 1, 1, false, 0, false, false));
        // Page 2 does not exist in the one-page source, so docInsertPage returns 1. A PDFRead that
        // was never opened fails the same way.
        assertEquals(1, target.docInsertPage(read, 2, true, 0, 0, 1, 1, false, 0, false, false));
        assertEquals(1, target.docInsertPage(new PDFRead(), 1, true, 0, 0, 1, 1, false, 0, false, false));
        target.closeDoc();

        PDFRead imported = new PDFRead();
        imported.CreatePDFRead(file.getPath());
        // The result has the document's own page plus the imported one, which page 2 draws as the
        // form object "/Xf1".
        assertEquals(2, imported.getCount());
        assertTrue(Pages.content(file, 2).contains("/Xf1 Do"));
    }
}
