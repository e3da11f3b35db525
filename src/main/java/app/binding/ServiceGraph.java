package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;

import ib.AppModule;
import ib.CacheDefaults;
import ib.ContextProvider;
import ib.ModelBuilder;
import ib.NullGuardDefault;
import ib.Pipeline;
import ib.ProviderDefaults;
import ib.TypeDefaults;
import hb.FactoryAdapter;
import k8.BindingFactory;
import ce.ViewModelFactory;
import lb.DelegateFactory;
import lb.Provider;
import lb.Providers;
import kb.IntrinsicDefaults;
import l4.Intrinsics;
import td.CallbackHandler;

/**
 * One holder reused for several shapes: variant 2 keeps a provider graph built from an AppModule,
 * variant 0 and variant 1 keep views from two different layouts. The field names fit the variant 0
 * layout only; in the other variants the same fields hold unrelated objects.
 */
public final class ServiceGraph {
    /**
     * Fixed per constructor (0, 1 or 2) and never changed, so it is the only way to tell which
     * kind of object each field holds before casting it.
     */
    public final int variant;
    public final Object root;
    public Object rlStudents;
    public Object searchIcon;
    public Object addStudent;
    public Object rlUsers;
    public Object tvStudent7;
    public Object analyticChart;
    public Object addCoursePlus;
    public Object nonPayment;
    public Object tvStudent;
    public Object batchContent;
    public Object batchAmount;
    public Object batchName;
    public Object back;
    public Object endDate;
    public Object addStudentTxt;
    public Object tvActiveUser;
    public Object tvActiveCount;
    public Object searchView;
    public Object batchTitle;
    public Object uploadImg;
    public Object recView;
    public Object addSchedulePlus;
    public Object activeUserView;
    public Object uploadBox;
    public Object startDate;
    public Object addExamPlus;

    /**
     * Builds the graph in dependency order: each provider reads fields set earlier in this
     * constructor, so moving a step above the fields it casts makes it read null.
     */
    public ServiceGraph(AppModule module) {
        this.variant = 2;
        this.root = module;
        ContextProvider contextProvider = new ContextProvider(module);
        // Kept unwrapped and passed as the context to many later providers; every other slot set
        // here ends up wrapped in Providers.
        this.rlStudents = contextProvider;
        Provider contextAdapter = new FactoryAdapter((Provider) contextProvider, (char[]) null);
        Object sentinel = Providers.SENTINEL;
        // Every provider is wrapped in Providers unless it already is one.
        if (!(contextAdapter instanceof Providers)) {
            contextAdapter = new Providers<>(contextAdapter);
        }
        this.rlUsers = contextAdapter;
        Provider context = (Provider) this.rlStudents;
        Provider adapterBinding = new BindingFactory(context, contextAdapter, (short[]) null);
        analyticChart = !(adapterBinding instanceof Providers) ? new Providers<>(adapterBinding) : adapterBinding;
        Provider cacheDefaults = CacheDefaults.INSTANCE;
        if (!(cacheDefaults instanceof Providers)) {
            cacheDefaults = new Providers<>(cacheDefaults);
        }
        back = cacheDefaults;
        Provider context2 = (Provider) this.rlStudents;
        Provider cacheBinding = new BindingFactory(context2, cacheDefaults, (char[]) null);
        this.tvStudent7 = !(cacheBinding instanceof Providers) ? new Providers<>(cacheBinding) : cacheBinding;
        Provider context3 = (Provider) this.rlStudents;
        Provider viewModelFactory = new ViewModelFactory(context3);
        tvStudent = !(viewModelFactory instanceof Providers) ? new Providers<>(viewModelFactory) : viewModelFactory;
        // Placeholder for a cycle: later providers take it as a dependency now, and its real
        // delegate is only assigned near the end of the constructor, once the providers it needs
        // exist.
        this.batchContent = new DelegateFactory<>();
        Provider typeDefaults = TypeDefaults.INSTANCE;
        if (!(typeDefaults instanceof Providers)) {
            typeDefaults = new Providers<>(typeDefaults);
        }
        this.batchAmount = typeDefaults;
        Provider analytic = (Provider) analyticChart;
        Provider content = (Provider) this.batchContent;
        Provider backProvider = (Provider) back;
        Provider navigation = new androidx.navigation.j_2(analytic, content, backProvider, typeDefaults);
        this.batchName = !(navigation instanceof Providers) ? new Providers<>(navigation) : navigation;
        // Second cycle placeholder, set from the pipeline built further down; providers created
        // before then hold this same instance, so it must not be replaced by a new one.
        DelegateFactory titleDelegate = new DelegateFactory<>();
        this.batchTitle = titleDelegate;
        Provider analytic2 = (Provider) analyticChart;
        Provider content2 = (Provider) this.batchContent;
        Provider backProvider2 = (Provider) back;
        // Takes the delegate placeholder rather than a finished provider, which is what lets it be
        // built before the pipeline it eventually leads to.
        Provider delegatedNavigation = new androidx.navigation.j_2(analytic2, content2, titleDelegate, backProvider2, null);
        this.uploadImg = !(delegatedNavigation instanceof Providers) ? new Providers<>(delegatedNavigation) : delegatedNavigation;
        Provider analytic3 = (Provider) analyticChart;
        Provider analyticAdapter = new FactoryAdapter(analytic3, (short[]) null);
        this.uploadBox = !(analyticAdapter instanceof Providers) ? new Providers<>(analyticAdapter) : analyticAdapter;
        Provider analytic4 = (Provider) analyticChart;
        Provider indexedAdapter = new FactoryAdapter(analytic4, 1);
        this.startDate = !(indexedAdapter instanceof Providers) ? new Providers<>(indexedAdapter) : indexedAdapter;
        // Typed as Intrinsics rather than Provider, so the Object cast is needed for the
        // instanceof check to compile.
        Intrinsics intrinsics = IntrinsicDefaults.INSTANCE;
        Provider intrinsicsProvider;
        if ((Object) intrinsics instanceof Providers) {
            intrinsicsProvider = intrinsics;
        } else {
            intrinsicsProvider = new Providers<>(intrinsics);
        }
        this.endDate = intrinsicsProvider;
        Provider analytic5 = (Provider) analyticChart;
        Provider content3 = (Provider) this.batchContent;
        Provider name = (Provider) this.batchName;
        Provider amount = (Provider) this.batchAmount;
        Provider backProvider3 = (Provider) back;
        // Needs batchName and endDate, so it must come after both are assigned above.
        Provider modelBuilder = new ModelBuilder(analytic5, content3, name, amount, backProvider3, intrinsicsProvider);
        this.addStudentTxt = !(modelBuilder instanceof Providers) ? new Providers<>(modelBuilder) : modelBuilder;
        Provider analytic6 = (Provider) analyticChart;
        Provider content4 = (Provider) this.batchContent;
        Provider contentBinding = new BindingFactory(analytic6, content4, (int[]) null);
        this.tvActiveUser = !(contentBinding instanceof Providers) ? new Providers<>(contentBinding) : contentBinding;
        Provider content5 = (Provider) this.batchContent;
        Provider contentAdapter = new FactoryAdapter(content5, (byte[]) null);
        if (!(contentAdapter instanceof Providers)) {
            contentAdapter = new Providers<>(contentAdapter);
        }
        tvActiveCount = contentAdapter;
        Provider name2 = (Provider) this.batchName;
        Provider analytic7 = (Provider) analyticChart;
        // Uses the wrapped contentAdapter local, the same instance stored in tvActiveCount, so
        // both share one wrapper.
        CallbackHandler callbackHandler = new CallbackHandler(name2, analytic7, contentAdapter);
        Provider callbackProvider;
        if ((Object) callbackHandler instanceof Providers) {
            callbackProvider = callbackHandler;
        } else {
            callbackProvider = new Providers<>(callbackHandler);
        }
        nonPayment = callbackProvider;
        Provider name3 = (Provider) this.batchName;
        Provider content6 = (Provider) this.batchContent;
        Provider uploadImgProvider = (Provider) this.uploadImg;
        Provider uploadBoxProvider = (Provider) this.uploadBox;
        Provider startDateProvider = (Provider) this.startDate;
        Provider studentTxtProvider = (Provider) this.addStudentTxt;
        Provider activeUserProvider = (Provider) this.tvActiveUser;
        // Combines seven providers built above plus the callback provider; all of them must be
        // assigned before this point.
        Provider pipeline = new Pipeline(name3, content6, uploadImgProvider, uploadBoxProvider, startDateProvider,
                studentTxtProvider, activeUserProvider, callbackProvider);
        this.searchView = !(pipeline instanceof Providers) ? new Providers<>(pipeline) : pipeline;
        Provider nullGuardDefault = NullGuardDefault.INSTANCE;
        this.recView = !(nullGuardDefault instanceof Providers) ? new Providers<>(nullGuardDefault) : nullGuardDefault;
        Provider providerDefaults = ProviderDefaults.INSTANCE;
        if (!(providerDefaults instanceof Providers)) {
            providerDefaults = new Providers<>(providerDefaults);
        }
        addStudent = providerDefaults;
        Provider title = (Provider) this.batchTitle;
        Provider context4 = (Provider) this.rlStudents;
        Provider name4 = (Provider) this.batchName;
        Provider search = (Provider) this.searchView;
        Provider content7 = (Provider) this.batchContent;
        Provider backProvider4 = (Provider) back;
        Provider rec = (Provider) this.recView;
        Provider amount2 = (Provider) this.batchAmount;
        // Reads searchView, so it can only be built after the first pipeline above.
        Provider delegatedPipeline = new Pipeline(context4, name4, search, content7, backProvider4, rec, amount2,
                providerDefaults, null);
        if (!(delegatedPipeline instanceof Providers)) {
            delegatedPipeline = new Providers<>(delegatedPipeline);
        }
        // A delegate may be set only once.
        DelegateFactory titleFactory = (DelegateFactory) title;
        if (titleFactory.delegate != null) {
            throw new IllegalStateException();
        }
        titleFactory.delegate = delegatedPipeline;
        Provider studentProvider = (Provider) tvStudent;
        Provider title2 = (Provider) this.batchTitle;
        Provider backProvider5 = (Provider) back;
        Provider context5 = (Provider) this.rlStudents;
        Provider users = (Provider) this.rlUsers;
        Provider amount3 = (Provider) this.batchAmount;
        // Reads batchTitle, which is already resolved at this point, and rlUsers from the start of
        // the constructor.
        Provider delegatedModelBuilder = new ModelBuilder(studentProvider, title2, backProvider5, context5, users, amount3, null);
        if (!(delegatedModelBuilder instanceof Providers)) {
            delegatedModelBuilder = new Providers<>(delegatedModelBuilder);
        }
        searchIcon = delegatedModelBuilder;
        Provider content8 = (Provider) this.batchContent;
        Provider context6 = (Provider) this.rlStudents;
        Provider student7Provider = (Provider) this.tvStudent7;
        Provider delegatedCallback = new CallbackHandler(context6, student7Provider, delegatedModelBuilder, null);
        if (!(delegatedCallback instanceof Providers)) {
            delegatedCallback = new Providers<>(delegatedCallback);
        }
        // Closes the cycle on batchContent; every provider given batchContent earlier forwards to
        // this callback from now on.
        DelegateFactory contentFactory = (DelegateFactory) content8;
        if (contentFactory.delegate != null) {
            throw new IllegalStateException();
        }
        contentFactory.delegate = delegatedCallback;
        Provider context7 = (Provider) this.rlStudents;
        Provider firstAdapter = new FactoryAdapter(context7, 0);
        if (!(firstAdapter instanceof Providers)) {
            firstAdapter = new Providers<>(firstAdapter);
        }
        addCoursePlus = firstAdapter;
        Provider analytic8 = (Provider) analyticChart;
        Provider content9 = (Provider) this.batchContent;
        Provider title3 = (Provider) this.batchTitle;
        Provider name5 = (Provider) this.batchName;
        Provider backProvider6 = (Provider) back;
        Provider rec2 = (Provider) this.recView;
        Provider amount4 = (Provider) this.batchAmount;
        Provider end = (Provider) this.endDate;
        // Takes firstAdapter directly instead of re-reading addCoursePlus; both refer to the same
        // wrapped instance.
        Provider screenProvider = new ScreenProvider(analytic8, content9, title3, firstAdapter, name5, backProvider6,
                rec2, amount4, end);
        if (!(screenProvider instanceof Providers)) {
            screenProvider = new Providers<>(screenProvider);
        }
        addExamPlus = screenProvider;
        Provider context8 = (Provider) this.rlStudents;
        Provider screenBinding = new BindingFactory(screenProvider, context8);
        addSchedulePlus = !(screenBinding instanceof Providers) ? new Providers<>(screenBinding) : screenBinding;
        Provider context9 = (Provider) this.rlStudents;
        Provider analytic9 = (Provider) analyticChart;
        Provider analyticBinding = new BindingFactory(context9, analytic9, (byte[]) null);
        activeUserView = !(analyticBinding instanceof Providers) ? new Providers<>(analyticBinding) : analyticBinding;
    }

    /**
     * Variant 0: each view goes into the field of the same name.
     */
    public ServiceGraph(RelativeLayout root, TextView tvStudent7, TextView tvStudent, RelativeLayout rlStudents, TextView batchContent, TextView batchAmount, TextView batchName, TextView batchTitle, TextView uploadImg, TextView uploadBox, LinearLayout nonPayment, TextView startDate, TextView endDate, RelativeLayout rlUsers, TextInputEditText searchView, SwipeRefreshLayout recView, Button addStudent, TextView addStudentTxt, RelativeLayout analyticChart, TextView tvActiveUser, TextView tvActiveCount, ImageView searchIcon, ImageView addCoursePlus, ImageView addExamPlus, ImageView addSchedulePlus, ImageView activeUserView, RelativeLayout back) {
        this.variant = 0;
        this.root = root;
        this.tvStudent7 = tvStudent7;
        this.tvStudent = tvStudent;
        this.rlStudents = rlStudents;
        this.batchContent = batchContent;
        this.batchAmount = batchAmount;
        this.batchName = batchName;
        this.batchTitle = batchTitle;
        this.uploadImg = uploadImg;
        this.uploadBox = uploadBox;
        this.nonPayment = nonPayment;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rlUsers = rlUsers;
        this.searchView = searchView;
        this.recView = recView;
        this.addStudent = addStudent;
        this.addStudentTxt = addStudentTxt;
        this.analyticChart = analyticChart;
        this.tvActiveUser = tvActiveUser;
        this.tvActiveCount = tvActiveCount;
        this.searchIcon = searchIcon;
        this.addCoursePlus = addCoursePlus;
        this.addExamPlus = addExamPlus;
        this.addSchedulePlus = addSchedulePlus;
        this.activeUserView = activeUserView;
        this.back = back;
    }

    /**
     * Variant 1: course-layout views go into fields whose names do not match, for example
     * courseImage into searchIcon and courseRecyclerView into endDate. Look up this mapping before
     * reading these fields.
     */
    public ServiceGraph(RelativeLayout root, RelativeLayout rlCourse, ImageView courseImage, Button courseEnroll, SeeMoreTextView courseTitle, TextView coursePrice, CardView rlEnrollmentCourse, ImageView enrollCourseImage, LinearLayout courseOfferLayout, TextView courseOfferTxt, TextView courseStartDay, TextView courseStartDate, TextView enroltxt, LinearLayout courseEnrollLayout, RecyclerView courseRecyclerView, LinearLayout liveLayout, RecyclerView liveRecyclerView, LinearLayout certificateLayout, Button markComCourseBtn, TextView argumentedTxt1, TextView augmentedTxt2, NestedScrollView courseFaqTxt, PlayerView videoPlayerView, LinearLayout gtForum, TextView headingTxt, TextView tvImages, ImageView discountTxt) {
        this.variant = 1;
        this.root = root;
        this.rlStudents = rlCourse;
        this.searchIcon = courseImage;
        this.addStudent = courseEnroll;
        this.rlUsers = courseTitle;
        this.tvStudent7 = coursePrice;
        this.analyticChart = rlEnrollmentCourse;
        this.addCoursePlus = enrollCourseImage;
        this.nonPayment = courseOfferLayout;
        this.tvStudent = courseOfferTxt;
        this.batchContent = courseStartDay;
        this.batchAmount = courseStartDate;
        this.batchName = enroltxt;
        this.back = courseEnrollLayout;
        this.endDate = courseRecyclerView;
        this.addStudentTxt = liveLayout;
        this.tvActiveUser = liveRecyclerView;
        this.tvActiveCount = certificateLayout;
        this.searchView = markComCourseBtn;
        this.batchTitle = argumentedTxt1;
        this.uploadImg = augmentedTxt2;
        this.recView = courseFaqTxt;
        this.addSchedulePlus = videoPlayerView;
        this.activeUserView = gtForum;
        this.uploadBox = headingTxt;
        this.startDate = tvImages;
        this.addExamPlus = discountTxt;
    }
}
