package androidx.databinding;

/**
 * The merged mapper {@link DataBindingUtil} loads by name, as the data binding compiler writes it
 * into an app. It adds the app's own mapper, which brings in the base adapters' mapper. The app
 * mapper is named rather than constructed: {@link MergedDataBinderMapper} loads it on the first
 * lookup that no added mapper answers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.elsadex.instaxbo19");
  }
}
