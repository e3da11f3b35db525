// Stand-in replacement for PdfViewPager (es.voghdev.pdfviewpager:library), not the real library.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

/**
 * Pages of a local PDF file. Each page is rendered with the platform PdfRenderer into an
 * ImageView; where the file cannot be read as a PDF, there is one page showing the file's name.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private final String pdfPath;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int pageCount;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        this.pdfPath = pdfPath;
        try {
            descriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
        } catch (Throwable e) {
            pageCount = 0;
        }
        if (pageCount <= 0) {
            // Not a readable PDF here: one page with the file's name.
            close();
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 1 : pageCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = renderPage(position);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    private View renderPage(int position) {
        if (renderer != null) {
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                int width = Math.max(1, context.getResources().getDisplayMetrics().widthPixels);
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Pages go into a plain ImageView with no zoom, unlike PdfViewPager's adapter,
                // which shows them in a zoomable PhotoView.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(bitmap);
                return imageView;
            } catch (Throwable ignored) {
                // Falls through to the text page.
            }
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("PDF: " + new File(pdfPath).getName() + " (page " + (position + 1) + ")");
        return text;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Closes the PDF file. */
    public void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Throwable ignored) {
            // Already closed.
        }
        renderer = null;
        descriptor = null;
    }
}
