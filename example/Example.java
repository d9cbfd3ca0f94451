import com.lowagie.text.Chunk;

/*
 *	Plays the caller of the library: writes a PDF with document information,
 *	a paragraph, a rich text and a table to the path given as its argument
 */
public class Example
{
    /**
     * Expects the output path as the first argument; with none, args[0] throws before any document
     * exists.
     */
    public static void main(String[] args)
    {
        PDFDoc lDoc = new PDFDoc();
        lDoc.createDoc(args[0], null, 0, 0, "PDF");
        // Page size and document information are set before openDoc, and content is added only
        // after it.
        lDoc.setPageSize("A4");
        lDoc.setDocTitle("Example");
        lDoc.setDocAuthor("PDFDoc");
        lDoc.openDoc();
        lDoc.docAddParagraph("A paragraph of plain text.", 16, 0, 0, "left", null, null, null, null, null);
        
        PDFText lText = new PDFText();
        lText.myColor = "#0000ff";
        lText.getText().add(new Chunk("A rich text in blue."));
        lDoc.docAddText(lText);
        
        PDFTable lTable = new PDFTable();
        // The border colour is given with its "#", as Color.decode expects.
        lTable.CreateTable(2, 1, 0, 2, 80, 1, null, "#000000", null, "center");
        lTable.insert("Left cell", "0", "0", null, null, null, null, null, null, null, null, null, "1");
        lTable.insert("Right cell", "1", "0", null, null, null, null, null, null, null, null, null, "1");
        lDoc.docAddTable(lTable);
        lDoc.closeDoc();
    }
}
