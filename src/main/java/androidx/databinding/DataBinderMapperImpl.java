package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (a data binding build step writes it elsewhere):
 * the app's own mapper, whose dependencies bring the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new id.lanmerio.whitelabel.DataBinderMapperImpl());
    }
}
