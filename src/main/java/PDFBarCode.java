import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.Barcode;
import com.lowagie.text.pdf.Barcode128;
import com.lowagie.text.pdf.Barcode39;
import com.lowagie.text.pdf.BarcodeEAN;
import com.lowagie.text.pdf.BarcodeEANSUPP;
import com.lowagie.text.pdf.BarcodePostnet;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

/**
 *This class wraps the lowagie Barcode objects
 *
 */

public class PDFBarCode
{

	private Barcode myBarCode = null;
	private Color barColor = null;
	private Color textColor = null;
	private String barType = null;
	private String myAlign = null;
	private boolean myWrap=false;
	/**
	 *The constructor for this class
	 *
	 */

	public PDFBarCode()
	{
		super();
	}

	public Barcode getBarcode()
	{
		return myBarCode;
	}
	/**
	 *Get the Barcodecolor
	 *@return a Color
	 */ 
	 public Color getBarcodeColor()
	{
		return barColor;
	}

	public Color getBarTextColor()
	{
		return textColor;
	}
	
	public String getAlignment()
	{
		return myAlign;
	}
	
	public void setAlignment(String a)
	{
		myAlign = a;
		return;
	}	

	public boolean getWrap()
	{
		return myWrap;
	}
	
	public void setWrap(boolean a)
	{
		myWrap = a;
		return;
	}	

	/**
	 *Create the barcode from the given type, code and display settings
	 *
	 */
	 
	public void createBarCode(String name, String type, String color, String code,float cellPadding, boolean generateChecksum,
								boolean showCode39StartStop, boolean showEANGuardBars, float barHeight, float barWidth, float baseline, boolean showChecksum,
								Font textFont,float barMultiplier, float textSize, String textAlignment)
	{
		try
		{
			myBarCode=null;
			// A null type name falls back to code39. barType keeps the name as passed, so getCode
			// can echo it back.
			if(type == null)
			{
				type="code39";
			}
			barType = type;
			
			if(type.equalsIgnoreCase("code39"))
			{
				myBarCode = new Barcode39();
				myBarCode.setCode(code);
			} 
			if(type.equalsIgnoreCase("code39_ex"))
			{
				myBarCode = new Barcode39();
				myBarCode.setCode(code);
				myBarCode.setExtended(true);
			} 
			else if(type.equalsIgnoreCase("code128"))
			{
				myBarCode = new Barcode128();
				myBarCode.setCode(code);
			}			
			else if(type.equalsIgnoreCase("code128_UCC"))
			{
			  myBarCode = new Barcode128();
			  myBarCode.setCodeType(Barcode128.CODE128_UCC);
			  myBarCode.setCode(code);
			}
			else if(type.equalsIgnoreCase("code128_RAW"))
			{
			  myBarCode = new Barcode128();
			  myBarCode.setCodeType(Barcode128.CODE128_RAW);
			  myBarCode.setCode(code);
			}
			else if(type.equalsIgnoreCase("EAN13"))
			{
			  myBarCode = new BarcodeEAN();
			  myBarCode.setCodeType(Barcode.EAN13);
			  myBarCode.setCode(code);
			}
			else if(type.equalsIgnoreCase("POSTNET"))
			{
			  myBarCode = new BarcodePostnet();
			  myBarCode.setCode(code);
			}
			else if(type.equalsIgnoreCase("PLANET"))
			{
			  myBarCode = new BarcodePostnet();
			  myBarCode.setCodeType(Barcode.PLANET);
			  myBarCode.setCode(code);
			}
			else if(type.equalsIgnoreCase("EAN8"))
			{
			  myBarCode = new BarcodeEAN();
			  myBarCode.setCodeType(Barcode.EAN8);
			  myBarCode.setCode(code);
			}
			else if(type.equalsIgnoreCase("SUPP2"))
			{
			  BarcodeEAN codeBase = new BarcodeEAN();
			  codeBase.setCodeType(Barcode.EAN13);
			  codeBase.setCode("9780201615883");
			  BarcodeEAN codeSupplemental = new BarcodeEAN();
			  codeSupplemental.setCodeType(Barcode.SUPP2);
			  codeSupplemental.setCode(code);
			  // The supplemental types wrap a fixed EAN13 base code, with the caller's code as the
			  // add-on part.
			  myBarCode = new BarcodeEANSUPP(codeBase, codeSupplemental);
			}
			else if(type.equalsIgnoreCase("SUPP5"))
			{
			  BarcodeEAN codeBase = new BarcodeEAN();
			  codeBase.setCodeType(Barcode.EAN13);
			  codeBase.setCode("9780201615883");
			  BarcodeEAN codeSupplemental = new BarcodeEAN();
			  codeSupplemental.setCodeType(Barcode.SUPP5);
			  codeSupplemental.setCode(code);
			  myBarCode = new BarcodeEANSUPP(codeBase, codeSupplemental);
			}	
			
			// A type name that matches no branch leaves myBarCode null, and all the shared
			// settings below are skipped.
			if(myBarCode != null)
			{
				myBarCode.setStartStopText(showCode39StartStop);
				myBarCode.setGenerateChecksum(generateChecksum);
				myBarCode.setGuardBars(showEANGuardBars);
				if(color!=null)
				{
					// Color.decode accepts forms such as "#FF0000" or "0xFF0000". Bad text throws
					// NumberFormatException, which the catch below handles.
					barColor=Color.decode(color);
				}

				// Zero or negative sizes keep the library defaults rather than being applied.
				if(barHeight>0)
					this.setBarHeight(barHeight);
				if(barWidth>0)
					this.setBarWidth(barWidth);
				if(baseline>0)
					this.setBaseline(baseline);

				this.setShowChecksum(showChecksum);
				if(textFont != null)
					this.setFont(textFont);
				if(barMultiplier>0)
					this.setBarMultiplier(barMultiplier);
				if(textSize >0)
					this.setTextSize(textSize);
				// textAlignment must not be null, because setTextAlignment calls equalsIgnoreCase
				// on it. An exception there leaves the settings already applied in place.
				this.setTextAlignment(textAlignment);
				
			}
		}
		catch(Exception e)
		{
			// Failures are only printed. The caller gets no signal, and myBarCode holds whatever
			// was built before the failure.
			e.printStackTrace();
		}
	}
	/**
	 *Set the barcode height in points(float)
	 *@param float
	 *@return int
	 */	 
	 
	 public int setBarHeight(float barHeight)
	{

		myBarCode.setBarHeight(barHeight);
		return 0;
	}
	/**
	 *Set the barcode width in points(float)
	 *@param float
	 *@return int
	 */
	 public int setBarWidth(float barWidth)
	{
		myBarCode.setX(barWidth);
		return 0;
	}
	/**
	 *Set the barcode baseline in points(float)
	 *@param float
	 *@return int
	 */
	 public int setBaseline(float baseline)
	{
		myBarCode.setBaseline(baseline);
		return 0;
	}
	/**
	 *Set the value of the barcode checksum(boolean)
	 *@param boolean
	 *@return int
	 */
	 public int setShowChecksum(boolean showChecksum)
	{
		myBarCode.setChecksumText(showChecksum);
		return 0;
	}
	/**
	 *Set the barcodes code data(String)
	 *@param String
	 *@return int
	 */
	 public int setCode(String code)
	{
		// Returns 1 when the code was applied and 0 when a null code was ignored.
		if(code != null)
		{
			myBarCode.setCode(code);
			return 1;
		}
		return 0;
		 
	}
	/**
	 *Set the font that the barcode will use(com.lowagie.text.Font)
	 *@param com.lowagie.text.Font
	 *@return int
	 */
	 
	 public int setFont(Font myFont)
	{

		if(myFont != null)
		{
			// Besides the base font and size, this records the font color in textColor, which is
			// read back through getBarTextColor.
			BaseFont myBaseFont =myFont.getBaseFont();
			myBarCode.setFont(myBaseFont);
			textColor =myFont.color();
			myBarCode.setSize(myFont.size());
		}
		
		return 0;
	}
	/**
	 *Set the value for generating checksum for the barcode(boolean)
	 *@param boolean
	 *@return int
	 */
	 public int setGenerateChecksum(boolean generate)
	{
		myBarCode.setGenerateChecksum(generate);
		return 0;
	}
	/**
	 *Set the value for the number of lines that will be used to calculate the barcodes descender(float)
	 *@param float
	 *@return int
	 */
	 
	 public int setBarMultiplier(float mult)
	{
		myBarCode.setN(mult);
		return 0;
	}
	/**
	 *Set the size of the text font that will be used (float)
	 *@param float
	 *@return int
	 */
	 public int setTextSize(float size)
	{
		myBarCode.setSize(size);
		return 0;
	}
	/**
	 *Set the alignment of the text font that will be used (String)
	 *@param String
	 *@return int
	 */
	public int setTextAlignment(String align)
	{
		// Only "left", "center" and "right" are matched, ignoring case. Any other value leaves the
		// current alignment unchanged.
		if(align.equalsIgnoreCase("left"))
			myBarCode.setTextAlignment(Element.ALIGN_LEFT);
		else if (align.equalsIgnoreCase("center"))
			myBarCode.setTextAlignment(Element.ALIGN_CENTER);
		else if(align.equalsIgnoreCase("right"))
			myBarCode.setTextAlignment(Element.ALIGN_RIGHT);
		return 0;
	}

 	 public Rectangle getSize()
	{

		return myBarCode.getBarcodeSize();
	}
	/**
	 *Get the value of the barcode height in points(float)
	 *@return float
	 */	 
	 
	 public float getBarHeight()
	{

		return myBarCode.getBarHeight();
	}
	/**
	 *Get the value of the barcode width in points(float)
	 *@return float
	 */
	 public float getBarWidth()
	{
		return myBarCode.getX();
	}
	/**
	 *Get the value of the barcode baseline in points(float)
	 *@return float
	 */
	 public float getBaseline()
	{
		return myBarCode.getBaseline();
	}
	/**
	 *Get the barcode type in upper case(String)
	 *@return String
	 */
	 public String getCode()
	{
		// This is the type name, not the encoded data. For example, "code128_ucc" gives
		// "CODE128_UCC".
		return barType.toUpperCase();
	}
	 public int getType()
	{
		// Returns the library's numeric code type, not the name stored in barType.
		return myBarCode.getCodeType();
	}

	/**
	 *Get the font that the barcode uses(com.lowagie.text.pdf.BaseFont)
	 *@return com.lowagie.text.pdf.BaseFont
	 */
	 
	 public BaseFont getFont()
	{

		return myBarCode.getFont();
	}
	/**
	 *Get the value for the number of lines that will be used to calculate the barcodes descender(float)
	 * 
	 *@return float
	 */
	 
	 public float getBarMultiplier()
	{
		return myBarCode.getN();
	}
	/**
	 *Get the size of the text font that will be used (float)
	 *@return float
	 */
	 public float getTextSize()
	{
		return myBarCode.getSize();
	}
	/**
	 *Get the alignment of the text font that will be used
	 *@return int
	 */
	public int getTextAlignment()
	{
		return myBarCode.getTextAlignment();
	}
	/**
	 *Get the value of the barcode checksum(boolean)
	 *@return boolean
	 */
	 public boolean showChecksum()
	{
		return myBarCode.isChecksumText();
	}
	/**
	 *Get the value for generating checksum for the barcode(boolean)
	 *@return boolean
	 */
	 public boolean generateChecksum()
	{
		return myBarCode.isGenerateChecksum();
	}
	
	public boolean showEANGuardBars()
	{
		return myBarCode.isGuardBars();
	}
	
	public boolean showCode39StartStop()
	{
		return myBarCode.isStartStopText();
	}
}
