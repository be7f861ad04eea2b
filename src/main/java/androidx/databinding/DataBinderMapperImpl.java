package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil instantiates by this name. It merges the mapper of
 * com.ixvotix.apps, which in turn adds the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvotix.apps.DataBinderMapperImpl());
  }
}
