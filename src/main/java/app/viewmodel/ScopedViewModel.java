/*
 * Empty subclass of the AndroidX ViewModel, with no state or behaviour of its own.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public class ScopedViewModel extends ViewModel {
}
