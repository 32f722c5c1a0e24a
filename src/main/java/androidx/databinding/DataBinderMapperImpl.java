package androidx.databinding;

/** Normally generated (see DataBindingComponent); DataBindingUtil finds it by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelmevex.app74590.DataBinderMapperImpl());
    }
}
