package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.reed.learning.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.utils.PaymentHelper;
import com.amplifyframework.devmenu.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapter.PricingPlanAdapter;
import app.binding.DialogPaymentsBinding;
import app.binding.ToolbarBinding;
import app.contract.CourseActivityView;
import app.contract.DiscountView;
import app.contract.LiveEmptyView;
import app.listeners.MainActivityBottomSheetClickHandler;
import app.listeners.MainActivityClickHandler;
import app.listeners.MainDrawerToggle;
import app.ui.CourseDetailFragment3;
import app.ui.HomeFragment;
import app.ui.HomeFragment2;
import app.ui.HomeFragment3;
import app.ui.HomeFragment4;
import app.ui.HomeSliderFragment;
import app.ui.VideoCourseHomeFragment;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.PopUpCallback2;
import app.viewmodel.PopUpViewModel;
import app.viewmodel.StoreViewModel;
import app.viewmodel.TestSeriesViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's main screen after sign-in. A toolbar (drawer, search, notifications with the unread
 * badge) over R.id.content, which shows the home fragment (HomeFragment4 when the TILES_CONFIG
 * preference is active, otherwise HomeFragment; the configuration's homeLayout names the others:
 * "sections" HomeFragment3, "new" HomeFragment2, "slider" HomeSliderFragment, "video_courses"
 * VideoCourseHomeFragment) and whatever the home screen opens over it
 * (course details, teachers, notifications). Pop-ups from get/popupslider are shown over home.
 * Courses bought here go through the pricing plans, the course options sheet, the payment sheet
 * (coupon) and Razorpay checkout.
 */
public class MainActivity extends ScreenActivity implements CourseActivityView, DiscountView, LiveEmptyView {

    /** This screen; NotificationFragment reads contextHolder.context. */
    public MainActivity context;
    public MainActivity contextHolder;
    public SharedPreferences sharedPreferences;
    /**
     * Alias of the inherited preferences field; buyCourse writes the chosen plan id here.
     */
    public SharedPreferences prefs;
    public CourseViewModel courseViewModel;
    public PaymentViewModel3 paymentViewModel;
    public PopUpViewModel popUpViewModel;
    public CourseActivity.PriceFormatter formatter = new CourseActivity.PriceFormatter();
    /**
     * The same instance as formatter, not a copy.
     */
    public CourseActivity.PriceFormatter priceHelper = formatter;
    public CourseActivity.ConfigHelper configHelper;
    public PaymentHelper paymentHelper;

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public TextView notificationCountView;

    /** What the home screen put over R.id.content last (course details, a teacher). */
    public CourseDetailFragment3 courseDetailFragment;
    public FragmentTransaction fragmentTransaction;

    /** The payment sheet; both names are in use by its listeners. */
    public BottomSheetDialog paymentDialog;
    public BottomSheetDialog paymentsDialog;
    public DialogPaymentsBinding paymentsBinding;
    public DialogPaymentsBinding paymentDialogBinding;
    /** The pricing plans sheet and the course options sheet. */
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetDialog bottomSheet;
    public BottomSheetDialog upsellDialog;
    public BottomSheetDialog installmentDialog;
    public CourseActivity.InstallmentViews installmentBinding;
    public Map<String, String> upsellItems = new HashMap<>();
    public Dialog dialog;
    public Dialog popUpDialog;

    /** The item the payment sheet is for, as the coupon request sends them. */
    public int itemId;
    public int purchaseType;
    public int purchaseMode;
    public int bookSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        contextHolder = this;
        sharedPreferences = AppUtils.getAppPreferences(this);
        // These alias fields ScreenActivity provides, so they are read only after super.onCreate.
        prefs = preferences;
        courseViewModel = supportViewModel;
        paymentViewModel = razorpayViewModel;
        popUpViewModel = new ViewModelProvider(this).get(PopUpViewModel.class);
        configHelper = new CourseActivity.ConfigHelper(razorpayViewModel);
        paymentHelper = new PaymentHelper(this, "0");

        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        notificationCountView = findViewById(R.id.notification_count);
        // The same string serves as both the open and the close description.
        MainDrawerToggle drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Kind 1 is the notification icon and kind 2 search; the numbers must stay matched to
        // MainActivityClickHandler's cases.
        findViewById(R.id.notification).setOnClickListener(new MainActivityClickHandler(this, 1));
        findViewById(R.id.search).setOnClickListener(new MainActivityClickHandler(this, 2));
        findViewById(R.id.nav_category).setOnClickListener(v -> {
            // Every drawer item shuts the drawer before acting.
            drawerLayout.closeDrawers();
            new MainActivityClickHandler(this, 0).onClick(v);
        });
        // The purchase history (invoices, downloads, validity extension).
        findViewById(R.id.nav_my_purchases).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, MyPurchaseActivity.class));
        });
        // Kind 5 closes `dialog` before opening the settings.
        dialog = new Dialog(this);
        findViewById(R.id.nav_settings).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            new MainActivityClickHandler(this, 5).onClick(v);
        });
        // The user's support tickets and a new one (MyHelpActivity, HelpFragment).
        findViewById(R.id.nav_help).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, MyHelpActivity.class));
        });
        // Chat with the admin team (AdminUserChatActivity) and the eligibility calculator.
        findViewById(R.id.nav_chat).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, AdminUserChatActivity.class));
        });
        findViewById(R.id.nav_eligibility).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, EligibilityCalculatorActivity.class));
        });
        // The channel's latest videos (the key home's search found answers them).
        findViewById(R.id.nav_youtube).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, YoutubeChannelActivity.class));
        });
        findViewById(R.id.nav_logout).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            signOut();
        });
        // This device now holds the account's session; a sign-in elsewhere signs out here
        // (DeviceSessionListener through onSessionInvalidated).
        super.courseViewModel.registerUserLogin(this);

        // Only on a fresh start: after recreation the fragment manager restores R.id.content
        // itself, and the deep link is not opened a second time.
        if (savedInstanceState == null) {
            openHome();
            openDeepLink();
        }
        // Pop-ups not shown yet come back through PopUpCallback2 to showPopUps.
        if (AppUtils.isNetworkAvailable(this)) {
            // The answer arrives asynchronously, after onCreate has returned.
            popUpViewModel.api5.getPopUpResponse(0, session.getUserId()).enqueue(new PopUpCallback2(popUpViewModel, this));
            fetchTabLists();
        }
    }

    /**
     * The lists whose cached copies decide the tabs of Test Series (TestSeriesFragment2: live and
     * my series) and Study Material (StudyFragment: books, notes, e-books), fetched at start so
     * those screens show every tab that has items when they are first opened.
     */
    public void fetchTabLists() {
        TestSeriesViewModel testSeries = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // No callback is passed; the results only serve the cached copies those screens read.
        testSeries.fetchLiveTestSeries(null);
        testSeries.fetchMyTestSeries(null);
        PaymentViewModel studyMaterial = new ViewModelProvider(this).get(PaymentViewModel.class);
        studyMaterial.fetchStudyMaterial("1", null);
        studyMaterial.fetchStudyMaterial("2", null);
        new ViewModelProvider(this).get(StoreViewModel.class).loadStoreList(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every return, so the badge follows notifications read on other screens.
        showUnreadCount();
    }

    /** The badge shows the unread count kept by the messaging service; none hides it. */
    public void showUnreadCount() {
        // A missing key counts as 0, which hides the badge.
        int unread = PreferenceManager.getDefaultSharedPreferences(this).getInt("unreadNotification", 0);
        notificationCountView.setText(String.valueOf(unread));
        notificationCountView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /** The home fragment in R.id.content: HomeFragment4 when the tiles config is active. */
    public void openHome() {
        // A missing TILES_CONFIG gives null from Gson; that, or an isActive other than exactly 1,
        // falls back to HomeFragment.
        TilesModel tilesModel = new Gson().fromJson(AppUtils.getTilesPreferences(this).getString("TILES_CONFIG", null), TilesModel.class);
        Fragment home = AppUtils.isNull(tilesModel) || tilesModel.isActive() != 1 ? new HomeFragment() : new HomeFragment4();
        // The other home forms (HomeFragment3's sections, HomeFragment2, HomeSliderFragment,
        // VideoCourseHomeFragment) are named by the configuration fetched at start.
        ConfigurationModel configuration = new Gson().fromJson(sharedPreferences.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        // A recognized homeLayout overrides the tiles choice; a missing configuration or an
        // unknown layout keeps it.
        Fragment named = configuration == null ? null : homeFor(configuration.getHomeLayout());
        if (named != null) {
            home = named;
        }
        // Tagged with the class's simple name, e.g. "HomeFragment4", so it can be found by tag.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, home, home.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /** The home of a configuration homeLayout: "sections", "new", "slider" or "video_courses"; null for any other. */
    private static Fragment homeFor(String homeLayout) {
        if ("sections".equals(homeLayout)) {
            return new HomeFragment3();
        }
        if ("new".equals(homeLayout)) {
            return new HomeFragment2();
        }
        if ("slider".equals(homeLayout)) {
            return new HomeSliderFragment();
        }
        if ("video_courses".equals(homeLayout)) {
            return new VideoCourseHomeFragment();
        }
        return null;
    }

    /**
     * A shared link the app was opened with (DeepLinkTokenCallback stored it in IS_DEEP_LINK): a
     * course opens in the course screen, which loads it by id; a test series in its own screen.
     */
    public void openDeepLink() {
        SharedPreferences link = getSharedPreferences("IS_DEEP_LINK", 0);
        // The flag is stored as the string "true"; any other value, or no entry, opens nothing.
        if (!"true".equals(link.getString("isdeeplink", "false"))) {
            return;
        }
        if ("courses".equals(link.getString("type", ""))) {
            // The type must match exactly; a course link starts the course screen with no extras.
            startActivity(new Intent(this, ExampurStyleCourseActivity.class));
        } else if ("test-series".equals(link.getString("type", ""))) {
            Intent intent = new Intent(this, SliderTestSeriesActivity.class);
            // The test series id travels as "id", empty when the link stored none.
            intent.putExtra("id", link.getString("test", ""));
            startActivity(intent);
        }
    }

    /** Reloads what R.id.content shows (a purchased course list after a refresh). */
    public void refreshContent() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content);
        if (current != null) {
            // Detach then attach rebuilds the fragment's view on the same instance; with nothing
            // in R.id.content this does nothing.
            getSupportFragmentManager().beginTransaction().detach(current).attach(current).commitAllowingStateLoss();
        }
    }

    /** Puts a fragment over R.id.content; Back returns to what was there. */
    public void loadFragment(Fragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A list in R.id.content came back empty. The lists hide their own views; MainActivity has no
     * category or course tabs, so it only takes down its loading dialog.
     */
    public void hideLoading() {
        // Does nothing when no dialog exists or it is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * All six of these names end in hideLoading.
     */
    public void hideCategories() {
        hideLoading();
    }

    public void hideCategoryTab() {
        hideLoading();
    }

    public void hideCourses() {
        hideLoading();
    }

    public void onCoursesHidden() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissDialog() {
        hideLoading();
    }

    /** The selected course's details (CourseDetailFragment3 reads SELECTED_COURSE) over the list. */
    public void showCourseDetail() {
        courseDetailFragment = new CourseDetailFragment3();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added rather than replaced, so the list stays underneath. commit() throws
        // IllegalStateException once state is saved, unlike loadFragment.
        fragmentTransaction.add(R.id.content, courseDetailFragment, "COURSE_DETAIL");
        fragmentTransaction.addToBackStack("COURSE_DETAIL");
        fragmentTransaction.commit();
    }

    /** A purchased course opens in MyCourseActivity; any other shows its details. */
    public void openCourse(String courseId, String testSeriesId, String isPaid) {
        // Only an exact "1" counts as paid; null or any other value shows the details.
        if ("1".equals(isPaid)) {
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("testid", testSeriesId);
            // isPurchased is forced to "1" here, while openTestSeries passes isPaid through.
            intent.putExtra("isPurchased", "1");
            startActivity(intent);
        } else {
            showCourseDetail();
        }
    }

    /** As above, for a course picked from a list (search): it becomes the selected course first. */
    public void openCourse(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        // Saved first, because the details screen reads SELECTED_COURSE when it opens.
        courseViewModel.saveSelectedCourse(course);
        openCourse(courseId, testSeriesId, isPaid);
    }

    public void openCourseById(String courseId, String testSeriesId, String isPaid) {
        openCourse(courseId, testSeriesId, isPaid);
    }

    public void openPurchasedCourse(String courseId, String testSeriesId, String isPaid) {
        openCourse(courseId, testSeriesId, isPaid);
    }

    /** The test series of a course live inside the purchased course. */
    public void openTestSeries(String courseId, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void openTestSeries(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        courseViewModel.saveSelectedCourse(course);
        openTestSeries(courseId, testSeriesId, isPaid);
    }

    /**
     * Buys a course on a price plan ("-1" for none). A course with a study material or book
     * add-on first offers the options sheet; any other goes to the payment sheet.
     */
    public void buyCourse(CourseModel course, String planId) {
        // Stored before either branch, so the options sheet and the payment sheet both find the
        // chosen plan.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        if (course.getStudyMaterial() != null || course.getBookModel() != null) {
            showCourseOptions(course);
        } else {
            // The course id must be numeric or parseInt throws NumberFormatException. Item type 1,
            // with no study material and no book.
            startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), course.getPrice(), this, 0, 0,
                    new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
        }
    }

    public void startPurchase(CourseModel course, String planId) {
        buyCourse(course, planId);
    }

    public void openPricingPlans(CourseModel course, String planId) {
        buyCourse(course, planId);
    }

    /** A course with price plans lists them in a sheet; a tap buys the course on that plan. */
    public void showPricingPlans(CourseModel course) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        ToolbarBinding sheetBinding = ToolbarBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(sheetBinding.getRoot());
        sheetBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // buyCourse receives the tapped plan's id.
        sheetBinding.recyclerView.setAdapter(new PricingPlanAdapter(course, this::buyCourse, () -> bottomSheetDialog) {
        });
        bottomSheetDialog.show();
    }

    public void openCourseOptions(CourseModel course) {
        showPricingPlans(course);
    }

    /** The course alone, with its study material, or with its book (MainActivityBottomSheetClickHandler). */
    public void showCourseOptions(CourseModel course) {
        bottomSheet = new BottomSheetDialog(this, R.style.SheetDialog);
        LinearLayout options = new LinearLayout(this);
        options.setOrientation(LinearLayout.VERTICAL);
        // Kinds: 2 course only, 3 with study material, 1 with book; the options appear in that
        // order.
        addOption(options, "Course only", new MainActivityBottomSheetClickHandler(this, bottomSheet, course, 2));
        if (course.getStudyMaterial() != null) {
            addOption(options, "Course with study material", new MainActivityBottomSheetClickHandler(this, bottomSheet, course, 3));
        }
        if (course.getBookModel() != null) {
            addOption(options, "Course with book", new MainActivityBottomSheetClickHandler(this, bottomSheet, course, 1));
        }
        bottomSheet.setContentView(options);
        bottomSheet.show();
    }

    private void addOption(LinearLayout options, String label, View.OnClickListener listener) {
        TextView option = new TextView(this);
        option.setText(label);
        // 16 dp in pixels: at density 2.75 that is (int) 44.0 = 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        option.setPadding(padding, padding, padding, padding);
        option.setOnClickListener(listener);
        options.addView(option);
    }

    /**
     * The course details screen has recorded the purchase and created the Razorpay order: checkout
     * opens for the price it gives (in rupees, the coupon already taken off).
     */
    public void startPayment(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book) {
        // Strips the "EMI - " prefix and the rupee sign, then converts to paise: "₹19.99" gives
        // 19.99 * 100 = 1998.9999999999998, rounded to 1999. A null price, or text that does not
        // parse, gives 0.
        String rupees = price == null ? "0" : price.replace("EMI - ", "").replace("₹", "").trim();
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, name, Math.round(parsePrice(rupees) * 100.0), studyMaterial, book);
    }

    /**
     * The payment sheet: item, price, coupon (when coupons are on) and the Razorpay button, which
     * records the purchase and creates the order; the order opens Razorpay checkout through
     * onCourseActionStarted.
     */
    public void startPayment(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        // Kept for the coupon request, which runs after this method has returned.
        this.itemId = itemId;
        this.purchaseType = itemType;
        String rupees = price == null ? "0" : price.replace("EMI - ", "").replace("₹", "").trim();
        paymentsBinding = DialogPaymentsBinding.inflate(getLayoutInflater());
        paymentDialogBinding = paymentsBinding;
        paymentsDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        paymentDialog = paymentsDialog;
        paymentsDialog.setContentView(paymentsBinding.getRootLayout());
        paymentsDialog.setCanceledOnTouchOutside(true);
        AppUtils.bindPaymentDetails(paymentsBinding, details == null ? new PaymentDetailsModel("", "") : details, name, parsePrice(rupees));
        // The coupon result area starts hidden until a coupon is tried.
        paymentsBinding.couponLayout.setVisibility(View.GONE);
        // The apply button shows only when coupons are enabled in the configuration.
        paymentsBinding.applyCoupon.setVisibility(configHelper.isCouponEnabled() ? View.VISIBLE : View.GONE);
        // Kind 3 applies a coupon and kind 4 is the Razorpay button.
        paymentsBinding.applyCoupon.setOnClickListener(new MainActivityClickHandler(this, 3));
        ((View) paymentsBinding.razorpayLayout).setOnClickListener(new MainActivityClickHandler(this, 4));
        ((View) paymentsBinding.priceLayout).setOnClickListener(v -> {
            // The sheet closes before the order request so it cannot be tapped twice; the discount
            // is taken off the rupee price before formatting, so the order is for the discounted
            // amount.
            paymentsDialog.dismiss();
            courseViewModel.createRazorPayOrderWithInstallments(this, itemId, itemType, name,
                    formatter.formatAmount(paymentViewModel.applyDiscountToPrice(rupees)), activity, 0, studyMaterial, book);
        });
        paymentsDialog.show();
    }

    /** A study material, e-book or other item bought from a home list. */
    public void startPurchase(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, price, activity, studyMaterial, book, details);
    }

    public void makePayment(int itemId, int itemType, String name, String price, Activity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, price, activity, studyMaterial, book, details);
    }

    private static double parsePrice(String rupees) {
        try {
            return Double.parseDouble(rupees);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The first pop-up not shown yet, over home; a tap opens what it points at (b_2 kind 8). */
    public void showPopUps(ArrayList<PopUpModel> popUps) {
        // Showing a dialog on a finishing activity fails with a window token error, so nothing is
        // shown then.
        if (popUps == null || popUps.isEmpty() || isFinishing()) {
            return;
        }
        // Only the first pop-up is shown per call.
        PopUpModel popUp = popUps.get(0);
        popUpDialog = new Dialog(this);
        popUpDialog.setContentView(R.layout.dialog_pop_up);
        TextView title = popUpDialog.findViewById(R.id.title);
        title.setText(popUp.getTitle());
        ImageView image = popUpDialog.findViewById(R.id.image);
        // Without an image link the view stays blank, but a tap still opens the pop-up's target.
        if (!AppUtils.isNullOrEmpty(popUp.getImageLink())) {
            Glide.with(this).load(popUp.getImageLink()).into(image);
        }
        image.setOnClickListener(new b_2(this, popUp));
        popUpDialog.findViewById(R.id.close).setOnClickListener(v -> popUpDialog.dismiss());
        popUpDialog.show();
    }

    /** The order exists: Razorpay checkout opens for it (amount in paise). */
    @Override
    public void onCourseActionStarted(int itemId, int itemType, String title, String amount, Activity activity, int studyMaterial, int book) {
        // amount is already in paise here, so unlike the seven-argument startPayment it is not
        // multiplied by 100; text that does not parse gives 0.
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, title, parsePrice(amount), studyMaterial, book);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // Ignored when the payment sheet was never opened on this screen.
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    @Override
    public void hideDiscount() {
        if (paymentsBinding != null) {
            paymentsBinding.couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscountError() {
        if (paymentsBinding != null) {
            // A null model stands for the error case.
            showCouponResult(paymentsBinding, null);
        }
    }
}
