/*
 * A Gson TypeToken for InstructorDataItem; both constructors ignore their adapter argument.
 */
package app.adapter;

import com.tornevo.core.model.InstructorDataItem;
import com.google.gson.reflect.TypeToken;

public class InstructorTypeToken extends TypeToken<InstructorDataItem>{
    public InstructorTypeToken(InstructorAdapter adapter) {}

    public InstructorTypeToken(InstructorAdapter3 adapter) {}
}
