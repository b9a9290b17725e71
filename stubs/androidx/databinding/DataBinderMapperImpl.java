// Stand-in for androidx.databinding.DataBinderMapperImpl (data-binding runtime, generated for the app).
package androidx.databinding;

/**
 * The app's mapper as the runtime loads it: the app module's mapper, which brings in the mappers of
 * all the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garrilix.xkcd.DataBinderMapperImpl());
    }
}
