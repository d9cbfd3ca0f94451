import com.lowagie.text.pdf.PdfReader;

/**
 * Reads back what a test wrote: the uncompressed content of one page of a PDF file.
 */
public class Pages
{
    public static String content(String file, int page) throws Exception
    {
        return new String(new PdfReader(file).getPageContent(page), "ISO-8859-1");
    }
}
