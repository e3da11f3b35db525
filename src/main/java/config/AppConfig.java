package config;

/** App-wide switches: whether screens are kept out of screenshots and the recents list. */
public class AppConfig {

    /**
     * Static and mutable; screens that read it after a change see the new value.
     */
    public static boolean secureScreen = true;
}
