package app.adapter;

import com.tornevo.core.model.InstructorDataItem;
import reflect.TypeCapture;

/**
 * Captures the generic type InstructorDataItem for reflective deserialization. The adapter
 * argument is ignored.
 */
public class InstructorTypeToken extends TypeCapture<InstructorDataItem>{
    public InstructorTypeToken(InstructorAdapter adapter) {}
}
