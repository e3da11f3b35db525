// Stand-in replacement for PdfViewPager (es.voghdev.pdfviewpager:library), not the real library.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pager of PDF pages; the pages come from its adapter (a PDFPagerAdapter). */
public class VerticalPdfViewPager extends ViewPager {

    public VerticalPdfViewPager(Context context) {
        super(context);
    }

    public VerticalPdfViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
