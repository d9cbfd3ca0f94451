/*
 * Fills a PDFGraphics object with lines, shapes, curves and paths, hands its myGraphics to PDFDoc,
 * then searches the uncompressed page for the drawing operators each call is expected to write.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFGraphicsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void drawingObjectReachesThePage() throws Exception
    {
        File file = tmp.newFile("graphics.pdf");
        PDFDoc doc = Pages.open(file);
        PDFGraphics graphics = new PDFGraphics();
        graphics.grDrawLine(10, 10, 100, 100, 2, "#ff0000");
        graphics.grDrawRectangle(200, 200, 50, 40, "#0000ff");
        graphics.grDrawEllipse(300, 300, 350, 330);
        graphics.grDrawArc(400, 400, 440, 440, 0, 90);
        graphics.grDrawCurveTo(10, 500, 50, 550, 100, 500);
        graphics.grDrawMoveTo(10, 600);
        graphics.grDrawCurveFromTo(50, 650, 100, 600);
        graphics.grDrawNewPath();
        graphics.grDrawMoveTo(1, 1);
        graphics.grDrawLineTo(5, 5);
        graphics.grClosePath();
        doc.addGraphics(graphics.myGraphics);
        doc.closeDoc();

        String page = Pages.content(file, 1);
        // The line's width and red stroke come after its first point and end with "S". The ellipse
        // in the box (300, 300)-(350, 330) starts at its right edge at mid-height, (350, 315). The
        // arc box 400-440 has its centre at (420, 420), so the arc starts at (440, 420).
        // curveFromTo writes "v", which takes the current point as the first control point.
        for(String op : new String[] {"10 10 m\n2 w\n100 100 l\n1 0 0 RG\nS", "200 200 50 40 re\n0 0 1 RG\nS", "350 315 m",
            "440 420 m\n440 431.05 431.05 440 420 440 c", "10 500 m\n10 500 50 550 100 500 c", "10 600 m\n50 650 100 600 v",
            "n\n1 1 m\n5 5 l\nS\nh\nS"})
            assertTrue(op, page.contains(op));
    }
}
