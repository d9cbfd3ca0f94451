import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Chunk;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFDocTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PDFText text(String content)
    {
        PDFText text = new PDFText();
        text.getText().add(new Chunk(content));
        return text;
    }

    @Test
    public void sectionsFollowTheirChapter() throws Exception
    {
        File file = tmp.newFile("chapter.pdf");
        PDFDoc doc = Pages.open(file);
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
}
