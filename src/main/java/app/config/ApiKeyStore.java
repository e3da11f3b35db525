package app.config;

/**
 * YouTube Data API keys and paging state shared by the YouTube screens.
 */
public class ApiKeyStore {

    /** The key the app ships with; screens start from it. */
    public static String key = "";

    /** The key that last answered successfully; the YouTube view model builds its requests on it. */
    public static String apiKey = key;

    /** Page token of the next page of the channel's video list; null when there is none. */
    public static String nextPageToken;
}
