/*
 * Holds DEFAULT, copied from ApiKeyStore.key when the class initializes.
 */
package app.util;

import app.config.ApiKeyStore;

public class Constants {

    public static final String DEFAULT = ApiKeyStore.key;
}
