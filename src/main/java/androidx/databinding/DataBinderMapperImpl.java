package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app's own mapper and the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.vallavio.vocalsearch.DataBinderMapperImpl());
  }
}
