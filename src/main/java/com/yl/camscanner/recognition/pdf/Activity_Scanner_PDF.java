/*
 * Works on the single picked file. WORD2PDF reads the .docx paragraphs with DocxUtil and passes
 * them to layOut, which builds the PDF. The other modes load the picked PDF and either render each
 * page to a JPEG or collect each page's text. The picker's mime type follows the mode, and
 * initData sets up PDFBox's resource loader before any file is read.
 */
package com.yl.camscanner.recognition.pdf;

import android.net.Uri;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;
import com.yl.camscanner.utils.DocxUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF tools, by the "type" extra: PDF2PHOTO saves each page as an image; PDF2TEXT and PDF2WORD
 * save the text of the pages (read by OCR where a page has no text layer) as .txt or .docx;
 * WORD2PDF lays the paragraphs of a .docx out on A4 pages.
 */
public class Activity_Scanner_PDF extends BaseActivity {
    /** A TrueType font that draws Chinese as well as Latin text (Debian's fonts-arphic-gbsn00lp). */
    private static final String FONT = "/usr/share/fonts/truetype/arphic-gbsn00lp/gbsn00lp.ttf";

    @Override
    protected int intiLayout() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        // The picker filters to .docx files for WORD2PDF and to PDF files for every other mode.
        initTool(type.equals("WORD2PDF") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                : "application/pdf", false, false);
    }

    @Override
    protected void initData() {
        PDFBoxResourceLoader.init(getApplicationContext());
    }

    @Override
    protected void onPicked(List<Uri> uris) throws Exception {
        if (type.equals("WORD2PDF")) {
            List<String> paragraphs;
            try (InputStream in = open(uris.get(0))) {
                paragraphs = DocxUtil.read(in);
            }
            // Joining the paragraphs and trimming the result catches a document whose paragraphs
            // are all blank; in that case nothing is saved.
            if (String.join("", paragraphs).trim().isEmpty()) {
                toast("文档中没有文字");
            } else {
                // The PDF is built inside the Output lambda, so layOut and pdf.save both run
                // within save's try. A failure there deletes the partial file and shows a toast.
                save(".pdf", out -> {
                    try (PDDocument pdf = layOut(paragraphs)) {
                        pdf.save(out);
                    }
                });
            }
            return;
        }
        // The stream and the loaded document are both closed on leaving this block, including the
        // early return after PDF2PHOTO.
        try (InputStream in = open(uris.get(0)); PDDocument pdf = PDDocument.load(in)) {
            PDFRenderer renderer = new PDFRenderer(pdf);
            if (type.equals("PDF2PHOTO")) {
                for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                    // Pages are saved as type_time_1.jpg, type_time_2.jpg and so on. They all
                    // share one time stamp, because stamp is set once per pick.
                    saveJpg("_" + (i + 1), renderer.renderImage(i));
                }
                return;
            }
            PDFTextStripper stripper = new PDFTextStripper();
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                // The stripper's page numbers start at 1, so page i+1 of the stripper matches
                // render index i.
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                String page = stripper.getText(pdf).trim();
                // A page without extractable text is rendered and read by OCR. The pages are
                // joined by newlines, and the whole text is trimmed before saveText, which shows a
                // toast when nothing is left.
                text.append(page.isEmpty() ? ocr(renderer.renderImage(i)) : page).append('\n');
            }
            saveText(text.toString().trim(), type.equals("PDF2WORD"));
        }
    }

    /** The paragraphs as lines of 12 pt text on A4 pages, wrapped at the margins. */
    private PDDocument layOut(List<String> paragraphs) throws Exception {
        PDDocument pdf = new PDDocument();
        PDFont font = PDType0Font.load(pdf, new File(FONT));
        float size = 12, margin = 50, leading = 18, width = PDRectangle.A4.getWidth() - 2 * margin;
        List<String> lines = new ArrayList<>();
        for (String paragraph : paragraphs) {
            int start = 0;
            // Lines are wrapped greedily: a line grows one character at a time until its width
            // (font units divided by 1000, times 12 pt) exceeds about 495 pt, which is A4's width
            // minus two 50 pt margins. The line then ends before that character, which starts the
            // next line.
            for (int end = 1; end <= paragraph.length(); end++) {
                if (font.getStringWidth(paragraph.substring(start, end)) / 1000 * size > width) {
                    lines.add(paragraph.substring(start, end - 1));
                    start = end - 1;
                }
            }
            // The rest of the paragraph, possibly empty, becomes its last line, so an empty
            // paragraph still takes one blank line.
            lines.add(paragraph.substring(start));
        }
        // About 741.9 pt of usable A4 height divided by 18 pt leading gives 41 lines per page.
        int perPage = (int) ((PDRectangle.A4.getHeight() - 2 * margin) / leading);
        for (int first = 0; first < lines.size(); first += perPage) {
            PDPage page = new PDPage(PDRectangle.A4);
            pdf.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                content.beginText();
                content.setFont(font, size);
                // Text starts at the top-left margin. Each newLineAtOffset moves relative to the
                // start of the previous line, so every line sits 18 pt below the one before it.
                content.newLineAtOffset(margin, PDRectangle.A4.getHeight() - margin);
                for (String line : lines.subList(first, Math.min(lines.size(), first + perPage))) {
                    content.showText(line);
                    content.newLineAtOffset(0, -leading);
                }
                content.endText();
            }
        }
        return pdf;
    }
}
