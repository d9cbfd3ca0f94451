import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 *This class wraps the com.lowagie.text.Image object
 *
 */


public class PDFImage
{
	private Image myImage;
	/**
	 *Load the image from a file, a URL or a byte string, then scale and rotate it
	 *
	 */

	public int CreateImage(String filename, String URL,String inString,float Height, float Width, boolean scale, float RotationVal)
	{
		try
		{
			// The sources are tried in order: file name, then URL, then image bytes. None of the
			// three strings may be null, because equals is called on each one. If all are empty,
			// myImage is left as it was.
			if(!filename.equals("")) //filename string
			{
				myImage = Image.getInstance(filename);
			}
			else if(!URL.equals("")) //URL string
			{
				myImage = Image.getInstance(new URL(URL));
			}
			else if (!inString.equals(""))//Input String that is a byte string of an image.
			{
				// A byte string holds one byte per char, so ISO-8859-1 takes each char as its byte.
				byte[] bImageData = inString.getBytes("ISO-8859-1");

				myImage = Image.getInstance(bImageData);
				
			}
		}
		catch(BadElementException bex) {
			System.err.println(bex.getMessage());
			return 1;
		}
		catch(MalformedURLException mue) {
			System.err.println(mue.getMessage());
			return 1;
		}
		catch(IOException ioe) {
			System.err.println(ioe.getMessage());
			return 1;
		}
		// Nothing loaded now or before leaves no image to scale or rotate.
		if(myImage == null)
			return 1;

        if(scale) //scale to fit within width and height
		{
			// scaleToFit keeps the aspect ratio and is applied only when both dimensions are
			// nonzero.
			if(Height != 0 && Width != 0)
				myImage.scaleToFit(Width,Height);
		}
		else
		{
			// Without fitting, each positive dimension is set on its own, so the aspect ratio can
			// change.
			if(Height>0)
				myImage.scaleAbsoluteHeight(Height);
			if(Width>0)
				myImage.scaleAbsoluteWidth(Width);
		}
			
		if(RotationVal != 0)
			myImage.setRotation(RotationVal);
		
		return 0;
	}
	public Image getImage()
	{
				return myImage;
	}
}
