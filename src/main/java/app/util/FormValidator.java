package app.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks for form fields. Every check treats null as invalid.
 */
public final class FormValidator {

    private FormValidator() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !TextUtils.isEmpty(value.trim());
    }

    /**
     * A name is valid when it is not blank and holds letters, spaces, dots and apostrophes only.
     */
    public static boolean isValidName(String name) {
        // \p{L} takes letters of any script; digits and hyphens make a name invalid.
        return isNotEmpty(name) && name.trim().matches("[\\p{L} .']+");
    }

    /**
     * A mobile number is valid when it has exactly 10 digits.
     */
    public static boolean isValidMobile(String mobile) {
        // Surrounding spaces are trimmed; a "+" or country code makes the number invalid.
        return mobile != null && mobile.trim().matches("\\d{10}");
    }

    /**
     * Same rule as a mobile number.
     */
    public static boolean isValidPhone(String phone) {
        return isValidMobile(phone);
    }

    public static boolean isValidEmail(String email) {
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
