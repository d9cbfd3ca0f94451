/*
 * Collects list content in an ArrayList and converts it into an iText List when asked. Styled
 * strings and images are wrapped as iText ListItems right away. PDFTable, PDFBarCode, PDFText and
 * nested PDFList objects are stored unchanged and resolved later. CreateList must run first,
 * because it records the format, bullet, indentation, font, alignment, colors and leading and
 * allocates the backing list that every listAdd method appends to. getNestedList walks the entries
 * in insertion order and passes the resolved font and color down, so nested lists and texts that
 * set none inherit them.
 */
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;
import java.util.ArrayList;

//This class is responsible of creating a list of 
//string or images or bar codes or text or list

public class PDFList
{

    /**
     * Holds a mix of ready ListItems from listAddString and listAddImage and raw PDFTable,
     * PDFBarCode, PDFText or PDFList objects that getNestedList converts; it is null until
     * CreateList runs.
     */
    private ArrayList myList;
    /**
     * "number" or "letter", in any case, selects an ordered list; any other value produces a
     * bulleted list.
     */
    private String myFormat;
    /**
     * Assigned only by CreateList for bulleted formats, so number and letter lists leave it as it
     * was.
     */
    private Chunk myListSymbol;
    private float myIndent;
    private Font myFont;
    private String myAlign;
    /**
     * Hex color string fed to Color.decode, for example "#FF0000".
     */
    private String myColor;
    private String myBGColor;
    /**
     * A value of zero means items are built without an explicit leading.
     */
    private float myLeading;
    /**
     * A value of zero here or in myIndentRight leaves the iText List's own indentation untouched.
     */
    private float myIndentLeft;
    private float myIndentRight;

    public String getFormat()
    {
        return myFormat;
    }

    public Chunk getListSymbol()
    {
        return myListSymbol;
    }

    public float getIndent()
    {
        return myIndent;
    }

    public Font getFont()
    {
        return myFont;
    }

    public String getAlign()
    {
        return myAlign;
    }

    public String getColor()
    {
        return myColor;
    }

    public String getBGColor()
    {
        return myBGColor;
    }

    public float getLeading()
    {
        return myLeading;
    }

    public float getIndentLeft()
    {
        return myIndentLeft;
    }

    public float getIndentRight()
    {
        return myIndentRight;
    }
    
    /**
     * A null font is ignored and the current font is kept; the method always returns 0.
     */
    public int setFont(Font pFont)
    {
        if(pFont != null)
            myFont = pFont;
        return 0;
    }
    
    /*sets the list color, prefixing '#' when it is missing*/
    public int setColor(String pColor)
    {
        // Null or empty colors are ignored, so the earlier color stays in force.
        if(pColor != null && !pColor.equals(""))
        {
            myColor = pColor;
            // Example: "FF0000" becomes "#FF0000", while "#FF0000" is kept as given.
            if(myColor.indexOf("#") == -1)
                myColor = "#" + pColor;
        }
        return 0;
    }
    
    /*
     *	Creates An List Object
     */
    public int CreateList(String pFormat, String pBullet, float pIndent, Font pFont, String pAlign, String pColor, String pBGColor, float pLeading, 
        float pIndentLeft, float pIndentRight)
    {
        // pFormat must not be null, because equalsIgnoreCase is called on it directly.
        myFormat = pFormat;
        // Any format other than number or letter gives a bulleted list, so it takes the symbol.
        if(!pFormat.equalsIgnoreCase("number") && !pFormat.equalsIgnoreCase("letter"))
        {
            // A null or empty bullet falls back to the U+2022 bullet character.
            if(pBullet == null || pBullet.equals(""))
                myListSymbol = new Chunk("\u2022");		//Default bullet
            else
                myListSymbol = new Chunk(pBullet);
        }
        myIndent = pIndent;
        myFont = pFont;
        myAlign = pAlign;
        // pColor is stored as given, without the '#' that setColor adds, so it must already be
        // readable by Color.decode.
        myColor = pColor;
        myBGColor = pBGColor;
        myLeading = pLeading;
        myIndentLeft = pIndentLeft;
        myIndentRight = pIndentRight;
        // A fresh ArrayList discards any entries from an earlier CreateList call on the same
        // object.
        myList = new ArrayList();
        return 0;
    }
    
    /*
     *	To add a string to the list
     */
    public int listAddString(String pString)
    {
        // The default Font is created once and kept in myFont, so later items and getNestedList
        // see the same object.
        if(myFont == null) 
            myFont = new Font();
        // The list color is written onto myFont itself, not onto a copy.
        if(myColor != null && !myColor.equals(""))
            myFont.setColor(Color.decode(myColor));
        
        Chunk lChunk = new Chunk(pString, myFont);
        // setBackground returns the chunk, which is reassigned so the styled chunk is the one
        // wrapped.
        if(myBGColor != null && !myBGColor.equals(""))
            lChunk = lChunk.setBackground(Color.decode(myBGColor));
        
        ListItem lItem = null;
        // A zero leading uses the ListItem constructor that takes no leading.
        if(myLeading != 0)
            lItem = new ListItem(myLeading, lChunk);
        else
            lItem = new ListItem(lChunk);
        // The raw alignment string goes straight to the item, unlike listAddImage, which maps it
        // through setAlignment.
        lItem.setAlignment(myAlign);
        myList.add(lItem);
        return 0;
    }
    
    /*
     *	To add an image to the list
     */
    public int listAddImage(PDFImage pImage, String pAlign, boolean pYVariable)
    {
        Image lImage = pImage.getImage();
        int align = 0;
        // An empty pAlign falls back to the list alignment, then to "" so the comparisons below
        // cannot hit null; an unmatched value such as "justify" leaves align at 0.
        if(pAlign == null || pAlign.equals(""))
            pAlign = myAlign;
        if(pAlign == null)
            pAlign = "";
        if(pAlign.equalsIgnoreCase("left"))
            align = Image.LEFT;
        else if(pAlign.equalsIgnoreCase("right"))
            align = Image.RIGHT;
        else if(pAlign.equalsIgnoreCase("center") || pAlign.equalsIgnoreCase("centre") || pAlign.equalsIgnoreCase("middle"))
            align = Image.MIDDLE;
        
        // With pYVariable set, the TEXTWRAP flag is ORed into the alignment so text wraps around
        // the image.
        if(pYVariable)
            lImage.setAlignment(align|Image.TEXTWRAP);
        else
            lImage.setAlignment(align);
        
        Chunk lChunk = new Chunk(lImage, 0, 0);
        if(myBGColor != null && !myBGColor.equals(""))
            lChunk = lChunk.setBackground(Color.decode(myBGColor));
        
        ListItem lItem = null;
        if(myLeading != 0)
            lItem = new ListItem(myLeading, lChunk);
        else
            lItem = new ListItem(lChunk);
        // The item's own alignment comes from myAlign, not from pAlign, which only positions the
        // image.
        setAlignment(lItem);
        myList.add(lItem);
        return 0;
    }
    
    /**
     * Maps myAlign to Element constants, and null or empty gives left. An unmatched value leaves
     * the item's alignment unchanged, and unlike listAddImage, "centre" is not recognised.
     */
    private void setAlignment(ListItem pItem)
    {
        if(this.myAlign != null && !this.myAlign.equals(""))
        {
            if(this.myAlign.equalsIgnoreCase("left"))
                pItem.setAlignment(Element.ALIGN_LEFT);
            else if(this.myAlign.equalsIgnoreCase("center"))
                pItem.setAlignment(Element.ALIGN_CENTER);
            else if(this.myAlign.equalsIgnoreCase("right"))
                pItem.setAlignment(Element.ALIGN_RIGHT);
        }
        else
            pItem.setAlignment(Element.ALIGN_LEFT);
    }
    
    /*
     *	To add a table to the list
     */
    public int listAddTable(PDFTable pTable)
    {
        // The alignment is written onto the wrapped table even though getNestedList later skips
        // PDFTable entries.
        String lStr = "left";
        if(myAlign != null && !myAlign.equals(""))
            lStr = myAlign;
        pTable.getTable().setAlignment(lStr);
        myList.add(pTable);
        return 0;
    }
    
    public int listAddBarCode(PDFBarCode pBarCode)
    {
        // Barcodes are stored raw and become list items only in getNestedList when a canvas is
        // supplied.
        myList.add(pBarCode);
        return 0;
    }
    
    public int listAddText(PDFText pText)
    {
        myList.add(pText);
        return 0;
    }
    
    public int listAddList(PDFList pList)
    {
        // The child is stored by reference, so entries added to it later still appear when the
        // parent is built.
        myList.add(pList);
        return 0;
    }
    
    public ArrayList getList()
    {
        return myList;
    }
    
    /**
     * defaultFont and defaultColor apply only where this list sets no font or color of its own.
     */
    public List getNestedList(Font defaultFont, String defaultColor, PdfContentByte pcb) 
    {
        return getNestedList(this, defaultFont, defaultColor, pcb);		//Recursively constructs IText list from the given PDFList
    }
    
    /**
     * Returns null for a null list and for a list with no entries.
     */
    protected List getNestedList(PDFList pList, Font defaultFont, String defaultColor, PdfContentByte pcb) 
    {
        if(pList != null)
        {
            Font lFont = pList.getFont();
            if(lFont == null)
            {
                // The caller's font is copied, so the color change below does not alter it; a
                // list's own font is changed in place.
                if(defaultFont == null) 
                    lFont = new Font();
                else
                    lFont = new Font(defaultFont.getBaseFont(), defaultFont.size(), defaultFont.style(), defaultFont.color());
            }
            String lColor = pList.getColor();
            if(lColor == null || lColor.equals(""))
                lColor = defaultColor;
            // When neither this list nor the caller supplies a color, the font keeps its own.
            if(lColor != null && !lColor.equals(""))
                lFont.setColor(Color.decode(lColor));
            
            ArrayList lList = pList.getList();
            int lSize = lList.size();
            // An empty list returns null, which the nested-list branch below drops.
            if(lList == null || lSize == 0)
                return null;
            
            List lIList = null;
            float lIndent = pList.getIndent();
            String lFormat = pList.getFormat();
            // The indent is cast to int, so 12.7 becomes 12.
            if(lFormat.equalsIgnoreCase("Number"))
                lIList = new List(List.ORDERED, (int)lIndent);
            else if(lFormat.equalsIgnoreCase("Letter"))
                lIList = new List(List.ORDERED, List.ALPHABETICAL, (int)lIndent);
            else 
            {//Default: bullet
                // The symbol comes from CreateList, which sets it only for bulleted formats.
                lIList = new List(List.UNORDERED, (int)lIndent);
                lIList.setListSymbol(pList.getListSymbol());
            }
            
            float lVar = pList.getIndentLeft();
            if(lVar != 0)
                lIList.setIndentationLeft(lVar);
            
            lVar = pList.getIndentRight();
            if(lVar != 0)
                lIList.setIndentationRight(lVar);
            
            for(int i=0; i<lSize; i++) 
            {
                Object lObject = lList.get(i);
                
                // Items already built by listAddString and listAddImage are added unchanged.
                if(lObject instanceof ListItem) 
                    lIList.add((ListItem)lObject);
                else if(lObject instanceof PDFTable)
                { //Tables are not added inside a list
                } 
                else if(lObject instanceof PDFBarCode) 
                {				
                    // Without a canvas the barcode is dropped silently.
                    if(pcb == null) 
                        ;//Don't create barcodes without a canvas
                    else 
                    {
                        PDFBarCode pBarCode = (PDFBarCode)lObject;
                        Image lBarCode = pBarCode.getBarcode().createImageWithBarcode(pcb, pBarCode.getBarcodeColor(), pBarCode.getBarTextColor());
                        Chunk lChunk = new Chunk(lBarCode,0,0);
                        
                        ListItem lItem = null;
                        // Barcode items take the enclosing list's leading, as items from
                        // listAddString do.
                        float lLeading = pList.getLeading();
                        if(lLeading != 0)
                            lItem = new ListItem(lLeading, lChunk);
                        else
                            lItem = new ListItem(lChunk);
                        lIList.add(lItem);
                    } 
                } 
                else if(lObject instanceof PDFText) 
                {
                    PDFText pText = (PDFText)lObject;
                    Phrase lPhrase = pText.getNestedText(pcb);
                    String lType = pText.getType();
                    if(lType == null || lType.equals(""))
                        lType = "phrase";
                    
                    // Without its own font the text gets a copy of the list font, so its underline
                    // and color do not leak back into the list font.
                    Font textFont = pText.getFont();
                    if(textFont == null)
                        textFont = new Font(lFont.getBaseFont(), lFont.size(), lFont.style(), lFont.color());
                    String textColor = pText.getColor();
                    // Color precedence: the text's own color first, then lColor, which already
                    // fell back to the caller's default.
                    if(textColor == null || textColor.equals(""))
                        textColor = lColor;
                    if(pText.myUnderLine)
                        textFont.setStyle("underline");
                    if(pText.myStrikeThru)
                        textFont.setStyle("line-through");
                    if(textColor != null && !textColor.equals(""))
                        textFont.setColor(Color.decode(textColor));
                    
                    // Each chunk of the phrase receives the text font, background, rise and link
                    // settings.
                    ArrayList lChunkList = lPhrase.getChunks();
                    if(lChunkList == null) 
                        lChunkList = new ArrayList();
                    
                    for(int j=0; j<lChunkList.size(); j++) 
                    {
                        Chunk lChunk = (Chunk) lChunkList.get(j);
                        if(lChunk == null) 
                            continue;
                        lChunk.setFont(textFont);
                        String textBgColor = pText.getBGColor();
                        if(textBgColor != null && !textBgColor.equals(""))
                            lChunk = lChunk.setBackground(Color.decode(textBgColor));
                        
                        if(pText.myTextRise != 0)
                            lChunk.setTextRise(pText.myTextRise);
                        
                        String lAnchor = pText.myAnchor;
                        String lGoTo = pText.myGoTo;
                        String lFileName = pText.myFileName;
                        String lName = pText.myName;
                        // An anchor wins. Otherwise a goTo with no file name becomes a local goto,
                        // and one with a file name becomes a remote goto. A name always adds a
                        // local destination as well.
                        if(lAnchor != null && lAnchor.trim().length() > 0)
                            lChunk.setAnchor(lAnchor);
                        else if(lGoTo != null && (lFileName == null || lFileName.trim().length() <= 0))
                            lChunk.setLocalGoto(lGoTo);
                        else if(lGoTo != null && lFileName != null && lFileName.trim().length() > 0)
                            lChunk.setRemoteGoto(lFileName, lGoTo);
                        if(lName != null)
                            lChunk.setLocalDestination(lName);
                    }
                    // The text's leading is applied only for the phrase and paragraph types; other
                    // types are added without it.
                    if(lType.equalsIgnoreCase("phrase") || 
                    lType.equalsIgnoreCase("paragraph")) 
                    {
                        if(pText.myLeading != 0)
                            lPhrase.setLeading(pText.myLeading);
                        lIList.add(new ListItem(lPhrase));
                    } else
                        lIList.add(new ListItem(lPhrase));
                }
                else if(lObject instanceof PDFList) 
                {
                    // The resolved font and color are passed down, so a nested list without its
                    // own inherits them; an empty nested list returns null and is skipped.
                    List lNestedList = getNestedList(((PDFList)lObject), lFont, lColor, pcb);
                    if(lNestedList != null) 
                        lIList.add(lNestedList);
                }
            }
            return lIList;
        } else
            return null;
    }
}
