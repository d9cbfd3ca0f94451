/*
 * Wraps an iText Document so callers can build a PDF, or an RTF file, through calls that mostly
 * return an int, where 0 means done and 1 means failed. Both writers send their bytes to one
 * in-memory buffer, which getPDFString, getBytes or closeDoc hand out or save to disk. The
 * expected order is: the constructor, then page and metadata setters, createDoc to attach a
 * writer, openDoc to fetch the direct canvas, the content calls, and finally one closing call. A
 * shared default font and colour are used whenever a call passes no font, and a shared Graphic
 * collects drawing paths. Positions given from the top of the page are turned into PDF
 * bottom-based ones by getConventionalTop.
 */
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Graphic;
import com.lowagie.text.Header;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Section;
import com.lowagie.text.Table;
import com.lowagie.text.Watermark;
import com.lowagie.text.pdf.Barcode;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfAcroForm;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfFormField;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.rtf.RtfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * One instance builds one document. Its fields hold the state that the separate calls share, so
 * those calls only work in sequence on the same object.
 */
public class PDFDoc
{

    /**
     * The single iText document that every content call adds to. Which writer is listening to it
     * depends on createDoc.
     */
    Document myDocument=null;
    Header myHeader=null;
    /**
     * The paragraph most recently built by docAddParagraph. docAddSection puts this paragraph into
     * each new section.
     */
    Paragraph myParagraph=null;
    Section mySection=null;
    /**
     * The chapter last created by docAddChapter. docAddSection needs it, so a chapter must come
     * before its sections.
     */
    Chapter myChapter=null;
    /**
     * One Graphic shared by every drawing call. Line width, colours and path operators set through
     * the doc* graphics methods build up on this one object.
     */
    Graphic myGraphics=null;
    /**
     * The default font, used whenever a call passes no font. Its colour is the document colour
     * read by getDocColor.
     */
    Font mygFont=null;
    /**
     * Receives all output of the PDF or RTF writer. Nothing reaches a file until closeDoc copies
     * this buffer out.
     */
    ByteArrayOutputStream bos=null;
    String strFileName=null;
    /**
     * Form support comes from the PDF writer. It stays null in RTF mode, so every form-field
     * method returns 1 there.
     */
    PdfAcroForm acroForm=null;
    /**
     * Maps each radio group name to its group field, so later buttons with the same name join the
     * same group.
     */
    Hashtable htRg=null;
    /**
     * The PDF direct canvas. It is set only by openDoc, and only in PDF mode.
     */
    PdfContentByte cb=null;
    PdfWriter pdfwriter = null;
    RtfWriter rtfwriter = null;
    PdfCopy copyWriter = null;
    /**
     * Copies of the metadata strings, kept so the getDoc* getters can return them.
     */
    String author=null,title=null,subject=null,keywords=null;
    String creator=null;
    /**
     * True once createDoc has chosen RTF output. It decides the watermark step, whether openDoc
     * fetches cb, and what getDocFormat returns.
     */
    boolean bRtf=false;

    /**
     * Builds the document with no writer attached yet. createDoc must attach one before openDoc.
     */
    public PDFDoc()
    {
        myDocument=new Document();
        myGraphics=new Graphic();
        mygFont=new Font();
        bos=new ByteArrayOutputStream();
        htRg=new Hashtable();
        bRtf=false;
    }

    public Document getDocument()
    {

        return myDocument;
    }

    /**
     * A null font leaves the current default unchanged. The method always returns 0.
     */
    public int setFont(Font gf) throws Exception {
        if(gf!=null)
            mygFont=gf;
        return 0;
    }

    //paramter here should start with a hex presentation #
    public int setDocColor(String sDocColor)
    {
        // A null or blank value keeps any colour already set, and sets black only if the font has
        // none. Any other value goes to Color.decode, which throws NumberFormatException on text
        // it cannot parse.
        if(sDocColor==null||sDocColor.trim().equals(""))
        {
            if(mygFont.color()==null)
                mygFont.setColor(Color.black);
        }
        else
        {
            mygFont.setColor(Color.decode(sDocColor));
        }
        return 0;
    }

    //get the hex presentation of the color of the doc;
    public String getDocColor()
    {
        Color gColor=null;
        if(mygFont!=null)
            gColor=mygFont.color();
        String docColor=null;
        if(gColor!=null)
            docColor=toHexStr(gColor);
        return docColor;
    }

    /**
     * Each channel from 0 to 255 becomes one or two hex digits, so a single leading zero is enough
     * to pad it to two. For example, Color(10,255,0) gives "a","ff","0", which become
     * "0a","ff","00", so the result is "0aff00".
     */
    public String toHexStr(Color c){
        String r=Integer.toHexString(c.getRed());
        String g=Integer.toHexString(c.getGreen());
        String b=Integer.toHexString(c.getBlue());
        if(r.length()!=2)
            r="0"+r;
        if( g.length()!=2)
            g="0"+g;
        if(b.length()!=2)
            b="0"+b;
        return r+g+b;
    }

    /**
     * Returns 0 once a writer is attached, or 1 if the writer cannot be created. A
     * case-insensitive "RTF" picks RTF output; any other value, including null, picks PDF.
     */
    public int createDoc( String strDocname,String waterMarkPath,float ifPosition,float ifScaledPercent,String sRtf)
    {
        try{

            // Makes sure the default font has a colour. Later calls such as docAddText(PDFText)
            // build "#" plus this colour and decode it.
            if(mygFont.color()==null)
                mygFont.setColor(Color.black);
            if(strDocname!=null)
            {
                strFileName=strDocname;
            }
            if(sRtf!=null&&sRtf.equalsIgnoreCase("RTF"))
            {
                rtfwriter=RtfWriter.getInstance(myDocument, bos);
                acroForm=null;
                bRtf=true;
            }
            else
            {
                pdfwriter= PdfWriter.getInstance(myDocument,bos);
                acroForm=pdfwriter.getAcroForm();

            }
            // A watermark is added only in PDF mode. docAddWatermark prints its own failure, so
            // this method's result reflects only whether the writer was created.
            if(bRtf==false&&waterMarkPath!=null)
                this.docAddWatermark(waterMarkPath,ifPosition,ifScaledPercent);
            return 0;

        }catch(DocumentException be){System.err.println(be.getMessage());

        return 1;}

    }

    /**
     * Closes the document first so the writer flushes every page into bos. After this call no more
     * content can be added.
     */
    public String getPDFString()
    {
        myDocument.close();

        // Each byte of the output becomes one char (ISO-8859-1), so the string holds the binary
        // PDF as it is.
        return bos.toString(java.nio.charset.StandardCharsets.ISO_8859_1);

    }
    public void openDoc()
    {
        myDocument.open(); // open the document
        // cb is taken from pdfwriter, so openDoc must run after createDoc and before any method
        // that draws on cb. In RTF mode there is no PDF writer and cb stays unset.
        if(!bRtf)
            cb = pdfwriter.getDirectContent();
    }

    /**
     * Closes the document, then copies the whole buffer to strFileName when a name was given to
     * createDoc. Any failure is printed, not returned. bos still holds the bytes afterwards, so
     * getBytes can still read them.
     */
    public void closeDoc()
    {
        try{
            myDocument.close();
            if(strFileName!=null)
            {
                try(FileOutputStream out = new FileOutputStream(strFileName))
                {
                    bos.writeTo(out);
                }
            }
        }catch(Exception de){de.printStackTrace();}
    }

    /**
     * Returns the bytes currently on the direct canvas decoded as UTF-8, or null if decoding
     * fails. It needs openDoc to have set cb.
     */
    public String pdfToString()
    {
        try{


            byte[] arrBuf=cb.toPdf(null);
            return new String(arrBuf,"UTF8");
        }catch(UnsupportedEncodingException ue)
        {
            ue.printStackTrace();
        }
        return null;
    }

    public int setPageSize(Rectangle r)
    {
        myDocument.setPageSize(r);
        return 0;
    }

    /**
     * Matches the name without regard to case. Both "TABLOID" and "_11X17" give the same size, and
     * any unknown name falls back to A4. A null name throws NullPointerException.
     */
    public int setPageSize(String str)
    {
        Rectangle r=PageSize.A4;
        if(str.equalsIgnoreCase("LETTER")) r= PageSize.LETTER;
        else if(str.equalsIgnoreCase("NOTE")) r=PageSize.NOTE;
        else if(str.equalsIgnoreCase("LEGAL")) r=PageSize.LEGAL;
        else if(str.equalsIgnoreCase("A0")) r= PageSize.A0;
        else if(str.equalsIgnoreCase("A1")) r=PageSize.A1;
        else if(str.equalsIgnoreCase("A2")) r= PageSize.A2;
        else if(str.equalsIgnoreCase("A3")) r=PageSize.A3;
        else if(str.equalsIgnoreCase("A4")) r=PageSize.A4;
        else if(str.equalsIgnoreCase("A5")) r= PageSize.A5;
        else if(str.equalsIgnoreCase("A6")) r=PageSize.A6;
        else if(str.equalsIgnoreCase("A7")) r= PageSize.A7;
        else if(str.equalsIgnoreCase("A8")) r=PageSize.A8;
        else if(str.equalsIgnoreCase("A9")) r= PageSize.A9;
        else if(str.equalsIgnoreCase("A10")) r=PageSize.A10;
        else if(str.equalsIgnoreCase("B0")) r= PageSize.B0;
        else if(str.equalsIgnoreCase("B1")) r=PageSize.B1;
        else if(str.equalsIgnoreCase("B2")) r= PageSize.B2;
        else if(str.equalsIgnoreCase("B3")) r=PageSize.B3;
        else if(str.equalsIgnoreCase("B4")) r= PageSize.B4;
        else if(str.equalsIgnoreCase("B5")) r=PageSize.B5;
        else if(str.equalsIgnoreCase("ARCH_E")) r= PageSize.ARCH_E;
        else if(str.equalsIgnoreCase("ARCH_D")) r=PageSize.ARCH_D;
        else if(str.equalsIgnoreCase("ARCH_C")) r= PageSize.ARCH_C;
        else if(str.equalsIgnoreCase("ARCH_B")) r=PageSize.ARCH_B;
        else if(str.equalsIgnoreCase("ARCH_A")) r= PageSize.ARCH_A;
        else if(str.equalsIgnoreCase("FLSA")) r=PageSize.FLSA;
        else if(str.equalsIgnoreCase("FLSE")) r= PageSize.FLSE;
        else if(str.equalsIgnoreCase("HALFLETTER")) r=PageSize.HALFLETTER;
        else if(str.equalsIgnoreCase("_11X17")) r= PageSize._11X17;
        else if(str.equalsIgnoreCase("TABLOID")) r= PageSize._11X17;
        else if(str.equalsIgnoreCase("LEDGER")) r=PageSize.LEDGER;
        myDocument.setPageSize(r);
        return 0;
    }

    public int setMargins( float left , float right , float top , float bottom )
    {
        myDocument.setMargins( left , right , top , bottom );
        return 0;
    }

    /**
     * The phrase is installed as the page header. The false argument tells iText not to append a
     * page number.
     */
    public int setHeader(String header) {
        HeaderFooter footer=new HeaderFooter(new Phrase(header),false);
        myDocument.setHeader(footer);
        return 0;
    }

    public int setUseDate()
    {
        try
        {
            myDocument.addCreationDate();
        }
        catch(Exception de)
        {
            return 1;
        }
        return 0;
    }

    /**
     * Document.compress is static, so this setting affects every document in the JVM, not just
     * this one.
     */
    public int setCompress(boolean state)
    {
        Document.compress=state;
        return 0;
    }

    /**
     * Returns 1 for null, or when the document refuses the title. The local copy is stored before
     * that check, so getDocTitle may return a title the document did not accept. The same pattern
     * holds for the subject, author, keywords and creator setters below.
     */
    public int setDocTitle(String strTitle)
    {
        if(strTitle!=null)
        {
            title=strTitle;
            if(myDocument.addTitle(strTitle))
                return 0;
            return 1;
        }
        else
            return 1;
    }

    public int setDocSubject(String strSubject)
    {
        if(strSubject!=null)
        {
            subject=strSubject;
            if(myDocument.addSubject(strSubject))
                return 0;
            return 1;
        }
        else
            return 1;
    }

    public int setDocAuthor(String strAuthor)
    {
        if(strAuthor!=null)
        {
            author=strAuthor;
            if(myDocument.addAuthor(strAuthor))
                return 0;
            return 1;
        }
        else
            return 1;
    }

    public int setDocKeywords(String strKeywords)
    {
        if(strKeywords!=null)
        {
            keywords=strKeywords;
            if(myDocument.addKeywords(strKeywords))
                return 0;
            return 1;
        }
        else
            return 1;
    }

    public int setDocCreator(String strCreator)
    {
        if(strCreator!=null)
        {
            creator=strCreator;
            if(myDocument.addCreator(strCreator))
                return 0;
            return 1;
        }
        else
            return 1;
    }

    public String getDocCreator()
    {
        return creator;
    }

    public String getDocAuthor()
    {
        return author;
    }

    public String getDocTitle()
    {
        return title;
    }

    public String getDocKeywords()
    {
        return keywords;
    }

    public String getDocSubject()
    {
        return subject;
    }

    public int setDocCreationDate()
    {
        if(myDocument.addCreationDate())
            return 0;
        else
            return 1;
    }

    //Get the margins of the whole doc;
    public float[] getDocMargins()
    {
        // Margins are returned in the order left, right, top, bottom.
        float[] fa=new float[4];
        fa[0]=myDocument.leftMargin();
        fa[1]=myDocument.rightMargin();
        fa[2]=myDocument.topMargin();
        fa[3]=myDocument.bottomMargin();
        return fa;
    }

    /**
     * Returns the page width and height, truncated to whole units, or null when the document has
     * no page size.
     */
    public int[] getDocSize()
    {
        int[] na=new int[2];
        Rectangle rec=myDocument.getPageSize();
        if(rec!=null)
        {
            na[0]=(int)rec.width();
            na[1]=(int)rec.height();
            return na;
        }
        else
            return null;
    }

    //Get the format of the doc
    public String getDocFormat()
    {
        if(bRtf)
            return "RTF";
        else
            return "PDF";
    }


    //get the different headers of the doc;
    //The return parameters come from an array;
    //[0] is Creator of the doc; [1] is the Author of the doc;
    //[2] is the Title of the doc; [3] is the Subject of the doc;
    //[4] is the Keywords of the doc;
    public String[] getDocHeaders()
    {
        String[] sa={this.getDocCreator(),this.getDocAuthor(),this.getDocTitle(),this.getDocSubject(),this.getDocKeywords()};
        return sa;

    }

    public String getDocHeader(String strHeading)
    {
        return strHeading;
    }

    public int getDocPageNumber()
    {
        return myDocument.getPageNumber();
    }
    /**
     * Passes the number straight to setPageCount on the document. The result is always 0.
     */
    public int setDocPageNumber(int nPageNo)
    {
        myDocument.setPageCount(nPageNo);
        return 0;
    }

    /**
     * The font is the one passed in, else the default. For links, a non-empty anchor name wins.
     * Otherwise a local reference alone makes an internal jump, and a local reference together
     * with a non-empty remote reference jumps to that named destination in the remote file. A
     * remote reference without a local one adds no link.
     */
    public int docAddText(String str,Font gf,String strAnchorName,String strLocalDestination,String strLocalReference,String strRemoteReference)
    {
        try{
            Font font=null;
            if(gf!=null)
                font=gf;
            else
            if(mygFont!=null)
                font=mygFont;
            Chunk ch=new Chunk(str);
            ch.setFont(font);

            if(strAnchorName!=null&&strAnchorName.length()>0)
                ch.setAnchor(strAnchorName);
            else
            if(strLocalReference!=null&&(strRemoteReference==null||strRemoteReference.length()<=0))
            {
                ch.setLocalGoto(strLocalReference);
            }
            else
            if(strLocalReference!=null&&(strRemoteReference!=null&&strRemoteReference.length()>0))
            {
                ch.setRemoteGoto(strRemoteReference,strLocalReference);
            }
            // A destination name is set independently of the link choice above, so the same chunk
            // can be both a link and a jump target.
            if(strLocalDestination!=null)
                ch.setLocalDestination(strLocalDestination);
            myDocument.add(new Phrase(ch));
            return 0;
        }catch(Exception de)
        {
            de.printStackTrace();
        }
        return 1;
    }


    /**
     * Uses the passed font, else the default font, else the library's plain phrase. The fixed
     * leading is applied whatever its value.
     */
    public int docAddPhrase(String strPhrase,float fFixedLeading,Font gf,String strAnchor,String strReference,String strLocalReference,String strRemoteReference)
    {
        try{
            Font font1=null;
            if(gf!=null)
                font1=gf;
            else
            if(mygFont!=null)
                font1=mygFont;
            Phrase ppr=null;
            if(font1!=null)
                ppr=new Phrase(strPhrase,font1);
            else
                ppr=new Phrase(strPhrase);
            ppr.setLeading(fFixedLeading);

            myDocument.add(ppr);
            return 0;
        }catch(Exception de)
        {
            de.printStackTrace();
        }
        return 1;
    }


    /**
     * The paragraph is kept in myParagraph as well as added to the document, because docAddSection
     * reuses it.
     */
    public int docAddParagraph(String strText,float fLeading,float fInRight,float fInLeft,String strAlignment,Font gf,String strAnchor,String strLocalDestination,String strLinkLocal,String strLinkRemote)
    {
        try{
            Font font=null;
            if(gf!=null)
                font=gf;
            else
            if(mygFont!=null)
                font=mygFont;
            if(font!=null)
                myParagraph=new Paragraph(fLeading,strText,font);
            else
                myParagraph=new Paragraph(fLeading,strText);
            if(strAlignment!="")
                myParagraph.setAlignment(strAlignment);
            // Indents are applied only when positive, so 0 or a negative value leaves the
            // paragraph's default.
            if(fInLeft>0)
                myParagraph.setIndentationLeft(fInLeft);
            if(fInRight>0)
                myParagraph.setIndentationRight(fInRight);

            myDocument.add(myParagraph);
            return 0;
        }catch(Exception de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    //Draw the text on the canvas area which is located by fXpos, fYpos
    public int docDrawText(String strText,Font gf,float fYpos,float fXpos,float fAlignment,float fDirection,float fLeading,String strReserved)
    {

        try{
            float fontSize=0;
            BaseFont bf=null;
            Font font=gf;
            if(font==null)
                font=mygFont;
            if(font!=null)
            {
                // If the font has no base font, Helvetica in CP1252, not embedded, is used
                // instead. If its size is zero or less, Font.DEFAULTSIZE is used.
                bf=font.getBaseFont();
                fontSize=font.size();
                if(bf==null)
                {
                    bf =BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
                }
                if(fontSize<=0)
                    fontSize=Font.DEFAULTSIZE;
            }
            // The leading is set on the canvas even when the text is not drawn below.
            if(fLeading>0)//set leading here
                cb.setLeading(fLeading);
            // Text is drawn only when both coordinates are positive, so a 0 or negative value
            // silently draws nothing and still returns 0.
            if(fXpos>0&&fYpos>0)
            {
                fYpos=getConventionalTop(fYpos);
                cb.beginText();
                cb.setFontAndSize(bf,fontSize);
                cb.setTextMatrix(fXpos,fYpos);
                cb.showText(strText);
                cb.endText();
            }
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return 1;

    }

    /**
     * Builds the section title from the PDFText against cb, nests the section one level under
     * myChapter, and puts the last paragraph from docAddParagraph inside it. A true nSec sets
     * number depth 0, which shows no number; false shows one level.
     */
    public int docAddSection(PDFText pdfText,float indent,boolean nSec)
    {
        try{
            Phrase gSecText=pdfText.getNestedText(cb);
            //add Section
            mySection=myChapter.addSection(new Paragraph(gSecText),1);
            if(indent!=0)
                mySection.setIndentation(indent);
            mySection.add(myParagraph);
            //Set Section para here;
            if(nSec)
                mySection.setNumberDepth(0);
            else
                mySection.setNumberDepth(1);
            // The chapter is already in the document, so the section is added on its own.
            myDocument.add(mySection);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Replaces myChapter with the new chapter, so any sections added afterwards belong to it. A
     * true nSec hides the chapter number; false shows one level.
     */
    public int docAddChapter(PDFText pdfText,int nChapterNo,boolean nSec)
    {
        try{
            Phrase gChapText=pdfText.getNestedText(cb);
            myChapter=new Chapter(new Paragraph(gChapText),nChapterNo);
            if(nSec)
                myChapter.setNumberDepth(0);
            else
                myChapter.setNumberDepth(1);
            // The chapter is added to the document at once; docAddSection adds each of its
            // sections after it.
            myDocument.add(myChapter);//add chapter
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * "Letter" gives a lettered list. "Number", a null style or any other value gives a numbered
     * list. Every list uses a symbol indent of 10, and each string becomes one item.
     */
    public int docAddList(String[] sList,String strStyle,Font gf,String sSymboIndent,String sIndenteList,String sAlignment,String sListSymbol)
    {
        try{
            if(strStyle==null)
                strStyle="Number";
            List gList;
            if(strStyle.equalsIgnoreCase("Number"))
                gList=new List(true,10);
            else
            if(strStyle.equalsIgnoreCase("Letter"))
                gList=new List(false,true,10);
            else
                gList=new List(true,10);
            for(int s=0;s<sList.length;s++)
                gList.add(new ListItem(sList[s]));
            myDocument.add(gList);
            return 0;
        }catch(DocumentException de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    /**
     * The position is taken as given, in bottom-based PDF units, unlike the PDFImage overload,
     * which measures y from the top.
     */
    public int docAddImage(String strImgPath,float fXpos,float fYpos)
    {
        try{

            Image im=Image.getInstance(strImgPath);
            im.setAbsolutePosition(fXpos, fYpos);

            myDocument.add(im);
            return 0;
        }catch(MalformedURLException me)
        {
            me.printStackTrace();
        }

        catch(DocumentException de)
        {
            de.printStackTrace();
        }catch(IOException ie)
        {
            ie.printStackTrace();
        }
        return 1;
    }

    /**
     * Adds the image as a watermark at the given position and scale. Any failure is printed, and
     * the method returns 1.
     */
    public int docAddWatermark(String strImgPath,float ifPosition,float ifScaledPercent)
    {
        try{
            Image imWM=Image.getInstance(strImgPath);

            Watermark wmWatermard=new Watermark(imWM,ifPosition,ifScaledPercent);
            myDocument.add(wmWatermard);
            return 0;
        }catch(Exception de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    /**
     * Returns 1 both when the document reports that no new page was started and when an error is
     * thrown.
     */
    public int docAddPage()
    {
        boolean nSuccess;//Success of the new page;

        try{
            nSuccess=myDocument.newPage();
            if(nSuccess)
                return 0;
            else
                return 1;

        }catch(Exception de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    public int getElement()
    {
        return 0;
    }

    public int getElementType()
    {
        return 0;
    }

    public String getElementCount()
    {
        return null;
    }

    /**
     * Sets the width for every later stroke made through myGraphics.
     */
    public int docSetLineWidth(float fLineWidth)
    {
        myGraphics.setLineWidth(fLineWidth);
        return 0;
    }

    /**
     * Moves to the first point, strokes to the second, and adds the shared Graphic to the
     * document. Operators set earlier on myGraphics travel with it.
     */
    public int docLine(float fMoveTo_x, float yMoveTo_y,float fLineTo_x,float fLineTo_y)
    {
        try{

            myGraphics.moveTo(fMoveTo_x, yMoveTo_y);
            myGraphics.lineTo(fLineTo_x, fLineTo_y);
            myGraphics.stroke();//Stroke the line;
            myDocument.add(myGraphics);
            return 0;
        }catch(DocumentException de){de.printStackTrace();}
        return 1;
    }

    /**
     * Draws from wherever the current path point is, such as a point set by docMoveTo or the end
     * of the previous line.
     */
    public int docLineTo(float fLineTo_x,float fLineTo_y)
    {
        try{

            myGraphics.lineTo(fLineTo_x, fLineTo_y);
            myGraphics.stroke();//Stroke the line;
            myDocument.add(myGraphics);
            return 0;
        }catch(DocumentException de){de.printStackTrace();}
        return 1;
    }

    public int docRect(float fXpos,float fYpos,float fWidth , float fHeight )
    {
        try{

            myGraphics.rectangle(fXpos,fYpos,fWidth,fHeight);
            myGraphics.stroke();//Stroke the line;
            myDocument.add(myGraphics);
            return 0;
        }catch(DocumentException de){de.printStackTrace();}
        return 1;
    }

    /**
     * Only moves the current point and adds nothing to the document. A following docLineTo draws
     * from here.
     */
    public int docMoveTo(float fMoveTo_x, float yMoveTo_y)
    {
        myGraphics.moveTo(fMoveTo_x, yMoveTo_y);
        return 0;
    }


    public int addGraphics(Graphic gg)
        throws Exception
    {

        myDocument.add(gg);
        return 0;
    }

    public int addTable(Table table)
        throws Exception
    {

        myDocument.add(table);
        return 0;
    }

    /**
     * Builds the barcode image on cb, so openDoc must have run first. y is measured from the top.
     * The image is placed on the direct canvas and also added to the document. A null barcode adds
     * nothing and still returns 0.
     */
    public int addBarcode(PDFBarCode gBarcode,float x,float y)
    throws Exception
    {
        Barcode barCode=gBarcode.getBarcode();
        if(barCode != null)
        {
            Image bcImage=barCode.createImageWithBarcode(cb,gBarcode.getBarcodeColor(), gBarcode.getBarTextColor());


            bcImage.setAbsolutePosition(x,getConventionalTop(y));
            pdfwriter.getDirectContent().addImage(bcImage);
            myDocument.add(bcImage);
        }
         return 0;
    }

    /**
     * The curve starts at point 1, which is also passed as its first control point. Point 2 is the
     * second control point and point 3 is the end.
     */
    public int docCurveTo(float fPoint_x1,float fPoint_y1,float fPoint_x2,float fPoint_y2,float fPoint_x3,float fPoint_y3)
    {
        try{
            myGraphics.moveTo(fPoint_x1, fPoint_y1);
            myGraphics.curveTo(fPoint_x1, fPoint_y1,fPoint_x2,fPoint_y2,fPoint_x3,fPoint_y3);
            myGraphics.stroke();//Stroke the line;
            myDocument.add(myGraphics);
        }catch(DocumentException de){de.printStackTrace(); return 1;}
        return 0;
    }

    public int docCircle(float fXpos,float fYpos,float fR)
    {
        try{
            myGraphics.circle(fXpos,fYpos,fR);
            myGraphics.stroke();//Stroke the circle;
            myDocument.add(myGraphics);
        }catch(DocumentException de){de.printStackTrace(); return 1;}
        return 0;
    }

    /**
     * Turns a centre and radius into the bounding box that arc expects. For example, centre
     * (100,200) with radius 50 gives the corners (50,150) and (150,250). The angles are passed
     * through unchanged.
     */
    public int docArc(float fCirPos_x,float fCirPos_y,float fCirR,float fBeginAngle,float fExteddAngle)
    {
        try
        {
            float x1=fCirPos_x-fCirR;
            float y1=fCirPos_y-fCirR;
            float x2=x1+2*fCirR;
            float y2=y1+2*fCirR;
            myGraphics.arc(x1, y1, x2, y2, fBeginAngle, fExteddAngle);
            myGraphics.stroke();//Stroke the arc;
            myDocument.add(myGraphics);
        }catch(DocumentException de){de.printStackTrace(); return 1;}
        return 0;
    }

    /**
     * Closes, fills and strokes the path on myGraphics but does not add it to the document. It
     * appears only with the next call that adds the Graphic.
     */
    public int docClosePathFillStroke()
    {
        myGraphics.closePathFillStroke();
        myGraphics.stroke();//Stroke the line;
        return 0;
    }

    /**
     * Fill and stroke colour setters only change the shared Graphic state. They take effect on
     * later shapes.
     */
    public int docSetGrayFill(float fGrayFill)
    {
        myGraphics.setGrayFill(fGrayFill);
        return 0;
    }

    public int docSetGrayStroke(float fGrayStroke)
    {
        myGraphics.setGrayStroke(fGrayStroke);
        return 0;
    }

    public int docSetRGBColorFillF(float fRedFill,float fGreenFill,float fBlueFill)
    {
        myGraphics.setRGBColorFillF(fRedFill, fGreenFill, fBlueFill);
        return 0;
    }

    public int docSetRGBColorStrokeF(float fRedStroke,float fGreenStroke,float fBlueStroke)
    {
        myGraphics.setRGBColorStrokeF(fRedStroke, fGreenStroke, fBlueStroke);
        return 0;
    }


    public int docSetCMYKColorFillF(float fCyanFill,float fMagentaFill,float fYellowFill,float fBlackFill)
    {
        myGraphics.setCMYKColorFillF(fCyanFill, fMagentaFill, fYellowFill, fBlackFill);
        return 0;
    }

    public int docSetCMYKColorStrokeF(float fCyanStroke,float fMagentaStroke,float fYellowStroke,float fBlackStroke)
    {
        myGraphics.setCMYKColorStrokeF(fCyanStroke, fMagentaStroke, fYellowStroke, fBlackStroke);
        return 0;
    }

    /**
     * Coordinates give the lower-left and upper-right corners in PDF units, with no top-based
     * conversion. The field's font comes from the passed font, else the default font. The
     * form-field methods below follow the same pattern.
     */
    public int addTextField(String strName,String strDesc,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }
            acroForm.addSingleLineTextField(strName, strDesc, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    public int addPasswordField(String strName,String strDesc,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }
            acroForm.addSingleLinePasswordField(strName, strDesc, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }
    public int addTextAreaField(String strName,String strDesc,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }
            acroForm.addMultiLineTextField(strName, strDesc, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }
    /**
     * The checkbox is given its on-value and starts checked when bSelect is true.
     */
    public int addCheckBoxField(String strName,String strOnValue,boolean bSelect,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{

            acroForm.addCheckBox(strName, strOnValue, bSelect, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    public int addComboBoxField(String strName,String[] strList,String strSelect,boolean bEdit,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }

            acroForm.addComboBox(strName, strList, strSelect, bEdit, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    /**
     * Same as the array overload, but each option is given as a pair of strings.
     */
    public int addComboBoxField(String strName,String[][] strList,String strSelect,boolean bEdit,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }

            acroForm.addComboBox(strName, strList, strSelect, bEdit, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    public int addSelectListField(String strName,String[] strList,String strSelect,boolean bSelect,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }

            acroForm.addSelectList(strName, strList, strSelect, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    public int addSelectListField(String strName,String[][] strList,String strSelect,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }
            acroForm.addSelectList(strName, strList, strSelect, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    /**
     * Adds a field with no visible area that carries the given value.
     */
    public int addHidenField(String strName,String strSelect)
    {
        if(acroForm==null)
            return 1;
        try{

            acroForm.addHiddenField(strName,strSelect);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    /**
     * Adds a button that posts the form to strPostURL.
     */
    public int addSubmitButton(String strName,String strCaption,String strSelect,String strPostURL,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }

            acroForm.addHtmlPostButton(strName, strCaption, strSelect, strPostURL, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    public int addRstButton(String strName,String strCaption,String strSelect,Font gf,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            BaseFont g=null;
            float fontsize=0;
            if(gf!=null)
            {
                g=gf.getBaseFont();
                fontsize=gf.size();
            }
            else
            {
                g=mygFont.getBaseFont();
                fontsize=mygFont.size();
            }

            acroForm.addResetButton(strName, strCaption, strSelect, g, fontsize, xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    /**
     * The first button for a group name creates the group, with that button's tag as its default
     * value, and caches it in htRg. Later buttons with the same name join the cached group.
     */
    public int addRadButton(String strGroupName,String strBtnTag,float xlLeft,float ylLeft,float xrRight,float yrRight)
    {
        if(acroForm==null)
            return 1;
        try{
            PdfFormField radioGroup=(PdfFormField)htRg.get(strGroupName);
            if(radioGroup==null){
                radioGroup=acroForm.getRadioGroup(strGroupName,strBtnTag, true);
                htRg.put(strGroupName,radioGroup);
            }
            acroForm.addRadioButton(radioGroup,strBtnTag,xlLeft, ylLeft, xrRight, yrRight);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }

    /**
     * Puts a cached group into the form, so it must be called after all of that group's buttons.
     * An unknown group name adds nothing and still returns 0.
     */
    public int addRadGroup(String strGroupName)
    {
        if(acroForm==null)
            return 1;
        try{
            PdfFormField radioGroup=(PdfFormField)htRg.get(strGroupName);
            if(radioGroup==null){

                return 0;
            }
            acroForm.addRadioGroup(radioGroup);
            return 0;
        }catch(Exception e)
        {
            e.printStackTrace();

        }
        return 1;

    }


    /**
     * "left" maps to Image.LEFT and "right" to Image.RIGHT; "center" or "middle" maps to
     * Image.MIDDLE; any other string leaves 0. Wrapping adds the TEXTWRAP bit, so "right" with
     * wrap gives Image.RIGHT | Image.TEXTWRAP. A null alignment string throws and is not caught
     * here.
     */
    public int docAddImage(PDFImage gImg,String strAlignment,boolean bWrap,float fixposx,float fixposy,float fixwidth,float fixheight)
    {
        try{
            if(gImg==null)
                return 1;
            Image im=gImg.getImage();
            int gAlign=0;
            if(strAlignment.equalsIgnoreCase("left"))
                gAlign=Image.LEFT;
            else if(strAlignment.equalsIgnoreCase("right"))
                gAlign=Image.RIGHT;
            if(strAlignment.equalsIgnoreCase("center")||strAlignment.equalsIgnoreCase("center")||strAlignment.equalsIgnoreCase("middle"))
            {
                gAlign=Image.MIDDLE;
            }
            if(bWrap)
            {
                gAlign |= Image.TEXTWRAP;
                im.setAlignment(gAlign);
            }
            else
                im.setAlignment(gAlign);
            // An absolute position is set only when both coordinates are zero or more, with y
            // measured from the top. Width and height are scaled only when positive.
            if(fixposx>=0&&fixposy>=0)
                im.setAbsolutePosition(fixposx,getConventionalTop(fixposy));
            if(fixwidth>0)
                im.scaleAbsoluteWidth(fixwidth);
            if(fixheight>0)
                im.scaleAbsoluteHeight(fixheight);

            myDocument.add(im);
            return 0;
        }catch(DocumentException de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    /**
     * Follows the same alignment, position and scaling rules as the PDFImage overload. The image
     * is rendered through cb, so openDoc must have run first.
     */
    public int docAddBarCode(PDFBarCode gBar,String strAlignment,boolean bWrap,float fixposx,float fixposy,float fixwidth,float fixheight)
    {
        try
        {
            if(gBar==null)
                return 1;
            Barcode barCode=gBar.getBarcode();
            Image im=barCode.createImageWithBarcode(cb,gBar.getBarcodeColor(), gBar.getBarTextColor());
            int gAlign=0;
            if(strAlignment.equalsIgnoreCase("left"))
                gAlign=Image.LEFT;
            else if(strAlignment.equalsIgnoreCase("right"))
                gAlign=Image.RIGHT;
            if(strAlignment.equalsIgnoreCase("center")||strAlignment.equalsIgnoreCase("center")||strAlignment.equalsIgnoreCase("middle"))
            {
                gAlign=Image.MIDDLE;
            }
            if(bWrap)
            {
                gAlign |= Image.TEXTWRAP;
                im.setAlignment(gAlign);
            }
            else
                im.setAlignment(gAlign);
            if(fixposx>=0&&fixposy>=0)
                im.setAbsolutePosition(fixposx,getConventionalTop(fixposy));
            if(fixwidth>0)
                im.scaleAbsoluteWidth(fixwidth);
            if(fixheight>0)
                im.scaleAbsoluteHeight(fixheight);

            myDocument.add(im);
            return 0;
        }catch(DocumentException de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    /**
     * A null PDFList, or a null list built from it, adds nothing and still returns 0.
     */
    public int docAddList(PDFList gList)
    {
        try{
            if(gList!=null)
            {

                // The list takes its default colour from the document colour as "#rrggbb", or none
                // when no colour is set.
                List lst = gList.getNestedList(mygFont,this.getDocColor()==null?null:"#"+this.getDocColor(),cb);
                if(lst!=null)
                    myDocument.add(lst);
            }
            return 0;
        }catch(DocumentException de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    /**
     * A null or empty string adds nothing and returns 0. The text is added in the library's
     * default font, not the document font.
     */
    public int docAddString(String strText)
    {
        if(strText==null||strText.equals(""))
            return 0;
        try{
            Chunk ch=new Chunk(strText);
            myDocument.add(new Phrase(ch));
        }catch(DocumentException de)
        {
            de.printStackTrace();
            return 1;
        }

        return 0;

    }

    //add PDFText into the doc;
    public int docAddText(PDFText gTxt)
    {
        return docAddText(gTxt,mygFont,"#"+this.getDocColor());
    }

    /**
     * When the text has no font of its own, a new Font is copied from gf's base font, size, style
     * and colour, so changes below do not alter gf. When the text does carry a font, that font
     * object itself is recoloured and restyled.
     */
    protected int docAddText(PDFText gTxt,Font gf,String strColor)
    {
        try{
            if(gTxt==null)
                return 1;
            Font mFont=gTxt.getFont();
            if(mFont==null)
            {
                if(gf==null)
                    mFont=new Font();
                else
                    mFont=new Font(gf.getBaseFont(),gf.size(),gf.style(),gf.color());
            }
            // The text's own colour always wins. Otherwise strColor is used only when the font
            // still has no colour. For example, a copy of a red parent font stays red.
            String docColor=gTxt.getColor();
            if(docColor==null||docColor.equals(""))
            {
                if(mFont.color()==null)
                    mFont.setColor(Color.decode(strColor));
            }

            else
                mFont.setColor(Color.decode(docColor));
            if(gTxt.myUnderLine)
                mFont.setStyle("underline");
            if(gTxt.myStrikeThru)
                mFont.setStyle("line-through");
            // Chunks, phrases and paragraphs are each given the resolved font. Barcodes are
            // aligned, tables and images are added as they are, and nested PDFText is handled
            // recursively. Elements of any other type are skipped.
            ArrayList list=gTxt.getText();
            Object oObj;
            for(java.util.Iterator it=list.iterator();it.hasNext();)
            {
                oObj=it.next();
                if(oObj instanceof Chunk)
                {

                    Chunk ck = (Chunk)oObj;
                    ck.setFont(mFont);
                    myDocument.add(new Phrase(ck));
                }
                else if(oObj instanceof Phrase)
                {
                    Phrase pp=(Phrase)oObj;
                    ArrayList parList=null;
                    int nListSize=0;
                    // Setting the font on every chunk overrides any font the phrase was built
                    // with.
                    parList=pp.getChunks();
                    if(parList!=null)
                        nListSize=parList.size();
                    for(int k=0;k<nListSize;k++)
                    {
                        Chunk ck=(Chunk)parList.get(k);
                        ck.setFont(mFont);
                    }

                    myDocument.add(pp);

                }
                 else if(oObj instanceof Paragraph)
                {
                    Paragraph pp=(Paragraph)oObj;
                    ArrayList parList=null;
                    int nListSize=0;
                    parList=pp.getChunks();
                    if(parList!=null)
                        nListSize=parList.size();
                    for(int k=0;k<nListSize;k++)
                    {
                        Chunk ck=(Chunk)parList.get(k);
                        ck.setFont(mFont);
                    }
                    myDocument.add(pp);
                }
                 else if(oObj instanceof PDFBarCode)
                {
                     PDFBarCode pBarcode=(PDFBarCode)oObj;
                     Barcode barCode=pBarcode.getBarcode();
                     // A barcode inside text takes its alignment and wrap from its own settings,
                     // mapped as in docAddBarCode, but is given no absolute position or scale.
                     Image im=barCode.createImageWithBarcode(cb,pBarcode.getBarcodeColor(), pBarcode.getBarTextColor());
                     String strAlignment=pBarcode.getAlignment();
                     boolean bWrap = pBarcode.getWrap();
                     int gAlign=0;
                     if(strAlignment.equalsIgnoreCase("left"))
                         gAlign=Image.LEFT;
                     else if(strAlignment.equalsIgnoreCase("right"))
                         gAlign=Image.RIGHT;
                     if(strAlignment.equalsIgnoreCase("center")||strAlignment.equalsIgnoreCase("center")||strAlignment.equalsIgnoreCase("middle"))
                     {
                         gAlign=Image.MIDDLE;
                     }
                     if(bWrap)
                     {
                         gAlign |= Image.TEXTWRAP;
                         im.setAlignment(gAlign);
                     }
                     else
                         im.setAlignment(gAlign);
                     myDocument.add(im);

                 }
                else if(oObj instanceof PDFTable)
                {
                     PDFTable pTable=(PDFTable)oObj;
                     Table ppTable=pTable.getNestedTable(cb);
                     myDocument.add(ppTable);
                 }
                else if(oObj instanceof Image)
                {
                     Image pIm=(Image)oObj;

                     myDocument.add(pIm);
                 }
                else if(oObj instanceof PDFText){
                    // The nested text inherits this level's font and colour as fallbacks. Its own
                    // font or colour, if set, still overrides them.
                    docAddText((PDFText)oObj,mFont,"#"+toHexStr(mFont.color()));//add nested text
                }

            }

            return 0;
        }catch(DocumentException de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    /**
     * The table is built against cb, so openDoc must have run first.
     */
    public int docAddTable(PDFTable gTable)
    {
        try
        {
            if(gTable==null)
                return 1;
            Table ppTable=gTable.getNestedTable(cb);
            myDocument.add(ppTable);
            return 0;
        }catch(DocumentException de)
        {
            de.printStackTrace();
        }
        return 1;

    }

    /**
     * Copies one page from a reader onto cb, with scale and offset in bottom-based units. Scales
     * of zero or less become 1, and negative offsets become 0. For example, scales 0.5/0.5 with
     * left 20 and height offset 0 draw the page at half size with its lower-left corner at (20,0).
     * A null reader returns 0 without doing anything.
     */
    public int docInsertPage(PDFRead gRead,int nPageNoFrom,boolean bNewPage,float ifAbsoluteHPos,float ifAbsoluteLeftPos,float ifWidthScale,float ifHeightScale,boolean ifCopyAll,float ifFitToScale,boolean ifPageScale,boolean ifTakePageSize)
    {
        try{
            if(gRead==null)
                return 0;
            // Only the upper bound is checked against the reader's page count. A page number above
            // it prints a message and returns 1.
            if(nPageNoFrom<=gRead.getCount())
            {

                PdfReader gReader = gRead.getRead();

                if(ifWidthScale<=0)
                    ifWidthScale=1;
                if(ifHeightScale<=0)
                    ifHeightScale=1;
                if(ifAbsoluteHPos<0)
                    ifAbsoluteHPos=0;
                if(ifAbsoluteLeftPos<0)
                    ifAbsoluteLeftPos=0;
                // When bNewPage is true, a new page is started first, so the imported page is
                // drawn onto a fresh page instead of the current one.
                if(bNewPage)
                {
                    myDocument.newPage();
                    PdfImportedPage page = pdfwriter.getImportedPage(gReader, nPageNoFrom);
                    cb.addTemplate(page, ifWidthScale,0, 0, ifHeightScale, ifAbsoluteLeftPos, ifAbsoluteHPos);
                }
                else
                {
                    PdfImportedPage page = pdfwriter.getImportedPage(gReader, nPageNoFrom);
                    cb.addTemplate(page,ifWidthScale,0, 0, ifHeightScale, ifAbsoluteLeftPos, ifAbsoluteHPos);
                }

            }
            else{
                System.out.println("Page No exceeds the count!");
                return 1;
            }
            return 0;
        }catch(Exception de)
        {
            de.printStackTrace();
        }
        return 1;
    }

    //Turns a distance from the top of the page into a bottom-based y coordinate
    public float getConventionalTop(float topPos)
    {
        // Subtracts the position from the page height. For example, on a page 800 units tall, 100
        // from the top becomes 700. Negative values, or a document with no page size, pass through
        // unchanged.
        if(topPos>=0)
        {
            int[] dd=this.getDocSize();
            if(dd!=null)
                return dd[1]-topPos;
            else
            return topPos;

        }
        else
            return topPos;
    }

    //Get the bytes written to the document buffer so far
    public byte[] getBytes()
    {
        // Returns a copy of the buffer's current bytes. The output is complete only after the
        // document has been closed by closeDoc or getPDFString.
        byte[] baInfo=null;
        if(bos !=null)
        {
            baInfo=bos.toByteArray();

        }
        return baInfo;
    }

}
