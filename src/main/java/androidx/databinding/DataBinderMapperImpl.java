package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, which the data-binding compiler writes for an app: it hands the
 * app's own layout mapper (app.binding.AppDataBinderMapper) to the merged mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the app's layout mapper once, when DataBindingUtil creates this mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new app.binding.AppDataBinderMapper());
    }
}
