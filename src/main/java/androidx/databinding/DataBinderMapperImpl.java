package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It holds only the app's own mapper; addMapper
 * also takes in the mappers that one lists in collectDependencies (the base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivenex.postermaker.cardmaker.art.DataBinderMapperImpl());
  }
}
