package app.viewmodel;

/**
 * Plain lifecycle view model base with no added members.
 */
public class ScopedViewModel extends androidx.lifecycle.d0_2 {
}
