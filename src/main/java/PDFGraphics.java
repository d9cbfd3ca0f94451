/*
 * Wraps one iText Graphic and adds path operations to it using int coordinates. Most draw methods
 * stroke at once, so each call finishes its own path. grDrawMoveTo and grDrawNewPath only set up a
 * later grDrawLineTo or grDrawCurveFromTo. Only the line and rectangle methods set a stroke
 * colour, through Color.decode, and the other methods draw with whatever colour is current.
 */
import com.lowagie.text.Graphic;

import java.awt.Color;

/**
 *This class wraps the com.lowagie graphic objects
 *
 */


public class PDFGraphics
{

	public Graphic myGraphics = null;

	public PDFGraphics()
	{
		myGraphics = new Graphic();
	}

	public int grDrawLine(int x,int  y,int  a, int  b,int  w, String c)
	{
		myGraphics.moveTo(x,y);
		myGraphics.setLineWidth(w);
		myGraphics.lineTo(a,b);
		// The colour is set after lineTo but still before stroke, so it applies to this line.
		myGraphics.setColorStroke(Color.decode(c));
		myGraphics.stroke();
		return 0;
	}

	public int grDrawRectangle(int x,int y, int w, int h,String lc)
	{
		
		myGraphics.rectangle(x,y,w,h);
		myGraphics.setColorStroke(Color.decode(lc));
		myGraphics.stroke();
		return 0;
	}


	public int grDrawEllipse(int x,int y, int w, int h)
	{
		myGraphics.ellipse(x,y,w,h);
		myGraphics.stroke();
		return 0;
	}

	public int grDrawArc(int x,int y, int w, int h,int startAngle,int arcAngle)
	{
		myGraphics.arc(x,y,w,h,startAngle,arcAngle);
		myGraphics.stroke();
		return 0;
	}

	public int grDrawNewPath()
	{
		myGraphics.newPath();
		return 0;
	}


	public int grClosePath()
	{
		myGraphics.closePath();
		myGraphics.stroke();
		return 0;
	}
	
	public int grDrawCurveTo(int a, int b, int c, int d, int e,int f)
	{
		// The first control point equals the start point (a,b).
		myGraphics.moveTo(a,b);
		myGraphics.curveTo(a,b,c, d, e, f);
		myGraphics.stroke();
		return 0;
	}
	
	public int grDrawCurveFromTo(int a, int b, int c, int d)
	{
		myGraphics.curveTo(a,b,c, d);
		myGraphics.stroke();
		return 0;
	}


	public int grDrawLineTo(int a, int b)
	{
		myGraphics.lineTo(a,b);
		myGraphics.stroke();
		return 0;
	}

	public int grDrawMoveTo(int a, int b){
		myGraphics.moveTo(a,b);
		return 0;
	}
}
