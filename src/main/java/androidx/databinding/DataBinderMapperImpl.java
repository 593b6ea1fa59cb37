package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as a data-binding compiler generates it: it hands on to the
 * app's mapper, which brings in the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melrazo.benjohnson.tootootandroid.DataBinderMapperImpl());
  }
}
