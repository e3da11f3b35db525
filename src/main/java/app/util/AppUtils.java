/*
 * Collects the static helpers an Android learning app calls from many screens: text, price and
 * date formatting, relative-time text, preference-backed flags, network and permission checks,
 * file paths under app-specific external storage, share intents, and building an ExoPlayer media
 * source. Most methods stand alone. The shared state is the private SharedPreferences file
 * returned by getAppPreferences, which the purchase-notification pair, isOpenAccess,
 * hasSelectedStack and bindPaymentDetails read or write. appendIstOffset produces the
 * zone-suffixed strings that isPast and isFuture parse. newPdfPath, newVideoPath and shareAppLogo
 * all place files in the folder that getStorageDir creates.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.SeeMoreTextView;
import com.reed.learning.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.binding.DialogPaymentsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/**
 * Holds only static methods and declares no fields, so it keeps no state of its own; anything that
 * persists between calls lives in SharedPreferences or on disk.
 */
public class AppUtils {

    /**
     * Reads the model that savePurchaseNotification stored as JSON, then overwrites the key with
     * an empty string, so each saved notification is handed out once. A missing key or the cleared
     * "" makes Gson return null, and the caller then gets a model with four empty strings and
     * PurchaseType.None instead of null.
     */
    public static PurchaseNotificationModel loadPurchaseNotification(Context context) {
        Type type = new TypeToken<PurchaseNotificationModel>() {
        }.getType();

        PurchaseNotificationModel notificationModel = new Gson().<PurchaseNotificationModel>fromJson(getAppPreferences(context).getString("PURCHASE_NOTIFICATION_MODEL", ""), type);

        if (notificationModel == null) {
            notificationModel = new PurchaseNotificationModel("", "", "", "", PurchaseType.None);
        }

        getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", "").apply();

        return notificationModel;
    }

    /**
     * Maps a 1-based index to a lowercase option label: 1 gives "a." and 26 gives "z.". An index
     * of 0 or above 26 falls outside the alphabet string and throws
     * StringIndexOutOfBoundsException.
     */
    public static String indexToLetter(int index) {
        var characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                .toLowerCase(Locale.ROOT);

        return characters.charAt(index - 1) + ".";
    }

    /**
     * Names the file after the current time in whole seconds, so a clock reading of 12,345 ms
     * gives "12". Two calls in the same second return the same path. With exts false the caller
     * must add the extension itself.
     */
    public static String newPdfPath(boolean exts, Context context) {
        String dir = getStorageDir(context);

        String str = Long.valueOf(System.currentTimeMillis() / 1000).toString();

        String pdf = exts ? (dir + "/" + str + ".pdf") : (dir + "/" + str);
        return pdf;
    }

    /**
     * Matches the label exactly and case-sensitively; any other spelling or case yields "". A null
     * label throws NullPointerException, as a switch on a null String does.
     */
    public static String toDanceConstant(String category) {
        switch (category) {
            case "Bhojpuri Dance":
                return "BHOJPURI_DANCE";
            case "Punjabi Dance":
                return "PUNJABI_DANCE";
            case "Rajasthani Dance":
                return "RAJASTHANI_DANCE";
            case "Haryanvi Dance":
                return "HARYANVI_DANCE";
            case "Lavni Dance":
                return "LAVNI_DANCE";
            case "Dance For Kids":
                return "DANCE_FOR_KIDS";
            case "Unique Method":
                return "UNIQUE_METHOD";
            default:
                return "";
        }
    }

    /**
     * Appends the double through its default string form, so 499 becomes "₹ 499.0"; callers
     * wanting whole rupees must pass a String to prefixRupee instead.
     */
    public static String formatRupees(double amount) {
        return "\u20b9 " + amount;
    }

    public static String prefixRupee(String amount) {
        return "\u20b9 " + amount;
    }

    /**
     * Wraps the amount as written, so "250" becomes "Rs. 250/-"; no parsing or rounding happens.
     */
    public static String prefixRs(String amount) {
        return "Rs. " + amount + "/-";
    }

    /**
     * Both prices must be whole-number strings: "499" and "150" give "649", while "499.00" throws
     * NumberFormatException. The book model is dereferenced without a check, so call this only
     * when hasBook is true.
     */
    public static String getTotalPrice(CourseModel course) {
        int coursePrice = Integer.parseInt(course.getPrice());
        int bookPrice = Integer.parseInt(course.getBookModel().getPrice());

        return String.valueOf(coursePrice + bookPrice);
    }

    /**
     * Computes the physical diagonal in inches from pixel size and per-axis density. Example: 1080
     * × 2340 px at 400 dpi on both axes gives 2.7 in and 5.85 in, and sqrt(7.29 + 34.2225) ≈ 6.44
     * in.
     */
    public static double getScreenDiagonal(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        try {
            Point realSize = new Point();
            // getRealSize is called through reflection to get the full display size, which can be
            // larger than the metrics size; if the lookup or call fails, the metrics width and
            // height already stored are kept.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            width = realSize.x;
            height = realSize.y;
        } catch (Exception ex) {
        }

        DisplayMetrics metrics1 = new DisplayMetrics();
        Activity activity1 = (activity);
        activity1.getWindowManager().getDefaultDisplay().getMetrics(metrics1);

        // xdpi and ydpi are the physical densities for each axis, so each side is converted to
        // inches separately before the diagonal is taken.
        float densityX = metrics1.xdpi;
        float densityY = metrics1.ydpi;

        // Horizontal Width Inches
        double widthInches = width / densityX;

        // Vertical Height Inches
        double heightInches = height / densityY;

        // Diagonal from width and height
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        return diagonalInches;
    }

    /**
     * Uses a preference file separate from getAppPreferences; a null context returns null, which
     * callers must check before calling edit or get.
     */
    public static SharedPreferences getTilesPreferences(Context context) {
        if (context == null) {
            return null;
        }

        return context.getSharedPreferences("TILES_CONFIG", Context.MODE_PRIVATE);
    }

    /**
     * The two layout ids are separate: spinnerItem draws the collapsed selection and dropdownItem
     * draws each row of the open list.
     */
    public static SpinnerAdapter createSpinnerAdapter(Context context, List<String> items, int spinnerItem, int dropdownItem) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, spinnerItem, items);
        adapter.setDropDownViewResource(dropdownItem);

        return adapter;
    }

    /**
     * Resolves the string through Appx.instance rather than a passed context, so it can be called
     * from code that holds no context.
     */
    public static String getStringRes(int res) {

        return Appx.instance.getResources().getString(res);

    }

    /**
     * A missing key reads as false, so open access stays off until something stores true.
     */
    public static boolean isOpenAccess() {
        return getAppPreferences(Appx.instance).getBoolean("OPEN_ACCESS", false);
    }

    /**
     * The null check is needed because hideKeyboard dereferences the activity without one.
     */
    public static void prepareActivity(Activity activity) {
        if (activity != null) {
            hideKeyboard(activity);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the zone with ID IST, then splits the elapsed milliseconds
     * into days, hours, minutes and seconds and reports only the largest nonzero unit. Example:
     * 7,500,000 ms gives 2 hours with 5 minutes left over, and the result is "2 hrs ago". Under
     * one second, or a time later than now, leaves every unit at zero or below and gives "Just
     * Now".
     */
    public static String timeAgo(String str_date) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("IST"));
        Date past = null;
        try {
            past = formatter.parse(str_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - past.getTime();
        long days = elapsed / 86400000L;
        long dayRemainder = elapsed % 86400000L;
        long hours = dayRemainder / 3600000L;
        long hourRemainder = dayRemainder % 3600000L;
        long minutes = hourRemainder / 60000L;
        long seconds = hourRemainder % 60000L / 1000L;

        if (days > 0) {
            if (days == 1) {
                return days + " day ago";
            } else {
                return days + " days ago";
            }
        }
        if (hours > 0) {
            if (hours == 1) {
                return hours + " hr ago";
            } else {
                return hours + " hrs ago";
            }
        }
        if (minutes > 0) {
            if (minutes == 1) {
                return minutes + " min ago";
            } else {
                return minutes + " mins ago";
            }
        }
        if (seconds > 0) {
            if (seconds == 1) {
                return seconds + " sec ago";
            } else {
                return seconds + " secs ago";
            }
        }
        return "Just Now";
    }

    /**
     * Keeps at most the first 200 characters; a string of exactly 200 comes back unchanged. A null
     * text throws.
     */
    public static String truncateText(String text) {
        final int MAX_LENGTH = 200;
        if (text.length() >= MAX_LENGTH) {
            text = text.substring(0, MAX_LENGTH);
        }
        return text;
    }

    public static void hideKeyboard(Activity activity) {
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // The token comes from whichever view was found or created above, because
        // hideSoftInputFromWindow needs a window token rather than a view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The checks run left to right, so parseInt is reached only for a non-empty id. An id of "0"
     * or below means no book; a non-numeric id throws NumberFormatException.
     */
    public static boolean hasBook(CourseModel courseModel) {
        return courseModel.getBookId() != null && !courseModel.getBookId().isEmpty() && Integer.parseInt(courseModel.getBookId()) > 0 && courseModel.getBookModel() != null;
    }

    public static boolean isPast(String endDate) {
        try {
            // Uses HH, the 24-hour field that the server's times use, and an explicit zone suffix
            // (see appendIstOffset). Any parse failure counts as past.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
            Date date = format.parse(endDate);
            long currentTimeMillis = System.currentTimeMillis();
            long time = date.getTime();
            // An end time equal to the current millisecond counts as neither past nor future.
            return currentTimeMillis > time;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Mirrors isPast with the comparison reversed. A parse failure also returns true here, so an
     * unparseable date counts as both past and future and callers cannot treat the two results as
     * opposites.
     */
    public static boolean isFuture(String endDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
            Date date = format.parse(endDate);
            long currentTimeMillis = System.currentTimeMillis();
            long time = date.getTime();
            return currentTimeMillis < time;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns true only when the last completely visible position is exactly three before the end:
     * with 20 items that is position 17, and positions 18 and 19 return false. The layout manager
     * must be a LinearLayoutManager or the cast throws. -1 means no item is completely visible.
     */
    public static boolean isNearListEnd(final RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter.getItemCount() == 0) {
            return false;
        }

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int lastItem = ((LinearLayoutManager) Objects.requireNonNull(manager)).findLastCompletelyVisibleItemPosition();
        if (lastItem == -1) {
            return false;
        }

        if (lastItem == (recyclerView.getAdapter().getItemCount() - 3)) {
            return true;
        }
        
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
    // From API 23 the active network's capabilities are checked for one of four transports; the
    // result reports a transport, not whether the internet is reachable. Older versions fall back
    // to the deprecated NetworkInfo.isConnected.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
        return false;
        }
        NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(network);
        return actNw != null && (
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
    } else {
        NetworkInfo nwInfo = connectivityManager.getActiveNetworkInfo();
        return nwInfo != null && nwInfo.isConnected();
    }
}

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Takes a raw List so any element type is accepted; null and empty are treated the same.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * NameNotFoundException is the only failure caught and it means not installed. On newer
     * Android versions, packages hidden by package-visibility rules also raise it and so read as
     * not installed.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager pm) {
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return true;
    }

    /**
     * Copies the text and attaches an ExpandToggleSpan over the first occurrence of spanableText,
     * built with false, viewMore and the view. If the label does not occur, the copy comes back
     * with no span added.
     */
    public static SpannableStringBuilder applyReadMoreSpan(Spanned text, final TextView textView, final int maxLine, final String
            spanableText, final boolean viewMore) {

        String str = text.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (str.contains(spanableText)) {
            ExpandToggleSpan span = new ExpandToggleSpan(false, viewMore, textView);
            ssb.setSpan(span, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }

        return ssb;

    }

    public static boolean hasStudyMaterial(CourseModel course) {
        // As in hasBook, parseInt runs only on a non-empty id; a non-numeric id still throws
        // NumberFormatException.
        return course.getStudyMaterialID() != null && !course.getStudyMaterialID().isEmpty() && Integer.parseInt(course.getStudyMaterialID()) > 0 && course.getStudyMaterial() != null;
    }

    /**
     * Builds a progressive, non-adaptive source for a single URI. The data source factory uses a
     * fixed user-agent string and no transfer listener. For each player id, the extractor factory
     * wraps DefaultExtractorsFactory in a BundledExtractorsAdapter, and DRM and load-error
     * handling use library defaults. The last factory argument, 1024 * 1024, is the number of
     * bytes loaded between checks on whether loading should continue.
     */
    public static com.google.android.exoplayer2.source.MediaSource buildMediaSource(Context context, Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "Acme Study App", null);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory factory = playerId -> new com.google.android.exoplayer2.source.BundledExtractorsAdapter(extractorsFactory);
        com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider instance = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();

        com.google.android.exoplayer2.MediaItem.Builder builder = new com.google.android.exoplayer2.MediaItem.Builder();
        builder.setUri(uri);
        com.google.android.exoplayer2.MediaItem mediaItem = builder.build();

        // localConfiguration is set when the builder was given a URI; the check makes a missing
        // URI fail here rather than inside the factory.
        Objects.requireNonNull(mediaItem.localConfiguration);

        Object drmConfiguration = mediaItem.localConfiguration.drmConfiguration;

        return new ProgressiveMediaSource.Factory(dataSourceFactory, factory, instance, loadErrorHandlingPolicy, (int) (1024 * 1024)).createMediaSource(mediaItem);
    }

    /**
     * A missing key defaults to "", which reads as no stack selected.
     */
    public static boolean hasSelectedStack() {
        return !isNullOrEmpty(getAppPreferences(Appx.instance).getString("SELECTED_STACK", ""));
    }

    /**
     * Splits on single whitespace characters, so a run of spaces yields empty pieces that the
     * filter drops. Each word is capitalised in the default locale: "  hello   WORLD " becomes
     * "Hello World".
     */
    public static String joinFilteredWords(String str) {
        return Stream.of(str.trim().split("\\s")).
                filter(s -> !s.isEmpty()).
                map(s -> s.substring(0, 1).toUpperCase() +
                        s.substring(1).toLowerCase()).
                collect(Collectors.joining(" "));
    }

    /**
     * Treats the large and xlarge screen-size buckets as tablets, since both are at least
     * SCREENLAYOUT_SIZE_LARGE. It reads the current configuration, so the answer can change after
     * a configuration change.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * getGlobalVisibleRect is false when no part is on screen; otherwise the view counts as fully
     * visible only when the visible rectangle matches both its width and its height.
     */
    public static boolean isFullyVisible(View view) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && view.getHeight() == rect.height() && view.getWidth() == rect.width();
    }

    /**
     * Checks only that both characters appear somewhere, not their order, so "]x[" also passes;
     * parseIdList relies on this to choose JSON parsing.
     */
    public static boolean hasBrackets(String str) {
        return str.contains("[") && str.contains("]");
    }

    /**
     * Stores the untruncated text in the view's tag only when the tag is empty, so repeated calls
     * keep the first full text. The work waits for layout because line ends are only known after
     * it. The one-shot listener removes itself first, so the setText calls below do not run it
     * again. Each branch cuts at a line end, leaves room for the label, appends " " plus the
     * label, enables link clicks and reapplies the toggle span.
     */
    public static void addReadMore(final TextView textView, final int maxLine, final String spanableText, final boolean viewMore) {
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }

        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();

                obs.removeOnGlobalLayoutListener(this);

                if (maxLine == 0) {
                    // maxLine 0 cuts at the end of the first line. Example: a line ending at index
                    // 60 with the 9-character label "Read More" keeps characters 0 to 51 (60 − 9 +
                    // 1 = 52 characters), then appends " Read More".
                    int lineEndIndex = textView.getLayout().getLineEnd(0);
                    String text = textView.getText().subSequence(0, lineEndIndex - spanableText.length() + 1) + " " +
                            spanableText;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            applyReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, maxLine, spanableText, viewMore),
                            TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && textView.getLineCount() >= maxLine) {

                    // Used when the text reaches maxLine lines: the cut is made at the end of line
                    // maxLine − 1, which is zero-based.
                    int lineEndIndex = textView.getLayout().getLineEnd(maxLine - 1);
                    String text = textView.getText().subSequence(0, lineEndIndex - spanableText.length() + 1) + " " +
                            spanableText;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            applyReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, maxLine, spanableText, viewMore),
                            TextView.BufferType.SPANNABLE);

                } else {
                    // The text is shorter than maxLine lines (or maxLine is negative), so nothing
                    // is cut; the label is appended after the last line.
                    int lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    String text = textView.getText().subSequence(0, lineEndIndex) + " " +
                            spanableText;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            applyReadMoreSpan(Html.fromHtml(textView.getText().toString()), textView, lineEndIndex, spanableText, viewMore),
                            TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    /**
     * Checks only READ_EXTERNAL_STORAGE; writing and the newer media permissions are not covered.
     */
    public static boolean hasStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Expects "MM/dd/yyyy" and returns the full month name in the default locale, so a month field
     * of 03 gives "March" in English. A parse failure is logged and yields "", which formatDate
     * relies on failing later.
     */
    public static String getMonthName(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

        try {
            Date parsedDate = dateFormat.parse(date);
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMMM");
            return simpleDateformat.format(new Date(parsedDate.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * With a comma the match is exact and case-sensitive against untrimmed tokens: "A, B" against
     * "B" gives tokens "A" and " B" and so false. Without a comma the whole string is compared
     * ignoring case.
     */
    public static boolean matchesCategory(String categories, String category) {
        if (categories.contains(",")) {
            List<String> separateCategories = new ArrayList<>();
            StringTokenizer tokenizer = new StringTokenizer(categories, ",");
            while (tokenizer.hasMoreTokens()) {
                separateCategories.add(tokenizer.nextToken());
            }

            Timber.d("Separate Categories - %s", separateCategories.toString());
            return separateCategories.contains(category);
        } else {
            return category.equalsIgnoreCase(categories);
        }
    }

    /**
     * nth 0 returns 0. If the string holds exactly nth − 1 occurrences, the last index is returned
     * instead of -1: for "a,b,c" with ',' and nth 3 there are two commas, so the result is 4. nth
     * 2 finds the second comma at 3, and nth 5 gives -1.
     */
    public static int indexOfNth(String str, char c, int nth) {
        if (nth == 0) return 0;
        if (AppUtils.countChar(str, c) == nth - 1) {
            return str.length() - 1;
        }

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) {
                if (--nth == 0) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static int countChar(String str, char c) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) {
                count++;
            }
        }

        return count;
    }

    /**
     * Stores the model for one later read by loadPurchaseNotification; apply writes in the
     * background, while the in-memory preference value is visible at once.
     */
    public static void savePurchaseNotification(Context context, PurchaseNotificationModel purchaseNotificationModel) {
        getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", new Gson().toJson(purchaseNotificationModel)).apply();
    }

    /**
     * Prefers the app's external pictures folder and falls back to the cache folder when external
     * storage is unavailable, in which case getExternalFilesDir returns null. createTempFile adds
     * random characters between prefix and suffix, so names stay unique even within the same
     * millisecond.
     */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", dir);
    }

    /**
     * IOException from createTempFile is rethrown unchanged without a throws clause; the throw
     * keyword only satisfies the compiler, since sneakyThrow never returns.
     */
    public static File createTempImageFile(Context context) {
        try {
            return File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg",
                    context.getCacheDir());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void setHtmlContent(String content, SeeMoreTextView textView) {
        // Converting through Html.fromHtml drops tags and decodes entities, so the view receives
        // plain text together with a 200-character limit.
        String str = Html.fromHtml(content).toString();

        textView.setContent(str);
        textView.setTextMaxLength(200);
    }

    /**
     * Counts whole 24-hour blocks, truncating toward zero: 36 hours gives 1, and an end before the
     * start gives a negative count. 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int.
     */
    public static long daysBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();

        long days = diff / (1000 * 60 * 60 * 24);

        return days;
    }

    public static void shareAppLogo(final Context context, final String content) {
        if (isNullOrEmpty(content)) return;

        // Replaces the process's VM policy with one that has no checks enabled; the change lasts
        // for the rest of the process, not just this call.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Load Bitmap from resources
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
        File file = new File(getStorageDir(context), String.format("%s.jpg", "reed_learning"));
        // The logo is compressed into the storage folder only when the file is missing, so later
        // shares reuse the file already on disk.
        if (!file.exists()) {
            OutputStream fout = null;
            try {
                fout = new FileOutputStream(file);

                icon.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                fout.flush();
                fout.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        Timber.d(uri.toString());

        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK, here and on the chooser, lets this start from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "Share with").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * JPEG at quality 100 drops any alpha channel. Base64.DEFAULT inserts line breaks, so the
     * result is multi-line unless the caller strips them.
     */
    public static String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
        return Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT); // Image Base64
    }

    /**
     * Price comes from the stored plan only when a plan id is stored, a plan JSON is stored and
     * the two ids match; otherwise the passed coursePrice is shown. Gson returns null for a
     * missing plan. With no payment details the method stops after the price, leaving the image
     * and the discount rows as they were.
     */
    public static void bindPaymentDetails(DialogPaymentsBinding binding, PaymentDetailsModel paymentDetailsModel, String kickerText, double coursePrice) {
        (binding.total).setVisibility(View.VISIBLE);
        (binding.price).setVisibility(View.VISIBLE);
        binding.kicker.setVisibility(View.VISIBLE);

        binding.kicker.setText(kickerText);

        CoursePricingPlansModel pricingPlansModel = new Gson().fromJson(getAppPreferences(binding.getRootLayout().getContext()).getString("COURSE_SELECTED_PRICE_PLAN_MODEL", null), CoursePricingPlansModel.class);
        String pricePlanId = getAppPreferences(binding.getRootLayout().getContext()).getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");

        if (pricePlanId.equals("-1") || isNull(pricingPlansModel) || !pricePlanId.equals(pricingPlansModel.getId())) {
            binding.price.setText(AppUtils.formatRupees(coursePrice));
        } else {
            coursePrice = Double.parseDouble(pricingPlansModel.getPrice());
            binding.price.setText(AppUtils.prefixRupee(pricingPlansModel.getPrice()));
        }

        if (isNull(paymentDetailsModel)) {
            return;
        }

        if (isNullOrEmpty(paymentDetailsModel.getImage())) {
            com.bumptech.glide.Glide.with(binding.getRootLayout().getContext()).load((R.drawable.sample_image_placeholder)).into(((ImageView) binding.image));
        } else {
            ((ImageView) binding.image).setScaleType(ImageView.ScaleType.CENTER_CROP);
            com.bumptech.glide.Glide.with(binding.getRootLayout().getContext()).load(paymentDetailsModel.getImage()).into(((ImageView) binding.image));
        }

        if (!(isNullOrEmpty(paymentDetailsModel.getKicker())) && !(paymentDetailsModel.getKicker()).equals("0") && !(paymentDetailsModel.getKicker()).contains("-")) {
            // The kicker is a percentage added on top of the price and rounded up: price 1000 with
            // kicker "18" adds 180, giving a total of "₹ 1180.0". 999 at 2.5 gives 24.975, shown
            // as 25. An empty, "0" or negative kicker hides both rows; non-numeric text throws
            // NumberFormatException.
            double amountOfPercent = AppUtils.percentOf(Double.parseDouble(paymentDetailsModel.getKicker()), coursePrice);
            Timber.d("Percent - %s", AppUtils.percentOf(Double.parseDouble(paymentDetailsModel.getKicker()), coursePrice));
            Timber.d("Percent Ceil - %s", Math.ceil(amountOfPercent));
            amountOfPercent = Math.ceil(amountOfPercent);
            (binding.discount).setVisibility(View.VISIBLE);
            ((View) binding.submitCoupon).setVisibility(View.VISIBLE);

            binding.discountAmount.setText("+ " + AppUtils.formatRupees(amountOfPercent));
            binding.totalPrice.setText(AppUtils.formatRupees(coursePrice + amountOfPercent));
        } else {
            (binding.discount).setVisibility(View.GONE);
            ((View) binding.submitCoupon).setVisibility(View.GONE);
        }
    }

    /**
     * daysDiff is the parsed time minus now, so it reaches 730 only for a date at least 730 days
     * after the current time. A parse failure makes parseTime return 0, giving a large negative
     * difference and false.
     */
    public static boolean isOlderThanTwoYears(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long parsedTime = parseTime(date, format);
        long daysDiff = TimeUnit.MILLISECONDS.toDays(parsedTime - System.currentTimeMillis());
        if (daysDiff >= 730) return true;
        return false;
    }

    public static List sortByTime(List list) {
        try {
            // Comparison uses a 12-hour clock with an English AM/PM marker. A failure inside sort is
            // logged and the list is returned in whatever order it was left.
            final SimpleDateFormat formatter_time = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            Collections.sort(list, new SortComparator(formatter_time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Collections.sort works in place, so the list passed in is the one returned, sorted or
        // left as it was.
        return list;
    }

    /**
     * "-1" means no ids and gives an empty list. Bracketed text is parsed as a JSON array, so
     * "[3,7]" gives [3, 7]. Otherwise tokens are split on commas without trimming, so "3,7" works
     * but "3, 7" throws NumberFormatException. An empty string gives an empty list.
     */
    public static List<Integer> parseIdList(String ids) {
        List<Integer> idList;

        if (ids.equals("-1")) {
            idList = new ArrayList<>();
        } else {
            if (AppUtils.hasBrackets(ids)) {
                Type type = new TypeToken<List<Integer>>() {
                }.getType();

                idList = new Gson().fromJson(ids, type);
            } else {
                StringTokenizer tokenizer = new StringTokenizer(ids, ",");

                idList = new ArrayList<>();
                while (tokenizer.hasMoreTokens()) {
                    int id = Integer.parseInt(tokenizer.nextToken());
                    idList.add(id);
                }
            }
        }

        return idList;
    }

    public static long parseSizeBytes(String fileSize) {
        // Drops the last two characters as the unit and multiplies by 1024 per step: "12 MB" keeps
        // "12", then 12 × 1,048,576 = 12,582,912. "512 B" keeps "512" and matches no unit.
        // Decimals such as "1.5 MB" throw. The compound *= casts the double product back to long.
        long rawSize =  Long.parseLong(fileSize.substring(0, fileSize.length() - 2).trim());

        if (fileSize.toLowerCase(Locale.ROOT).contains("kb")) {
            rawSize *= 1024;
        } else if (fileSize.toLowerCase(Locale.ROOT).contains("mb")) {
            rawSize *= Math.pow(1024, 2);
        } else if (fileSize.toLowerCase(Locale.ROOT).contains("gb")) {
            rawSize *= Math.pow(1024, 3);
        }

        return rawSize;
    }

    /**
     * The app-wide preference file; a null context returns null instead of throwing.
     */
    public static SharedPreferences getAppPreferences(Context context) {
        if (context == null) {
            return null;
        }

        return context.getSharedPreferences("reed_learning", Context.MODE_PRIVATE);
    }

    /**
     * Underscores become spaces first. The first non-space after any whitespace is title-cased and
     * every other letter is lowercased, so "HELLO_big world" becomes "Hello Big World". Leading
     * spaces are kept.
     */
    public static String toTitleCase(String str) {
        str = str.replace("_", " ");

        StringBuilder input = new StringBuilder(str);
        boolean cap = true;

        for (int i = 0; i < input.length(); i++) {
            Character ch = input.charAt(i);
            if (cap) {
                if (!Character.isWhitespace(ch)) {
                    input.setCharAt(i, Character.toTitleCase(ch));
                    cap = false;
                }
            } else if (Character.isWhitespace(ch)) {
                cap = true;
            } else {
                input.setCharAt(i, Character.toLowerCase(ch));
            }
        }

        return input.toString();
    }

    public static InputFilter[] getLengthFilters() {
        // A new array is built on each call, so callers can add filters without affecting others.
        return new InputFilter[]{new InputFilter.LengthFilter(100)};
    }

    /**
     * Skips leading whitespace and then trims the rest, so trailing spaces go too; an empty or
     * all-whitespace string gives "".
     */
    public static String trimLeading(String str) {
        int i = 0;
        while (i < str.length() && Character.isWhitespace(str.charAt(i))) {
            i++;
        }
        return i < str.length() ? str.substring(i).trim() : "";
    }

    public static int getColorId(Context context, String colorName) {
        // Looks the colour up by resource name in this package; getIdentifier returns 0 when no
        // such resource exists.
        return context.getResources().getIdentifier(colorName,
                "color", context.getPackageName());
    }

    /**
     * Keeps at most two decimals, rounding toward negative infinity: 3.149 gives 3.14 and -1.231
     * gives -1.24. The value round-trips through text in the default locale.
     */
    public static double roundDown(double num) {
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.FLOOR);
        return new Double(df.format(num));
    }

    public static String formatOrdinalDate(String date) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date d = df.parse(date);
            // Splitting this pattern on commas gives the weekday, " Mmm d" and " 'yy".
            // substring(4) skips " Mmm " to reach the day, substring(1, length − 2) takes the
            // month (a trailing space on two-digit days is trimmed), and substring(2) skips " '"
            // to reach the year.
            df = new SimpleDateFormat("EEE, MMM d, ''yy");
            date = df.format(d);
        } catch (ParseException e) {
            date = "";
        }

        String[] arr = date.split(",");

        String day = trimLeading(arr[1].substring(4));
        String month = trimLeading(arr[1].substring(1, arr[1].length() - 2));
        String year = trimLeading(arr[2].substring(2));

        StringBuilder dateString = new StringBuilder();

        int n = Integer.parseInt(day);
        // Days ending in 1, 2 or 3 get st, nd or rd, except 11, 12 and 13, which the % 100 tests
        // send to th: 22 gives "22nd" and 12 gives "12th". The output puts " 20" before the
        // two-digit year.
        dateString.append(n % 10 == 1 && n % 100 != 11 ? n + "st"
                : n % 10 == 2 && n % 100 != 12 ? n + "nd"
                : n % 10 == 3 && n % 100 != 13 ? n + "rd" : n + "th")
                .append(" ").append(month).append(" 20").append(year);

        return dateString.toString();
    }

    /**
     * Only the map's values are summed, as whole-number strings; keys are ignored, and any decimal
     * or non-numeric value throws NumberFormatException.
     */
    public static String getTotalPriceWithAddons(CourseModel courseModel, Map<String, String> addonPricess) {
        int amount = 0;

        for (String s : addonPricess.values()) {
            amount += Integer.parseInt(s);
        }

        amount += Integer.parseInt(courseModel.getPrice());

        return String.valueOf(amount);
    }

    /**
     * Collects instalment numbers whose can-select flag is 1 and joins them with commas, dropping
     * the trailing one: numbers 1 and 3 selectable give "1,3". None selectable gives "".
     */
    public static String joinSelectableNumbers(List<CourseInstallationModel> installmentModels) {
        StringBuilder builder = new StringBuilder();
        for (CourseInstallationModel courseInstallationModel : installmentModels) {
            if (courseInstallationModel.getInsCanselect() == 1) {
                builder.append(courseInstallationModel.getInsNo());
                builder.append(",");
            }
        }

        return builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1);
    }

    /**
     * "-1" returns false before parsing. Otherwise it returns true at the first model whose
     * numeric id appears in the parsed list; an empty model list gives false.
     */
    public static boolean hasCategoryMatch(String categoryIds, List<AppCategoryDataModel> categoryDataModels) {
        if (categoryIds.equals("-1")) return false;

        boolean allowed = false;
        List<Integer> ids = parseIdList(categoryIds);
        for (AppCategoryDataModel categoryDataModel : categoryDataModels) {
            if (ids.contains(Integer.parseInt(categoryDataModel.getId()))) {
                allowed = true;
                break;
            }
        }

        return allowed;
    }

    public static String appendIstOffset(String date) {
        // Null or empty input is returned unchanged, so no bare offset is ever produced.
        date = !isNullOrEmpty(date) ? date + " " + "+05:30" : date;

        return date;
    }

    /**
     * A fresh mutable list each call, in ascending speed order; normal speed, "1.0x Speed", sits
     * at index 1.
     */
    public static List<String> getPlaybackSpeeds() {
        List<String> speeds = new ArrayList<>();

        speeds.add("0.5x Speed");
        speeds.add("1.0x Speed");
        speeds.add("1.25x Speed");
        speeds.add("1.5x Speed");
        speeds.add("1.75x Speed");
        speeds.add("2.0x Speed");
        speeds.add("2.5x Speed");
        speeds.add("3.0x Speed");
        speeds.add("4.0x Speed");

        return speeds;
    }

    public static String getAndroidId(Context context) {
        // Reads Settings.Secure.ANDROID_ID, which on Android 8 and later differs per app-signing
        // key and per user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getYoutubeThumbnail(String id) {
        // The video id is concatenated without encoding, so it must already be safe to use in a
        // URL path.
        return "https://img.youtube.com/vi/" + id + "/hqdefault.jpg";
    }

    /** A price or MRP as a number; a missing or non-numeric value counts as zero. */
    public static double parseAmount(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Trims before parsing, so " 49.5 " gives 49.5.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a course's live class count is a positive integer; null, empty or other text is not. */
    public static boolean hasLiveClasses(String count) {
        try {
            // parseInt accepts only whole numbers, so "3.0" and "0" both give false.
            return count != null && Integer.parseInt(count) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String getDiscountPercent(String price, String disPrice) {
        // Both prices must be numeric or NumberFormatException is thrown. Example: 999 and 666
        // give 333 / 999 × 100 ≈ 33.333332, shown as "33.33% off " with a trailing space. A
        // discounted price above the original gives a negative percentage.
        final float oldPrice = Float.parseFloat(price);
        final float currentPrice = Float.parseFloat(disPrice);

        final float discount = oldPrice - currentPrice;

        // If the original price is zero or less, the discount text stays empty.
        String discountText = "";

        if (oldPrice > 0) {
            final float percentDiscount = discount / oldPrice * 100;
            // Passing the value through Float.toString gives BigDecimal the short decimal form
            // rather than the float's full binary expansion before rounding half-up to two places.
            discountText = new BigDecimal(Float.toString(percentDiscount)).setScale(2, BigDecimal.ROUND_HALF_UP) + "% off ";
        }

        return discountText;
    }

    public static String getYoutubeMaxThumbnail(String id) {
        return "https://img.youtube.com/vi/" + id + "/maxresdefault.jpg";
    }

    public static String formatDate(String dateString) {
        try {
            if (dateString.isEmpty()) return "";
            // Expects a string beginning "yyyy-MM-dd". Longer input takes the day from positions 8
            // to 10; input of ten characters or fewer takes everything from position 8. The date
            // is rebuilt as "MM/dd/yyyy" for getMonthName and shortened to three letters, giving
            // "07 Mar yyyy" for day 07 of month 03. Any failure, including a short string or an
            // unknown month, returns "".
            if (dateString.length() > 10) {
                String monthDayYear = dateString.substring(5, 7) + "/" + (dateString.substring(8, 10)) + "/" + dateString.substring(0, 4);
                return dateString.substring(8, 10) + " " + AppUtils.getMonthName(monthDayYear).substring(0, 3) + " " + dateString.substring(0, 4);
            } else {
                String monthDayYear = dateString.substring(5, 7) + "/" + (dateString.substring(8)) + "/" + dateString.substring(0, 4);
                return dateString.substring(8) + " " + AppUtils.getMonthName(monthDayYear).substring(0, 3) + " " + dateString.substring(0, 4);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same naming as newPdfPath with ".mp4", so a PDF and a video made in the same second share a
     * base name.
     */
    public static String newVideoPath(boolean exts, Context context) {
        String dir = getStorageDir(context);

        String str = Long.valueOf(System.currentTimeMillis() / 1000).toString();

        String video = exts ? (dir + "/" + str + ".mp4") : (dir + "/" + str);
        return video;
    }

    /**
     * Keys appear in the map's iteration order. An empty map makes substring(0, -1) throw, so at
     * least one key is required.
     */
    public static String joinKeys(Map<String, String> map) {
        StringBuilder ids = new StringBuilder();
        for (String key : map.keySet()) {
            ids.append(key);
            ids.append(",");
        }

        String idsOutput = ids.substring(0, ids.length() - 1);

        return idsOutput;
    }

    /**
     * A failure returns 0, the epoch, so callers cannot tell a failed parse from a real epoch
     * time.
     */
    public static long parseTime(String date, SimpleDateFormat format) {
        try {
            return format.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0L;
    }

    public static String getStorageDir(Context context) {
        // The folder sits inside the app's external files area; mkdir creates only this last
        // level.
        File file = new File(context.getExternalFilesDir(null) + File.separator + "rla");
        if (!file.exists()) {
            file.mkdir();
        }

        return file.getAbsolutePath();
    }

    public static double percentOf(double p, double n) {
        // p is a percentage of n: 18 and 1000 give 180.
        return p / 100 * n;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the checked throwable leaves
        // unwrapped; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

    public static boolean isBlank(String s) {
        // trim removes every character up to U+0020, so tabs and newlines alone also count as
        // blank.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isValidDateTime(String date) {
        if (isBlank(date)) return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Non-lenient parsing rejects out-of-range fields such as month 13 or hour 25 instead of
        // rolling them over. parse(String) stops once the pattern is matched, so text after the
        // seconds is not checked.
        format.setLenient(false);
        try {
            return format.parse(date) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void shareText(Context context, String text) {
        if (isNullOrEmpty(text)) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share with");
        // NEW_TASK on the chooser lets a non-activity context start it; null or empty text returns
        // without showing anything.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
