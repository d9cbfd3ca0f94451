/*
 * Wraps an iText PdfReader. CreatePDFRead opens the named file and returns 0, or prints the error
 * and returns 1. getCount, getPageSize and getRead then use the stored reader, so they depend on a
 * successful open first.
 */
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

public class PDFRead
{

    PdfReader myReader = null;

    public PDFRead()
    {
    }
    
    /*
     *	Finds and opens the pdf file specified by the filename.
     *	param -> String filename
     */
    public int CreatePDFRead(String filename)
    {
        try
        {
            myReader = new PdfReader(filename);
            return 0;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println(e.getMessage());
            return 1;
        }                
    }
    
    public int getCount()
    {
        return myReader.getNumberOfPages();
    }
    
    public Rectangle getPageSize(int pageno)
    {        
        return myReader.getPageSize(pageno);
    }
    
    public PdfReader getRead()
    {
        return myReader;
    }
}
