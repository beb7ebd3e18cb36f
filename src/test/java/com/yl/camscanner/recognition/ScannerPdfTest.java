/*
 * Checks the PDF screen's four conversions: PDF to page images, PDF to text (.txt and .docx), and
 * .docx to PDF. Each test builds an input file in the temp folder, opens the tool through
 * ScreenTest's openTool, hands the file over with pick, then inspects the files that saved()
 * lists. The pdf helper makes a PDFBox document with one page per given size, each page showing
 * the text at (20, 50) in 12-point Helvetica.
 */
package com.yl.camscanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.yl.camscanner.R;
import com.yl.camscanner.ScreenTest;
import com.yl.camscanner.recognition.pdf.Activity_Scanner_PDF;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Jobs 13-16: PDF to images, to text, to .docx, and .docx to PDF. */
public class ScannerPdfTest extends ScreenTest {

    /**
     * Each size adds one page, so the page count equals the number of sizes. An empty text string
     * still writes an empty text object on every page.
     */
    private static File pdf(String text, PDRectangle... sizes) throws Exception {
        File file = File.createTempFile("input", ".pdf");
        try (PDDocument pdf = new PDDocument()) {
            for (PDRectangle size : sizes) {
                PDPage page = new PDPage(size);
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    content.newLineAtOffset(20, 50);
                    content.showText(text);
                    content.endText();
                }
            }
            pdf.save(file);
        }
        return file;
    }

    @Test
    public void pagesBecomeImagesOfThePageSize() throws Exception {
        Activity_Scanner_PDF screen = openTool(R.id.iv_1, 0, "iv_pdf2photo", Activity_Scanner_PDF.class);
        // The two pages differ in size, so the checks below catch output that reuses the first
        // page's size for every image.
        pick(screen, pdf("", new PDRectangle(200, 100), new PDRectangle(300, 150)));
        File[] saved = saved();
        assertEquals(2, saved.length);
        assertTrue(saved[1].getName().endsWith("_2.jpg"));
        Bitmap second = BitmapFactory.decodeFile(saved[1].getPath());
        // The second image is expected at 300 by 150 pixels, the page's size in PDF points, which
        // means one pixel per point.
        assertEquals(300, second.getWidth());
        assertEquals(150, second.getHeight());
    }

    @Test
    public void textIsSavedAsTxtAndDocx() throws Exception {
        Activity_Scanner_PDF screen = openTool(R.id.iv_1, 0, "iv_pdf2text", Activity_Scanner_PDF.class);
        pick(screen, pdf("Hello PDF", PDRectangle.A4));
        // The .txt file must hold exactly the page text, with no added newline or other
        // whitespace.
        assertEquals("Hello PDF", new String(Files.readAllBytes(saved()[0].toPath()), StandardCharsets.UTF_8));

        // A second tool is opened within the same test, and saved() still lists the earlier .txt
        // first, so the .docx is expected at index 1.
        screen = openTool(R.id.iv_3, 2, "iv_pdf2word", Activity_Scanner_PDF.class);
        pick(screen, pdf("Hello PDF", PDRectangle.A4));
        File docx = saved()[1];
        assertTrue(docx.getName().endsWith(".docx"));
        try (ZipFile zip = new ZipFile(docx)) {
            // The extracted text is expected in a run marked xml:space="preserve", which keeps
            // leading and trailing spaces.
            assertTrue(new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8)
                    .contains("<w:t xml:space=\"preserve\">Hello PDF</w:t>"));
        }
    }

    @Test
    public void docxParagraphsAreWrappedOntoA4Pages() throws Exception {
        Activity_Scanner_PDF screen = openTool(R.id.iv_3, 2, "iv_word2pdf", Activity_Scanner_PDF.class);
        File docx = File.createTempFile("input", ".docx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            // There are three paragraphs: mixed CJK and Latin text, an escaped ampersand, and 2000
            // CJK characters. The last one must wrap over many lines and run onto a second A4
            // page, which gives the expected count of 2.
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>第一段 First</w:t></w:r></w:p><w:p><w:r><w:t>Second &amp; last</w:t></w:r></w:p>"
                    + "<w:p><w:r><w:t>" + "长".repeat(2000) + "</w:t></w:r></w:p>"
                    + "</w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        pick(screen, docx);
        try (PDDocument pdf = PDDocument.load(saved()[0])) {
            assertEquals(2, pdf.getNumberOfPages());
            String text = new PDFTextStripper().getText(pdf);
            // Each paragraph must start on its own line, and &amp; must come out as a plain &.
            assertTrue(text.startsWith("第一段 First\nSecond & last\n长"));
            // Whitespace is stripped because wrapping inserts line breaks. What remains proves
            // that no character is lost at a line or page break.
            assertEquals("长".repeat(2000), text.substring(text.indexOf('长')).replaceAll("\\s", ""));
        }
    }

    @Test
    public void aFileThatIsNotAPdfWritesNothing() throws Exception {
        Activity_Scanner_PDF screen = openTool(R.id.iv_1, 0, "iv_pdf2text", Activity_Scanner_PDF.class);
        // The file has a .pdf name but plain-text content, so only the content can show that it is
        // not a PDF.
        File text = File.createTempFile("input", ".pdf");
        Files.write(text.toPath(), "not a pdf".getBytes(StandardCharsets.UTF_8));
        pick(screen, text);
        assertEquals(0, saved().length);
    }
}
