/*
 * Static helpers for an Android app. Several swap fragments through the support fragment manager
 * and cast the given Context to FragmentActivity, so a different Context throws
 * ClassCastException. Others hash a file's bytes into a hex string, log under tags built by
 * tagFor, recognise media content URIs, scramble an int, and check a width and height against
 * fixed maxima.
 */
package util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ViewInflater;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;


public class FragmentHelper {
    /**
     * Adds the fragment and records a back-stack entry named by the same string as the tag, so
     * popBackStack can later remove it.
     */
    public static void addFragment(Context context, int id, Fragment fragment, String msg) {
        final FragmentActivity activity = (FragmentActivity) context;

        final FragmentManager fragmentManager = activity.getSupportFragmentManager();

        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(id, fragment, msg);

        transaction.addToBackStack(msg);
        transaction.commit();
    }
    /**
     * Compute digest of a given file
     * @param filename Path of the file
     * @return returns the hex digest of the given file's content
     */
    public static final String fileDigest(String filename) throws IOException, NoSuchAlgorithmException {
        File file = new File(filename);
        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file), 1024)) {
            final MessageDigest mDigest = MessageDigest.getInstance("");
            byte[] bArray = new byte[1024];
            int length;

            // read all bytes of inputstream
            do {
                length = inputStream.read(bArray);

                if (length > 0) {
                    mDigest.update(bArray, 0, length);
                }
            } while (length != -1);

            byte[] digest = mDigest.digest();

            // The width is twice the digest length, so leading zero bytes dropped by BigInteger
            // come back as padding; a digest {0x00, 0x1f} gives 31, formatted as "%04x" into
            // "001f".
            return String.format("%0" + (digest.length * 2) + "x", new BigInteger(1, digest));
        }
    }

    /**
     * The message is built with String.format from the pattern t and the single argument p1.
     */
    public static void logDebug(String s, String t, Object p1) {
        Log.d(tagFor(s), String.format(t, p1));
    }

    /**
     * Debug log with a formatted message
     */
    public static void logDebugFormat(String t, String msg, Object... args) {
        String tag = tagFor(t);
        Log.d(tag, String.format(msg, args));
    }

    public static void logError(String s, String u, Throwable e) {
        Log.e(tagFor(s), u, e);
    }

    /**
     * Every log helper here calls this, so all their tags come from the fixed "TransportRuntime."
     * prefix and s through UrlBuilder.concat.
     */
    public static String tagFor(String s) {
        return UrlBuilder.concat("TransportRuntime.", s);
    }

    public static void logInfo(String s, String v) {
        Log.i(tagFor(s), v);
    }

    /**
     * True only for a non-null URI whose scheme is "content" and whose authority is "media".
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static void popBackStack(Context context) {
        final FragmentActivity activity = (FragmentActivity) context;
        final FragmentManager fm = activity.getSupportFragmentManager();

        fm.popBackStack();
    }

    /**
     * Unlike addFragment, no back-stack entry is recorded.
     */
    public static void replaceFragment(Context context, int containerId, Fragment newFragment, String s) {
        final FragmentActivity activity = (FragmentActivity) context;
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();

        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, newFragment, s);
        transaction.commit();
    }

    /**
     * Shows a fragment in the given container of the activity, replacing what it held, without a
     * back-stack entry.
     */
    public static void showFragment(Context context, int containerId, Fragment fragment, String tag) {
        final FragmentActivity activity = (FragmentActivity) context;
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment newFragment, String tag) {
        fragmentManager.beginTransaction().replace(containerId, newFragment, tag).commit();
    }

    /**
     * Both products are formed in long and narrowed back to int, so overflow keeps only the low 32
     * bits; between them the value is rotated left by 15 bits.
     */
    public static int rotateLeft(int i) {
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }

    /**
     * Integer.MIN_VALUE in either dimension is rejected. Any other value up to 512 wide and 384
     * high passes, negatives included.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

}
