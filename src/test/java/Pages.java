import com.lowagie.text.pdf.PdfReader;

import java.io.File;

/**
 * Opens a PDFDoc on a file the way a caller does, and reads back the uncompressed content of
 * a page of what it wrote.
 */
public class Pages
{
    public static PDFDoc open(File file)
    {
        PDFDoc doc = new PDFDoc();
        // Compression is off so page content can be searched as plain operators.
        doc.setCompress(false);
        doc.createDoc(file.getPath(), null, 0, 0, "PDF");
        doc.openDoc();
        return doc;
    }

    public static String content(File file, int page) throws Exception
    {
        // ISO-8859-1 turns each content byte into one char.
        return new String(new PdfReader(file.getPath()).getPageContent(page), "ISO-8859-1");
    }
}
