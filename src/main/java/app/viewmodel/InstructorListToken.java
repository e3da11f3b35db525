package app.viewmodel;

import com.tornevo.core.model.InstructorDataItem;

import java.util.List;

/**
 * Type token for reading a cached list of instructor items; the view model argument is unused.
 */
public class InstructorListToken extends oe.a_2<List<InstructorDataItem>> {
  public InstructorListToken(MainViewModel mainViewModel) { }
}
