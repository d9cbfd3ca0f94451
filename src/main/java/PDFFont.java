/*
 * Builds an iText Font from a named or given BaseFont and keeps both, so that colour, size, style
 * and face can be changed or read back. createFont or resetFont must run first, because most other
 * methods dereference myFont or myBF, which start out null. The style setters rebuild myFont from
 * myBF and the current size and colour, which keeps the two fields paired. Colours come in as
 * strings that Color.decode accepts and go out as six lowercase hex digits with no prefix.
 */
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

/**
 *This class wraps the lowagie font objects
 *
 */


public class PDFFont
{
	private Font myFont = null;
	private BaseFont myBF = null;
	/**
	 *The constructor for this class
	 *
	 */
	public PDFFont(){
		super();
	}

	/**
	 *Get the Font object
	 *@return a Font
	 */
	 
	 public Font getFont()
	{
		return myFont;
	}

	/**
	 *Create a new font
	 *
	 */
	public void createFont(String postS,String fName, int fSize,
							String fColor,String encode, boolean embedded)
					throws Exception
	{
		String fontName,myFam;
		Color myColor = null;
		// A name in postS wins over fName, and when both are null the font falls back to
		// Helvetica.
		if (postS != null)
		{

			fontName = postS;
		} else {

			fontName = fName;
		}
		if(encode==null)
			encode = "";
		if(fontName == null)
			fontName="Helvetica";
		myFam=null;
			// Each of the fourteen standard names, matched ignoring case, is swapped for its
			// BaseFont constant and given a family name. Any other name goes to createFont
			// unchanged with myFam left null, so setFamily is skipped.
			if(fontName.equalsIgnoreCase("Courier"))
			{
				fontName=BaseFont.COURIER;
				myFam="Courier";
			}	
			else if(fontName.equalsIgnoreCase("Courier-Bold"))
			{
				fontName=BaseFont.COURIER_BOLD;
				myFam="Courier";
			}
			else if(fontName.equalsIgnoreCase("Courier-Oblique"))
			{
				fontName=BaseFont.COURIER_OBLIQUE;
				myFam="Courier";
			}
			else if(fontName.equalsIgnoreCase("Courier-BoldOblique"))
			{
				fontName=BaseFont.COURIER_BOLDOBLIQUE;
				myFam="Courier";
			}
			else if(fontName.equalsIgnoreCase("Helvetica"))
			{
				fontName=BaseFont.HELVETICA;
				myFam="Helvetica";
			} 
			else if(fontName.equalsIgnoreCase("Helvetica-Bold"))
			{
				fontName=BaseFont.HELVETICA_BOLD;
				myFam="Helvetica";
			}
			else if(fontName.equalsIgnoreCase("Helvetica-Oblique"))
			{
				fontName=BaseFont.HELVETICA_OBLIQUE;
				myFam="Helvetica";
			}
			else if(fontName.equalsIgnoreCase("Helvetica-BoldOblique"))
			{
				fontName=BaseFont.HELVETICA_BOLDOBLIQUE;
				myFam="Helvetica";
			}
			else if(fontName.equalsIgnoreCase("Symbol"))
			{
				fontName=BaseFont.SYMBOL;
				myFam="Symbol";
			}
			else if(fontName.equalsIgnoreCase("Times-Roman"))
			{
				fontName=BaseFont.TIMES_ROMAN;
				myFam="Times New Roman";
			}
			else if(fontName.equalsIgnoreCase("Times-Bold"))
			{
				fontName=BaseFont.TIMES_BOLD;
				myFam="Times New Roman";
			}
			else if(fontName.equalsIgnoreCase("Times-Italic"))
			{
				fontName=BaseFont.TIMES_ITALIC;
				myFam="Times New Roman";
			}
			else if(fontName.equalsIgnoreCase("Times-BoldItalic"))
			{
				fontName=BaseFont.TIMES_BOLDITALIC;
				myFam="Times New Roman";
			}
			else if(fontName.equalsIgnoreCase("ZapfDingbats"))
			{
				fontName=BaseFont.ZAPFDINGBATS;
				myFam="ZapfDingbats";
			}				

			// A failure here throws out of createFont before myFont is touched, so an earlier font
			// stays in place.
			myBF = BaseFont.createFont(fontName,encode ,embedded);			

		if(myBF != null)
		{
		// The size starts at Font.DEFAULTSIZE and is replaced only by a positive fSize. A colour
		// string that cannot be decoded is printed and leaves the default colour, since the return
		// code of setFontColor is ignored here.
		myFont = new Font(myBF,Font.DEFAULTSIZE);
			if(myFam != null)
				myFont.setFamily(myFam);
			if (fColor!= null)
			{
			
				this.setFontColor(fColor);
			}
			if(fSize >0)
		
				this.setFontSize(fSize);
		
		}
	}
	
	public void resetFont(BaseFont bf, Color colr,float size) 
	{
		try
		{
	 		// A null base font leaves both fields as they were. The size is truncated, so 10.7
	 		// becomes 10.
	 		if(bf == null)
				return;
			myBF = bf;
			myFont = new Font(myBF);
			if(colr != null)
				myFont.setColor(colr);
			if(size>0)
			this.setFontSize((int)size);
		}
		catch (NumberFormatException nfe)
		{
			nfe.printStackTrace();
			
		}
	}

	
	public int setFontSize(int Size)
	{
			myFont.setSize(Size);
		return 0;
	}	
 
	public boolean isTrueType()
	{
		boolean isTT = false;
		// This needs myBF set by createFont or resetFont.
		if(BaseFont.FONT_TYPE_TT == myBF.getFontType())
			isTT = true;
		return isTT;
	}

	/**
	 *Set the Color of the font
	 *@param String
	 *@return int
	 */
	 public int setFontColor(String f)
	{
		
		try
		{
			myFont.setColor(Color.decode(f));	
		}
		catch (NumberFormatException nfe)
		{
			nfe.printStackTrace();
			return 1;
		}	
		return 0;
	}

	/**
	 * Bold comes from the argument, while italic and underline are copied from the current font.
	 */
	public int setFontBold(boolean bold)
	{
			boolean isItalic = myFont.isItalic();
			boolean isUnderLine = myFont.isUnderlined();
			
			
			// The font is made anew in a normal style, with its base font, size and colour, then
			// the captured flags are applied again, in the order bold, italic, underline.
			myFont = new Font(myBF, myFont.size(), Font.NORMAL, myFont.color());
			
			if(bold)
				myFont.setStyle("bold");

			if(isItalic)
				myFont.setStyle("italic");

			if(isUnderLine)
				myFont.setStyle("underline");
			
		return 0;
	}
	public void setFontNormal()
	{
			// This drops bold, italic and underline but keeps the base font, size and colour.
			myFont = new Font(myBF, myFont.size(), Font.NORMAL, myFont.color());
			
		return;
	}
	
	public int setFontItalic(boolean italic)
	{
			// Italic comes from the argument, while bold and underline are kept.
			boolean isBold = myFont.isBold();
			boolean isUnderLine = myFont.isUnderlined();
		
			myFont = new Font(myBF, myFont.size(), Font.NORMAL, myFont.color());
			
			if(isBold)
				myFont.setStyle("bold");

			if(italic)
				myFont.setStyle("italic");

			if(isUnderLine)
				myFont.setStyle("underline");
			
		return 0;
	}

	public int setFontUnderLine(boolean underlined)
	{
			// Underline comes from the argument, while bold and italic are kept.
			boolean isBold = myFont.isBold();
			boolean isItalic = myFont.isItalic();
			
			
			myFont = new Font(myBF, myFont.size(), Font.NORMAL, myFont.color());
			
			if(isBold)
				myFont.setStyle("bold");

			if(isItalic)
				myFont.setStyle("italic");

			if(underlined)
				myFont.setStyle("underline");
			
		return 0;
	}
	// Does nothing; always returns 0
	public int setFontEncoding(String Encoding)
	{
		return 0;

	}

	public int setFontFace(String Face)
	{
		// Only the Font's family name changes, and myBF keeps the glyph metrics used by
		// getTextWidth.
		myFont.setFamily(Face);
		return 0;
	}
	
	public String getFontEncoding()
	{
		return myBF.getEncoding();

	}
	public int getFontStyle()
	{
		return myFont.style();
	}
	public String getFontFace()
	{
		return myFont.getFamilyname();
	}
		
		
	/**
	 *Converts a Color to a String representing the color
	 *@param java.awt.Color
	 *@return String
	 */

	public String toHexString( Color c )
	{
	// Each channel from 0 to 255 gives one or two hex digits, and a single digit gets a leading
	// zero. For example, red 10, green 255 and blue 0 give "0a", "ff" and "00", which make
	// "0aff00".
	String red = null;
	String green = null;
	String blue = null;
	int r = c.getRed();
	int g = c.getGreen();
	int b = c.getBlue();

	//convert to String of hex numbers
	red = Integer.toHexString(r);
	green = Integer.toHexString(g);
	blue = Integer.toHexString(b);
	if(red.length() != 2)
		red = "0".concat(red);
	if(green.length() != 2)
		green = "0".concat(green);
	if(blue.length() != 2)
		blue = "0".concat(blue);
	
	return red+green+blue;
	}

	public String getFontColor() 
	{
		// The result is null when no font exists yet or the font has no colour.
		Color myFontColor = null;
		if (myFont != null)
		{
			myFontColor = myFont.color();
		}
		String fColor = null;
		if(myFontColor != null)
		{

			fColor = toHexString(myFontColor);
			

		}
		return fColor;
	}
	
	public int getFontSize()
	{
		// The fractional part of the size is dropped.
		return (int)myFont.size();
	}

	public boolean getBold()
	{
			return myFont.isBold();

	}
	public boolean getItalic()
	{
			return myFont.isItalic();

	}
	public boolean getUnderScore()
	{
			return myFont.isUnderlined();

	}
	/**
	 *Get the psfont name of this object
	 *@return String
	 */
	 
	 public String getPSFontName() 
	{
		
		return myBF.getPostscriptFontName();
	}

	
	public String[] getSupportedEncodings()
	{
		return myBF.getCodePagesSupported();
	}
	
	public String[][] getFontFullName()
	{
		return myBF.getFullFontName();
	}

	public float getTextWidth(String s)
	{
		// This measures with the base font at the font's current size, in points.
		return myBF.getWidthPoint(s, (float)myFont.size());
	}
}
