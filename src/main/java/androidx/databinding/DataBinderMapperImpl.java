package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil creates by this name. It merges the app module's
 * mapper, and through its dependencies the mapper of the base adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quametia.sync.DataBinderMapperImpl());
  }
}
