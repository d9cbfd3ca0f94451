/*
 * Builds an iText Table and fills it through insert. Strings and images become styled Cells at
 * once. PDFTable, PDFBarCode and PDFText content is queued in myList as ObjectCellPair entries,
 * each holding the object and its cell attributes as strings. getNestedTable later turns each
 * queued entry into a Cell, rendering barcodes on a PdfContentByte, text via getNestedText and
 * child tables recursively, and places it at the recorded position. CreateTable must succeed
 * first, because it creates both myTable and myList.
 */
import com.lowagie.text.BadElementException;
import com.lowagie.text.Cell;
import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

//This class is responsible for creating a table and to set its properties.

public class PDFTable
{

    /**
     * Public and null until CreateTable runs; getNestedTable adds the queued cells into this same
     * table.
     */
    public Table myTable;
    /**
     * Queue of ObjectCellPair entries for content built later by getNestedTable; it is allocated
     * only after a successful CreateTable.
     */
    private ArrayList myList;

    public PDFTable()
    {
    }
    
    /*
     *	Creates An Table Object
     */
    public int CreateTable(int cols, int rows, int spacing, int padding, int width, int borderwidth, float[] colwidth,
        String bordercolor, String bgcolor, String allignment)
    {
        try
        {
            // Construction and the setters below may throw DocumentException, which is caught and
            // reported as 1.
            myTable = new Table(cols, rows);
            myTable.setPadding(padding);
            myTable.setSpacing(spacing);
            
            // A value of -1 for width or border width means leave the iText default.
            if(width != -1)
            myTable.setWidth(width);
            if(borderwidth != -1)
            myTable.setBorderWidth(borderwidth);
            // Column widths are relative weights, one per column; the array is passed to iText
            // unchanged.
            if(colwidth != null)
            myTable.setWidths(colwidth);
            // Colors go through Color.decode, so forms such as "#C0C0C0" or "0xC0C0C0" are
            // expected.
            if(bordercolor != null)
            this.setTableBorderColor(bordercolor);
            if(bgcolor != null)
            this.setBackGroundColor(bgcolor);
            if(allignment != null)
            myTable.setAlignment(allignment);
            
            // Empty positions, for example those left around cells placed at explicit coordinates,
            // are filled with empty cells.
            myTable.setAutoFillEmptyCells(true);
            
        }
        catch (DocumentException de)
        {
            // On failure the method returns before myList is allocated.
            System.err.println(de.getMessage());
            return 1;
        }
        myList = new ArrayList();
        return 0;
    }
    
    /*
     *	sets the width of the border of the ATable.
     */
    public int setTableBorderWidth(float width)
    {
        myTable.setBorderWidth(width);
        return 0;
    }
    
    /*
     *	sets the color of the border of the ATable.
     */
    public int setTableBorderColor(String colorcode)
    {
        myTable.setBorderColor(Color.decode(colorcode));
        return 0;
    }
    
    /*
     *	sets the Back Ground Color of the ATable.
     */
    public int setBackGroundColor(String colorcode)
    {
        myTable.setBackgroundColor(Color.decode(colorcode));
        return 0;
    }
    
    /*
     *	sets the Padding of the ATable.
     */
    public int setTablePadding(float padding)
    {
        myTable.setPadding(padding);
        return 0;
    }
    
    /*
     *	sets the Spacing of the ATable.
     */
    public int setTableSpacing(float spacing)
    {
        myTable.setSpacing(spacing);
        return 0;
    }
    
    /*
     *	sets the alignment of the ATable.
     */
    public int setTableAlignment(int alignment)
    {
        myTable.setAlignment(alignment);
        return 0;
    }
    
    
    public float getTableBorderWidth()
    {
        return myTable.borderWidth();
    }
    
    public String getTableBorderColor()
    {
        // Returns null when no border color is set, otherwise six lowercase hex digits without
        // '#'.
        String hexColor = null;
        Color borderColor = myTable.borderColor();
        if (borderColor != null)
            hexColor = toHexString(borderColor);
        return hexColor;
    }
    
    public float getTablePadding()
    {
        
        return myTable.cellpadding();
    }
    
    public int getTableSpacing()
    {
        
        // The spacing is truncated to int, so 2.9 is reported as 2.
        return ((int)myTable.cellspacing());
    }
    
    public int getTableAlignment()
    {
        return myTable.alignment();
    }
    
    public int getTableColoumnCount()
    {
        return myTable.columns();
    }
    
    public int getTableRowCount()
    {
        // size() counts rows, not cells.
        return myTable.size();
    }
    
    public String getTableAbsWidth()
    {
        return myTable.absWidth();
    }
    
    
    /**
     * Only String, PDFImage, PDFTable, PDFBarCode and PDFText are handled; any other data adds
     * nothing and still returns 0. Row and column arrive as strings and are parsed here.
     */
    public int insert(Object data, String column, String row, String colspan, String rowspan, String header, String noWrap,
        String pMinHeight, String pMaxHeight, String vertAlign, String horzAlign, String bordcolor, String bordwidth)
    {
        
        try {
            Cell lCell = null;
            ObjectCellPair lObjectCellPair = null;
            if (data instanceof String) {
                lCell = new Cell((String)data);
                setCellProperties(lCell, header, noWrap, colspan, rowspan, vertAlign, horzAlign, bordcolor, bordwidth);
            } else if (data instanceof PDFImage) {
                PDFImage lImage = (PDFImage) data;
                
                // The image sits in a Chunk with zero offsets inside a Phrase, because the Cell is
                // built from a Phrase.
                Phrase p = new Phrase(new Chunk(lImage.getImage() ,0, 0));
                
                lCell = new Cell(p);
                setCellProperties(lCell, header, noWrap, colspan, rowspan, vertAlign, horzAlign, bordcolor, bordwidth);
            } 
            else if (data instanceof PDFTable || data instanceof PDFBarCode || data instanceof PDFText) 
            {
                // Nested content is kept with its cell attributes and built later in getNestedTable
                HashMap lCellAttribMap = new HashMap();
                // Attributes stay as raw strings and are parsed only when getNestedTable replays
                // them through setCellProperties.
                lCellAttribMap.put("colNo", column);
                lCellAttribMap.put("rowNo", row);
                lCellAttribMap.put("header", header);
                lCellAttribMap.put("noWrap", noWrap);
                lCellAttribMap.put("colSpan", colspan);
                lCellAttribMap.put("rowSpan", rowspan);
                lCellAttribMap.put("vAlign", vertAlign);
                lCellAttribMap.put("hAlign", horzAlign);
                lCellAttribMap.put("bColor", bordcolor);
                lCellAttribMap.put("bWidth", bordwidth);
                lObjectCellPair = new ObjectCellPair(data, lCellAttribMap);
            
            }
            
            // Without both a row and a column, the cell goes to the next free position.
            if (column == null || row == null) {
                if (lCell != null)
                    myTable.addCell(lCell);
            } else {
                // Example: column "2" and row "0" place the cell at row 0, column 2, because
                // addCell takes the row first; a non-numeric value throws, and the exception is
                // caught and reported as 1.
                int lColumnNo = Integer.parseInt(column);
                int lRowNo = Integer.parseInt(row);
                if (lCell != null)	{
                    myTable.addCell(lCell, lRowNo, lColumnNo);
                }
            }
            // Deferred content is queued only once its row and column have parsed.
            if (lObjectCellPair != null)
                myList.add(lObjectCellPair);
            
        } 
        catch (Exception lException) {
            // Any exception, including one from setCellProperties, is printed and reported as 1.
            lException.printStackTrace();
            return 1;
        }
        return 0;
    }
    
    
    /*
     * sets header, wrapping, spans, alignment and border of the given cell
     */
    public int setCellProperties(Cell cell, String header, String noWrap, String colSpan, String rowSpan,
        String vAlign, String hAlign, String bColor, String bWidth)	{
        // A null cell is ignored, and the method returns 0 either way.
        if(cell!=null) 
        {
            // Header and noWrap become true only for "true" in any case; any other non-null value
            // sets them false.
            if (header != null)
                cell.setHeader(header.equalsIgnoreCase("true"));
            
            if (noWrap != null)
                cell.setNoWrap(noWrap.equalsIgnoreCase("true"));
            
            // Spans are parsed with parseInt; a non-numeric value throws NumberFormatException to
            // the caller.
            if (colSpan != null)
                cell.setColspan(Integer.parseInt(colSpan));
            
            if (rowSpan != null)
                cell.setRowspan(Integer.parseInt(rowSpan));
            
            // Vertical "center" maps to ALIGN_MIDDLE; "middle" and other unmatched values leave
            // the cell's default.
            if (vAlign != null)
            {
                if (vAlign.equalsIgnoreCase("top"))
                    cell.setVerticalAlignment(Cell.ALIGN_TOP);
                else
                    if (vAlign.equalsIgnoreCase("center"))
                        cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
                    else
                        if (vAlign.equalsIgnoreCase("bottom"))
                            cell.setVerticalAlignment(Cell.ALIGN_BOTTOM);
            }
            if (hAlign != null)
            {
                if(hAlign.equalsIgnoreCase("left"))
                    cell.setHorizontalAlignment(Cell.ALIGN_LEFT);
                else
                    if (hAlign.equalsIgnoreCase("Center"))
                        cell.setHorizontalAlignment(Cell.ALIGN_CENTER);
                    else 
                        if (hAlign.equalsIgnoreCase("right"))
                            cell.setHorizontalAlignment(Cell.ALIGN_RIGHT);            
            }
            if (bColor != null)
                cell.setBorderColor(Color.decode(bColor));
            
            // The border width must be an integer string, so "1.5" throws; a null width sets zero,
            // so such cells have no border.
            if (bWidth != null)
                cell.setBorderWidth(Integer.parseInt(bWidth));
            else
                cell.setBorderWidth(0.0f);
        }
        return 0;
    }
    
    public Object getTableElement(int rowno, int colno)
    {
        return myTable.getElement(rowno, colno);
    }
    
    /**
     * A rowno of -1 deletes column colno, and a colno of -1 deletes row rowno. For example,
     * remove(-1, 2) drops column 2 and remove(3, -1) drops row 3. Giving both returns 1 with no
     * change.
     */
    public int remove(int rowno, int colno)
    {
        try
        {
            if (rowno == -1)
            {
                
                myTable.deleteColumn(colno);
                return 0;
            }
            if (colno != -1)
            {
                
                return 1;
            }
            myTable.deleteRow(rowno);
            return 0;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 1;
        }
    }
        
    /**
     * Pads each channel to two hex digits. Example: Color(10, 200, 255) gives "a" to "0a", then
     * "c8" and "ff", so the result is "0ac8ff", lowercase with no '#'.
     */
    public String toHexString(Color pColor)
    {
        String redhex = Integer.toHexString(pColor.getRed());
        String greenhex = Integer.toHexString(pColor.getGreen());
        String bluehex = Integer.toHexString(pColor.getBlue());
        
        if (redhex.length() != 2)
            redhex = "0" + redhex;
        if (greenhex.length() != 2)
            greenhex = "0" + greenhex;
        if (bluehex.length() != 2)
            bluehex = "0" + bluehex;
        
        return redhex + greenhex + bluehex;    
    }
    
    public Table getTable()
    {
        return myTable;
    }
    
    public ArrayList tableContentList()
    {
        return myList;
    }
    
    /**
     * Resolves the queued content into the table itself and returns it, or null when there is no
     * table or a BadElementException occurs. A NumberFormatException from a stored attribute is
     * not caught here.
     */
    protected Table getNestedTable(PdfContentByte pcb)
    {
        try {
            Table lTable = this.getTable();
            if (lTable == null) 
                return null;
            
            ArrayList lList = this.tableContentList();
            // With nothing queued, the table is returned as built by insert.
            if (lList == null) 
                return lTable;
            
            int lListSize = lList.size();
            if (lListSize == 0) 
                return lTable;
            
            for (int i = 0; i < lListSize; i++) 
            {
                ObjectCellPair lPair = (ObjectCellPair) lList.get(i);
                // A null entry ends the loop, so any later entries are not added.
                if (lPair == null) 
                    return lTable;
                
                Object lObject = lPair.getObject();
                HashMap lCell = lPair.getCell();
                
                if (lObject instanceof PDFBarCode) {
                    // Without a canvas the barcode is dropped, as in PDFList.
                    if(pcb == null) {
                        //Don't create barcodes without a canvas
                    } 
                    else 
                    {
                        PDFBarCode pBarCode = (PDFBarCode)lObject;
                        Image lBarCode = pBarCode.getBarcode().createImageWithBarcode(pcb, pBarCode.getBarcodeColor(), pBarCode.getBarTextColor());
                        Phrase p = new Phrase(new Chunk(lBarCode,0,0));
                        Cell lNewCell = new Cell(p );
                        // The saved attribute strings are replayed, so the cell gets the same
                        // styling it would have had from insert.
                        this.setCellProperties(lNewCell,(String)lCell.get("header"),(String)lCell.get("noWrap"),(String)lCell.get("colSpan"),(String)lCell.get("rowSpan"),	(String)lCell.get("vAlign"),(String)lCell.get("hAlign"), (String)lCell.get("bColor"), (String)lCell.get("bWidth"));
                        
                        String lColumn = (String)lCell.get("colNo");
                        String lRow = (String)lCell.get("rowNo");
                        // The cell is placed the same way insert places cells: by row and column
                        // when both were given, otherwise at the next free position.
                        if (lColumn == null || lRow == null)
                            lTable.addCell(lNewCell);
                        else
                            lTable.addCell(lNewCell, Integer.parseInt(lRow), Integer.parseInt(lColumn));            
                    } 
                } else if (lObject instanceof PDFText) {
                    PDFText lText= (PDFText)lObject;
                    // The canvas is passed on so the text can build any content that needs it.
                    Phrase p = lText.getNestedText(pcb);
                    Cell lNewCell = new Cell(p);
                    this.setCellProperties(lNewCell,(String)lCell.get("header"),(String)lCell.get("noWrap"),(String)lCell.get("colSpan"),(String)lCell.get("rowSpan"),	(String)lCell.get("vAlign"),(String)lCell.get("hAlign"), (String)lCell.get("bColor"), (String)lCell.get("bWidth"));
                    
                    String lColumn = (String)lCell.get("colNo");
                    String lRow = (String)lCell.get("rowNo");
                    if (lColumn == null || lRow == null)
                        lTable.addCell(lNewCell);
                    else
                        lTable.addCell(lNewCell, Integer.parseInt(lRow), Integer.parseInt(lColumn));  
                } 
                else if (lObject instanceof PDFTable) {
                    // The child table resolves its own queue first; a null result skips this entry
                    // without stopping the loop.
                    Table lNestedTable = ((PDFTable)lObject).getNestedTable(pcb);
                    if(lNestedTable == null) continue;
                                        
                    Cell lNewCell = new Cell(lNestedTable);
                    this.setCellProperties(lNewCell,(String)lCell.get("header"),(String)lCell.get("noWrap"),(String)lCell.get("colSpan"),(String)lCell.get("rowSpan"),	(String)lCell.get("vAlign"),(String)lCell.get("hAlign"), (String)lCell.get("bColor"), (String)lCell.get("bWidth"));
                    
                    String lColumn = (String)lCell.get("colNo");
                    String lRow = (String)lCell.get("rowNo");
                    if (lColumn == null || lRow == null)
                        lTable.addCell(lNewCell);
                    else
                        lTable.addCell(lNewCell, Integer.parseInt(lRow), Integer.parseInt(lColumn)); 
                } 
            }
            return lTable;
        } catch (BadElementException lException) {
            lException.printStackTrace();
            return null;
        }
    }
    
    
}
