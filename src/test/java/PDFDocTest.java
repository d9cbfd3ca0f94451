/*
 * Drives PDFDoc the way a caller does and reads back what it wrote with PdfReader, or as raw file
 * text. The tests cover page size and margins, document information and headers, text in its font
 * and colour, chapters and sections, drawing operators and form fields. Most tests use Pages.open,
 * which turns compression off so content streams can be searched as text. Every test calls
 * createDoc, then setters, then openDoc, then adds content, then closeDoc before reading.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Chunk;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFDocTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Wraps a string in a PDFText with a single chunk, used as the title of a chapter or a
     * section.
     */
    private PDFText text(String content)
    {
        PDFText text = new PDFText();
        text.getText().add(new Chunk(content));
        return text;
    }

    @Test
    public void writesThePageSizeAskedFor() throws Exception
    {
        File file = tmp.newFile("letter.pdf");
        PDFDoc doc = new PDFDoc();
        doc.createDoc(file.getPath(), null, 0, 0, "PDF");
        doc.setPageSize("LETTER");
        doc.setMargins(10, 20, 30, 40);
        doc.openDoc();
        doc.docAddString("Letter page");
        doc.closeDoc();
        // 612 points is the width of a letter page, so the page size set before openDoc is kept
        // even after margins are set.
        assertEquals(612, new PdfReader(file.getPath()).getPageSize(1).width(), 0);

        PDFDoc inMemory = new PDFDoc();
        // A null path keeps the PDF in memory; it is read back through getPDFString and getBytes
        // without closing the document.
        inMemory.createDoc(null, null, 0, 0, "PDF");
        // An unknown size name still gives a page 842 points high, the height of A4.
        inMemory.setPageSize("no such size");
        inMemory.openDoc();
        inMemory.setCompress(true);
        inMemory.docAddString("A4 page");
        String pdf = inMemory.getPDFString();
        inMemory.setCompress(false);
        assertTrue(pdf.startsWith("%PDF"));
        assertEquals(842, new PdfReader(inMemory.getBytes()).getPageSize(1).height(), 0);
        // ISO-8859-1 maps each char back to exactly one byte, so the PDF string becomes the same
        // bytes PdfReader can parse. getPageContent hands back the decoded stream, so the text is
        // found even though compression was on when the string was taken.
        byte[] content = new PdfReader(pdf.getBytes("ISO-8859-1")).getPageContent(1);
        assertTrue(new String(content, "ISO-8859-1").contains("(A4 page)Tj"));
    }

    @Test
    public void documentInformationAndPages() throws Exception
    {
        File file = tmp.newFile("info.pdf");
        PDFDoc doc = new PDFDoc();
        doc.setCompress(false);
        doc.createDoc(file.getPath(), null, 0, 0, "PDF");
        // Each setter returns 0 on success; summing them lets one assertion check all six.
        assertEquals(0, doc.setDocTitle("The title") + doc.setDocAuthor("The author") + doc.setDocSubject("The subject")
            + doc.setDocKeywords("The keywords") + doc.setDocCreator("The creator") + doc.setUseDate());
        // A null title is refused with 1.
        assertEquals(1, doc.setDocTitle(null));
        // The header is set before openDoc, and page 1 carries its text.
        doc.setHeader("The header");
        doc.openDoc();
        doc.docAddString("Page one");
        // docAddPage returns 0 and starts the second page, which holds "Page two".
        assertEquals(0, doc.docAddPage());
        doc.docAddString("Page two");
        doc.closeDoc();

        PdfReader reader = new PdfReader(file.getPath());
        HashMap info = reader.getInfo();
        assertEquals("The title", info.get("Title"));
        assertEquals("The author", info.get("Author"));
        assertEquals("The subject", info.get("Subject"));
        assertEquals("The keywords", info.get("Keywords"));
        assertEquals("The creator", info.get("Creator"));
        assertTrue(info.containsKey("CreationDate"));
        assertEquals(2, reader.getNumberOfPages());
        assertTrue(Pages.content(file, 1).contains("(The header)Tj"));
        assertTrue(Pages.content(file, 2).contains("(Page two)Tj"));
    }

    @Test
    public void textsInTheirFontAndColour() throws Exception
    {
        File file = tmp.newFile("texts.pdf");
        PDFDoc doc = Pages.open(file);
        // The colour is read back without its leading '#'. Text with no font of its own is shown
        // in it as "0 1 0 rg".
        doc.setDocColor("#00ff00");
        assertEquals("00ff00", doc.getDocColor());
        PDFFont courier = new PDFFont();
        courier.createFont(null, "Courier", 10, "#0000ff", "Cp1252", false);
        // "dest" is given as the fourth argument here and the fifth for "Link" below; page 1 ends
        // up with exactly one annotation.
        doc.docAddText("Target", null, null, "dest", null, null);
        // The blue of the Courier font wins over the green document colour for this text.
        doc.docAddText("Link", courier.getFont(), null, null, "dest", null);
        doc.docAddString("A string");
        doc.docAddPhrase("A phrase", 20, null, null, null, null, null);
        doc.docAddParagraph("A paragraph", 20, 0, 0, "left", null, null, null, null, null);
        // The text is placed with a matrix at y 742, which is 842 - 100 on the default A4 page, so
        // y counts from the top edge.
        doc.docDrawText("Drawn", courier.getFont(), 100, 100, 0, 0, 0, null);
        // With a null font nothing is drawn, as the page check further down shows.
        doc.docDrawText("Not drawn", null, 0, 100, 0, 0, 0, null);
        doc.closeDoc();

        String page = Pages.content(file, 1);
        assertTrue(page.contains("0 1 0 rg\n(Target)Tj"));
        assertTrue(page.contains("/F1 10 Tf\n0 0 1 rg\n(Link)Tj"));
        assertTrue(page.contains("(A string)Tj"));
        assertTrue(page.contains("0 1 0 rg\n(A phrase)Tj"));
        assertTrue(page.contains("0 1 0 rg\n(A paragraph)Tj"));
        assertTrue(page.contains("/F1 10 Tf\n1 0 0 1 100 742 Tm\n(Drawn)Tj"));
        assertFalse(page.contains("Not drawn"));
        PdfReader reader = new PdfReader(file.getPath());
        assertEquals(1, ((PdfArray)PdfReader.getPdfObject(reader.getPageN(1).get(PdfName.ANNOTS))).size());
    }

    @Test
    public void sectionsFollowTheirChapter() throws Exception
    {
        File file = tmp.newFile("chapter.pdf");
        PDFDoc doc = Pages.open(file);
        // A section added before any chapter returns 1 and is left out. Once a chapter exists,
        // sections return 0 and follow it on the page.
        assertEquals(1, doc.docAddSection(text("Too early"), 0, false));
        assertEquals(0, doc.docAddChapter(text("Chapter One"), 1, false));
        doc.docAddParagraph("Section body", 12, 0, 0, "left", null, null, null, null, null);
        assertEquals(0, doc.docAddSection(text("Section One"), 0, false));
        assertEquals(0, doc.docAddSection(text("Section Two"), 0, false));
        doc.closeDoc();

        String page = Pages.content(file, 1);
        assertTrue(page.contains("Chapter One)Tj"));
        assertTrue(page.contains("Section One)Tj"));
        assertTrue(page.contains("Section Two)Tj"));
    }

    @Test
    public void drawingReachesThePage() throws Exception
    {
        File file = tmp.newFile("drawing.pdf");
        PDFDoc doc = Pages.open(file);
        doc.docSetLineWidth(2);
        doc.docSetGrayStroke(0.5f);
        doc.docSetGrayFill(0.25f);
        doc.docLine(10, 10, 100, 100);
        doc.docSetRGBColorStrokeF(1, 0, 0);
        doc.docSetRGBColorFillF(0, 1, 0);
        doc.docMoveTo(50, 50);
        doc.docLineTo(60, 70);
        doc.docSetCMYKColorStrokeF(0, 0, 0, 1);
        doc.docSetCMYKColorFillF(1, 0, 0, 0);
        doc.docRect(200, 200, 50, 40);
        doc.docCircle(300, 300, 20);
        doc.docArc(400, 400, 20, 0, 90);
        doc.docClosePathFillStroke();
        doc.docCurveTo(10, 500, 50, 550, 100, 500);
        doc.closeDoc();

        String page = Pages.content(file, 1);
        // The circle of radius 20 around (300, 300) starts at "320 300 m". The arc starts at (420,
        // 400), and its first control point lies 11.05 up, about 0.5523 of the radius 20. A curve
        // with no current point is expected to start with a move to its first control point.
        for(String op : new String[] {"2 w", "0.5 G", "0.25 g", "10 10 m\n100 100 l\nS", "1 0 0 RG", "0 1 0 rg", "50 50 m\n60 70 l",
            "0 0 0 1 K", "1 0 0 0 k", "200 200 50 40 re", "320 300 m", "420 400 m\n420 411.05 411.05 420 400 420 c", "b\nS",
            "10 500 m\n10 500 50 550 100 500 c"})
            assertTrue(op, page.contains(op));
    }

    @Test
    public void formFieldsByName() throws Exception
    {
        File file = tmp.newFile("form.pdf");
        PDFDoc doc = Pages.open(file);
        // A text field without a font returns 1, and no "/T(nofont)" entry appears in the file.
        assertEquals(1, doc.addTextField("nofont", "", null, 10, 10, 100, 30));
        PDFFont helvetica = new PDFFont();
        helvetica.createFont(null, "Helvetica", 10, "#000000", "Cp1252", false);
        com.lowagie.text.Font font = helvetica.getFont();
        String[][] pairs = {{"a", "A"}, {"b", "B"}};
        // All of these calls must return 0 for the sum to be 0. The two radio buttons share the
        // name "radio" and are joined by addRadGroup after both exist.
        assertEquals(0, doc.addTextField("text", "v", font, 10, 700, 100, 720)
            + doc.addPasswordField("password", "", font, 10, 670, 100, 690)
            + doc.addTextAreaField("area", "", font, 10, 600, 100, 660)
            + doc.addCheckBoxField("check", "on", true, 10, 570, 30, 590)
            + doc.addComboBoxField("combo", new String[] {"a", "b"}, "a", false, font, 10, 540, 100, 560)
            + doc.addComboBoxField("combo2", pairs, "a", true, font, 10, 510, 100, 530)
            + doc.addSelectListField("select", new String[] {"a", "b"}, "a", false, font, 10, 450, 100, 500)
            + doc.addSelectListField("select2", pairs, "a", font, 10, 400, 100, 440)
            + doc.addHidenField("hidden", "h")
            + doc.addSubmitButton("submit", "Send", "s", "http://localhost/post", font, 10, 370, 100, 390)
            + doc.addRstButton("reset", "Reset", "r", font, 10, 340, 100, 360)
            + doc.addRadButton("radio", "one", 10, 310, 30, 330)
            + doc.addRadButton("radio", "two", 40, 310, 60, 330)
            + doc.addRadGroup("radio"));
        doc.docAddString("A form");
        doc.closeDoc();

        // The whole file is searched as Latin-1 text for each field's "/T(name)" entry.
        String pdf = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        for(String name : new String[] {"text", "password", "area", "check", "combo", "combo2", "select", "select2", "hidden",
            "submit", "reset", "radio"})
            assertTrue(name, pdf.contains("/T(" + name + ")"));
        assertFalse(pdf.contains("/T(nofont)"));
    }
}
