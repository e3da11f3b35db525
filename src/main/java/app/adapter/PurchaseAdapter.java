/*
 * Renders a user's purchases as one of three row kinds picked from each purchase's item type id:
 * courses, other items (study material, notes, products) and test series. getItemViewType maps the
 * id to a kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it
 * from the first nested model of that purchase. Taps go through listener objects that receive the
 * adapter, the purchase or nested model, and a numeric code. The purchase list and context are
 * assigned outside the constructor; context falls back to the parent's context on the first holder
 * creation, before any bind reads strings.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InvoiceItemBinding;
import app.binding.PurchasedCourseBinding;
import app.contract.PendingBaseView;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.PurchasedPDFDynamicNotesModel;
import com.tornevo.core.model.PurchasedProductModel;
import com.tornevo.core.model.PurchasedStudyMaterialModel;
import com.tornevo.core.model.PurchasedTestSeriesModel;
import com.reed.learning.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PendingBaseView listener;
    public Context context;
    /**
     * Not set by the constructor; getItemCount and getItemViewType dereference it, so it must be
     * assigned before the adapter is attached.
     */
    public List<MyPurchaseModel> purchases;

    public PurchaseAdapter(PendingBaseView listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item type "1" is a course (0); "2", "4" and "5" share the other-purchase kind (1); any
        // other id falls to test series (2).
        if (purchases.get(position).getItemtypeid().equals("1")) {
            return 0;
        } else if (purchases.get(position).getItemtypeid().equals("2") || purchases.get(position).getItemtypeid().equals("4") || purchases.get(position).getItemtypeid().equals("5")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts only to the holder class that onCreateViewHolder returned for the same
        // view type.
        if (getItemViewType(position) == 0) {
            CoursePurchaseViewHolder courseHolder = (CoursePurchaseViewHolder) holder;
            MyPurchaseModel purchase = purchases.get(position);
            // A null or empty course list binds nothing, so a recycled holder keeps the previous
            // row's content; otherwise only the first course is shown.
            if (purchase.getCourse() != null && purchase.getCourse().size() > 0) {
                PurchasedCourseModel course = (PurchasedCourseModel) purchase.getCourse().get(0);
                Timber.d(course.toString());
                if (AppUtils.isNullOrEmpty(purchase.getDownloadLink())) {
                    courseHolder.binding.downloadButton.setVisibility(View.GONE);
                } else {
                    courseHolder.binding.downloadButton.setVisibility(View.VISIBLE);
                }
                // Download shows only with a non-empty link, but the listener is attached either
                // way.
                courseHolder.binding.downloadButton.setOnClickListener(new ItemClickListener2(courseHolder, purchase));
                // Starts true, so a date that fails to parse keeps the extend button visible.
                boolean isExpired = true;
                // Zero or negative extended validity, or an extension price of "-1", hides the
                // button without looking at the date.
                if (Integer.parseInt(course.getExtendedValidity()) <= 0 || course.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
                    courseHolder.binding.viewCourseButton.setVisibility(View.GONE);
                } else {
                    String endDatetime = purchase.getEnddatetime();
                    long currentTime = (new Date()).getTime();
                    try {
                        // The end date is read as year-month-day, and the flag ends true only
                        // while that day's midnight is still ahead of now. So with extended
                        // validity "6", the button reads "Extend the Purchase for 6 months" until
                        // that point.
                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(endDatetime);
                        isExpired = currentTime < date.getTime();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (isExpired) {
                        courseHolder.binding.viewCourseButton.setText(String.format("Extend the Purchase for %s months", course.getExtendedValidity()));
                        courseHolder.binding.viewCourseButton.setVisibility(View.VISIBLE);
                    } else {
                        courseHolder.binding.viewCourseButton.setVisibility(View.GONE);
                    }
                }
                if (AppUtils.isNullOrEmpty(purchase.getInvoiceURL())) {
                    courseHolder.binding.viewInvoiceButton.setVisibility(View.GONE);
                } else {
                    courseHolder.binding.viewInvoiceButton.setVisibility(View.VISIBLE);
                }
                // The thumbnail loads using the binding root, then setModel hands the course to
                // the layout's own bindings.
                ImageUtils.loadImageUrlForView(courseHolder.binding.getRoot(), courseHolder.binding.courseBannerImage, course.getCourseThumbnail());
                courseHolder.binding.setModel(course);

                // AppUtils.isOlderThanTwoYears decides between a fixed "Validity till exam" label
                // and the formatted end date.
                if (AppUtils.isOlderThanTwoYears(purchase.getEnddatetime())) {
                    courseHolder.binding.expiresOnText.setText("Validity till exam");
                } else {
                    courseHolder.binding.expiresOnText.setText(String.format("Expiry Date: %s", AppUtils.formatDate(purchase.getEnddatetime())));
                }

                // Codes 0 and 1 tell the installment and view buttons apart for
                // PurchasedCourseClickListener; the invoice button uses MyPurchaseClickListener
                // code 0.
                courseHolder.binding.installmentButton.setVisibility(course.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
                courseHolder.binding.installmentButton.setOnClickListener(new PurchasedCourseClickListener(this, course, 0));
                courseHolder.binding.viewCourseButton.setOnClickListener(new PurchasedCourseClickListener(this, course, 1));
                courseHolder.binding.viewInvoiceButton.setOnClickListener(new MyPurchaseClickListener(this, purchase, 0));
            }

        } else if (getItemViewType(position) == 1) {
            OtherPurchaseViewHolder otherPurchaseViewHolder = (OtherPurchaseViewHolder) holder;
            MyPurchaseModel purchase = purchases.get(position);

            if (AppUtils.isNullOrEmpty(purchase.getDownloadLink())) {
                otherPurchaseViewHolder.binding.downloadButton.setVisibility(View.GONE);
            } else {
                otherPurchaseViewHolder.binding.downloadButton.setVisibility(View.VISIBLE);
            }
            otherPurchaseViewHolder.binding.downloadButton.setOnClickListener(new ItemClickListener2(otherPurchaseViewHolder, purchase));

            // getItemViewType already matched the id to exactly "2", "4" or "5", so the parse sees
            // one of those. Each case reads only the first nested item and does nothing when its
            // list is empty.
            switch (Integer.parseInt(purchase.getItemtypeid())) {
                case 2:
                    if (purchase.getStudymaterial().size() > 0) {
                        otherPurchaseViewHolder.binding.viewInvoiceButton.setVisibility(AppUtils.isNullOrEmpty(purchase.getInvoiceURL()) ? View.GONE : View.VISIBLE);
                        otherPurchaseViewHolder.binding.nameText.setText(((PurchasedStudyMaterialModel) purchase.getStudymaterial().get(0)).getTitle());
                        // The description is made INVISIBLE rather than GONE, so it keeps its
                        // space in the shared layout.
                        otherPurchaseViewHolder.binding.descriptionText.setVisibility(View.INVISIBLE);
                        otherPurchaseViewHolder.binding.viewCourseButton.setText(
                                context.getResources().getString(R.string.view_pdf));
                        // Study material uses codes 3 and 4, notes 5 and 6, and products 7, each
                        // distinct from the course and test-series codes.
                        otherPurchaseViewHolder.binding.viewCourseButton.setOnClickListener(new MyPurchaseClickListener(this, purchase, 3));
                        otherPurchaseViewHolder.binding.viewInvoiceButton.setOnClickListener(new MyPurchaseClickListener(this, purchase, 4));
                    }
                    break;
                case 4:
                    if (purchase.getNotes().size() > 0) {
                        otherPurchaseViewHolder.binding.viewInvoiceButton.setVisibility(AppUtils.isNullOrEmpty(purchase.getInvoiceURL()) ? View.GONE : View.VISIBLE);
                        otherPurchaseViewHolder.binding.nameText.setText(((PurchasedPDFDynamicNotesModel) purchase.getNotes().get(0)).getTitle());
                        otherPurchaseViewHolder.binding.descriptionText.setVisibility(View.INVISIBLE);
                        otherPurchaseViewHolder.binding.viewCourseButton.setText(
                                context.getResources().getString(R.string.view_pdf));
                        otherPurchaseViewHolder.binding.viewCourseButton.setOnClickListener(new MyPurchaseClickListener(this, purchase, 5));
                        otherPurchaseViewHolder.binding.viewInvoiceButton.setOnClickListener(new MyPurchaseClickListener(this, purchase, 6));
                    }
                    break;
                case 5:
                    if (purchase.getProducts().size() > 0) {
                        otherPurchaseViewHolder.binding.viewInvoiceButton.setVisibility(AppUtils.isNullOrEmpty(purchase.getInvoiceURL()) ? View.GONE : View.VISIBLE);
                        otherPurchaseViewHolder.binding.nameText.setText(((PurchasedProductModel) purchase.getProducts().get(0)).getTitle());
                        otherPurchaseViewHolder.binding.descriptionText.setVisibility(View.INVISIBLE);
                        otherPurchaseViewHolder.binding.viewCourseButton.setText(
                                context.getResources().getString(R.string.view_pdf));
                        // Products hide the view button after labelling it, so only the download
                        // and invoice buttons stay usable.
                        otherPurchaseViewHolder.binding.viewCourseButton.setVisibility(View.GONE);
                        otherPurchaseViewHolder.binding.viewInvoiceButton.setOnClickListener(new MyPurchaseClickListener(this, purchase, 7));
                    }
                    break;
            }
        } else {
            TestSeriesViewHolder testSeriesViewHolder = (TestSeriesViewHolder) holder;
            MyPurchaseModel purchase = purchases.get(position);
            if (AppUtils.isNullOrEmpty(purchase.getDownloadLink())) {
                testSeriesViewHolder.binding.downloadButton.setVisibility(View.GONE);
            } else {
                testSeriesViewHolder.binding.downloadButton.setVisibility(View.VISIBLE);
            }
            testSeriesViewHolder.binding.downloadButton.setOnClickListener(new ItemClickListener2(testSeriesViewHolder, purchase));
            // Test series reads the logo, title and first feature from the first entry; a null or
            // empty list leaves the holder as it was.
            if (purchase.getTestseries() != null && purchase.getTestseries().size() > 0) {
                if (AppUtils.isNullOrEmpty(purchase.getInvoiceURL())) {
                    testSeriesViewHolder.binding.viewInvoiceButton.setVisibility(View.GONE);
                } else {
                    testSeriesViewHolder.binding.viewInvoiceButton.setVisibility(View.VISIBLE);
                }
                ImageUtils.loadImageUrlForView(testSeriesViewHolder.binding.getRoot(), testSeriesViewHolder.binding.logoImage, ((PurchasedTestSeriesModel) purchase.getTestseries().get(0)).getLogo());
                testSeriesViewHolder.binding.nameText.setText(((PurchasedTestSeriesModel) purchase.getTestseries().get(0)).getTitle());
                testSeriesViewHolder.binding.descriptionText.setText(((PurchasedTestSeriesModel) purchase.getTestseries().get(0)).getFeature1());
                testSeriesViewHolder.binding.descriptionText.setVisibility(View.VISIBLE);
                testSeriesViewHolder.binding.viewCourseButton.setText(
                        context.getResources().getString(R.string.go_to_tests));
                // The go-to-tests button is hidden although it gets code 1; the invoice button
                // gets code 2.
                testSeriesViewHolder.binding.viewCourseButton.setVisibility(View.GONE);
                testSeriesViewHolder.binding.viewCourseButton.setOnClickListener(new MyPurchaseClickListener(this, purchase, 1));
                testSeriesViewHolder.binding.viewInvoiceButton.setOnClickListener(new MyPurchaseClickListener(this, purchase, 2));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured once from the first parent, so later binds can read string resources.
        if (context == null) {
            context = parent.getContext();
        }
        // Types 1 and 2 inflate the same layout and binding class but wrap it in different
        // holders, which is what the casts in onBindViewHolder rely on.
        if (viewType == 0) {
            PurchasedCourseBinding binding = (PurchasedCourseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_purchase_list_item, parent, false);
            return new CoursePurchaseViewHolder(binding);
        } else if (viewType == 1) {
            InvoiceItemBinding binding = (InvoiceItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.other_purchase_list_item, parent, false);
            return new OtherPurchaseViewHolder(binding);
        } else {
            InvoiceItemBinding binding = (InvoiceItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.other_purchase_list_item, parent, false);
            return new TestSeriesViewHolder(binding);
        }
    }

    /**
     * Holds the data binding created in onCreateViewHolder; its root view becomes the item view.
     */
    public static class CoursePurchaseViewHolder extends RecyclerView.ViewHolder {
        public PurchasedCourseBinding binding;

        public CoursePurchaseViewHolder(PurchasedCourseBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Kept as a separate class from TestSeriesViewHolder over the same binding type, so the two
     * view types can be told apart by cast.
     */
    public static class OtherPurchaseViewHolder extends RecyclerView.ViewHolder {
        public InvoiceItemBinding binding;

        public OtherPurchaseViewHolder(InvoiceItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public static class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public InvoiceItemBinding binding;

        public TestSeriesViewHolder(InvoiceItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
