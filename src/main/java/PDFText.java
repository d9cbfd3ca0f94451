import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;
import java.util.ArrayList;

//This class holds a rich text: chunks, phrases, paragraphs, images,
//bar codes, tables and nested texts, with the font and colour they share

public class PDFText
{

    /**
     * The parts in the order they are shown; getText returns this same list, so callers add to it
     * directly.
     */
    public ArrayList myText = new ArrayList();
    public String myType;
    public Font myFont;
    public String myColor;
    public String myBGColor;
    public boolean myUnderLine;
    public boolean myStrikeThru;
    public float myTextRise;
    public float myLeading;
    public String myAnchor;
    public String myGoTo;
    public String myFileName;
    public String myName;

    public ArrayList getText()
    {
        return myText;
    }

    public String getType()
    {
        return myType;
    }

    public Font getFont()
    {
        return myFont;
    }

    public String getColor()
    {
        return myColor;
    }

    public String getBGColor()
    {
        return myBGColor;
    }
    
    /*
     *	Builds the content of the text into one phrase; tables are left out
     *	and bar codes need a canvas
     */
    public Phrase getNestedText(PdfContentByte pcb)
    {
        // A new Font is built on every call, so the colour and styles set below stay off myFont
        // itself.
        Font lFont = null;
        if(myFont == null)
            lFont = new Font();
        else
            lFont = new Font(myFont);
        // An empty or null colour keeps the font's own colour; Color.decode takes forms like
        // "#0000ff" and throws NumberFormatException on anything else.
        if(myColor != null && !myColor.equals(""))
            lFont.setColor(Color.decode(myColor));
        if(myUnderLine)
            lFont.setStyle("underline");
        if(myStrikeThru)
            lFont.setStyle("line-through");
        
        Phrase lPhrase = new Phrase();
        for(int i=0; i<myText.size(); i++) 
        {
            Object lObject = myText.get(i);
            // setFont changes the chunk stored in myText itself, so a second call finds it already
            // carrying the last font.
            if(lObject instanceof Chunk)
            {
                ((Chunk)lObject).setFont(lFont);
                lPhrase.add(lObject);
            }
            else if(lObject instanceof Phrase)
            {
                // Paragraphs are phrases too
                ArrayList lChunkList = ((Phrase)lObject).getChunks();
                // Every element of the phrase is cast to Chunk; any other element type throws
                // ClassCastException.
                for(int j=0; j<lChunkList.size(); j++) 
                    ((Chunk)lChunkList.get(j)).setFont(lFont);
                lPhrase.add(lObject);
            }
            else if(lObject instanceof Image)
                lPhrase.add(new Chunk((Image)lObject, 0, 0));
            else if(lObject instanceof PDFBarCode)
            {
                if(pcb == null) 
                    ;//Don't create barcodes without a canvas
                else 
                {
                    PDFBarCode pBarCode = (PDFBarCode)lObject;
                    // The bar code becomes an image drawn against the given canvas in its own bar
                    // and text colours.
                    Image lBarCode = pBarCode.getBarcode().createImageWithBarcode(pcb, pBarCode.getBarcodeColor(), pBarCode.getBarTextColor());
                    lPhrase.add(new Chunk(lBarCode, 0, 0));
                }
            }
            else if(lObject instanceof PDFText)
                lPhrase.add(((PDFText)lObject).getNestedText(pcb));
            //Tables are not added inside a phrase
        }
        // With no parts the phrase is empty.
        return lPhrase;
    }
}
