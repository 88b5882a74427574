// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry here serves. This is the class the runtime generates in the app module.
package androidx.databinding;

/**
 * The app's mapper: DataBindingUtil asks it, and it asks the app module's mapper and the
 * mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.gstoken.DataBinderMapperImpl());
    }
}
