/*
 * Tests PDFBarCode against PDFDoc, one barcode type name at a time. The first test maps each name
 * to its Barcode constant, places every kind on one uncompressed page and counts the image draws
 * there. The second test checks that the two add-on types also print a 13-digit base. Each test
 * opens its own document through Pages and must close it before reading the file back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.Barcode;
import com.lowagie.text.pdf.Barcode39;
import com.lowagie.text.pdf.BarcodeEANSUPP;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFBarCodeTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a barcode from only a type name and a code. The colour is "#000000", the alignment is
     * "left", and every other argument is zero, false or null.
     */
    private PDFBarCode barcode(String type, String code)
    {
        PDFBarCode bar = new PDFBarCode();
        bar.createBarCode(null, type, "#000000", code, 0, false, false, false, 0, 0, 0, false, null, 0, 0, "left");
        return bar;
    }

    @Test
    public void eachTypeGivesItsBarcodeOnThePage() throws Exception
    {
        File file = tmp.newFile("barcodes.pdf");
        PDFDoc doc = Pages.open(file);
        String[][] types = {{"code128", "12345"}, {"code128_UCC", "(01)12345678901231"}, {"code128_RAW", "hef"},
            {"EAN13", "9780201615883"}, {"EAN8", "12345670"}, {"POSTNET", "12345"}, {"PLANET", "12345"}};
        int[] codeTypes = {Barcode.CODE128, Barcode.CODE128_UCC, Barcode.CODE128_RAW, Barcode.EAN13, Barcode.EAN8, Barcode.POSTNET,
            Barcode.PLANET};
        for(int i = 0; i < types.length; i++)
        {
            PDFBarCode bar = barcode(types[i][0], types[i][1]);
            // The type name is the failure message, so a failing assertion names the barcode type
            // it came from.
            assertEquals(types[i][0], codeTypes[i], bar.getType());
            assertEquals(0, doc.docAddBarCode(bar, "left", false, -1, -1, 0, 0));
        }
        // These four types are only checked for a return of 0 from docAddBarCode, not against a
        // type constant.
        String[][] others = {{"code39", "ABC123"}, {"code39_ex", "abc"}, {"SUPP2", "12"}, {"SUPP5", "12345"}};
        for(int i = 0; i < others.length; i++)
            assertEquals(0, doc.docAddBarCode(barcode(others[i][0], others[i][1]), "left", false, -1, -1, 0, 0));
        assertTrue(barcode("code39_ex", "abc").getBarcode().isExtended());
        assertTrue(barcode("code39", "ABC").getBarcode() instanceof Barcode39);
        assertTrue(barcode("SUPP5", "12345").getBarcode() instanceof BarcodeEANSUPP);
        // A type name the code does not know leaves getBarcode null rather than throwing.
        assertNull(barcode("no such type", "1").getBarcode());
        // addBarcode places the barcode at a point on the page instead of in the text flow.
        assertEquals(0, doc.addBarcode(barcode("code128", "999"), 100, 100));
        doc.closeDoc();

        // Counts the " Do" image-drawing operators on page 1 by splitting on them; the barcodes
        // that are built but never added do not count.
        assertEquals(14, Pages.content(file, 1).split(" Do").length);
    }

    @Test
    public void supplementalCodesStandOnAnEAN13Base() throws Exception
    {
        String[][] types = {{"SUPP2", "12"}, {"SUPP5", "12345"}};
        for(int i = 0; i < types.length; i++)
        {
            File file = tmp.newFile(types[i][0] + ".pdf");
            PDFDoc doc = Pages.open(file);
            assertEquals(0, doc.docAddBarCode(barcode(types[i][0], types[i][1]), "left", false, -1, -1, 0, 0));
            doc.closeDoc();
            // Each digit of the 13-digit base and of the add-on is shown on its own.
            String pdf = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
            // For SUPP2 with "12" this expects 13 + 2 = 15 pieces of text ending in ")Tj", and for
            // SUPP5 with "12345" it expects 18.
            assertEquals(types[i][0], 13 + types[i][1].length(), pdf.split("\\)Tj").length - 1);
        }
    }
}
