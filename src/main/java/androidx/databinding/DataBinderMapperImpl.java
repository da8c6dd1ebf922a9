package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use. It merges the app's mapper, which in turn
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garlero.riseliving.DataBinderMapperImpl());
  }
}
