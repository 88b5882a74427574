// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry here serves. This is the class the runtime generates in the app module.
package androidx.databinding;

/**
 * The app's mapper: DataBindingUtil asks it, and it asks the app module's mapper and the
 * mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    // The app module's mapper, named here because it is not yet in the build.
    private static final String APP_MAPPER = "com.example.gstoken.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        // The app module's mapper is loaded by name, not referenced, so that this stand-in (and
        // DataBindingUtil with it) compiles while that class is still out of the build; once it
        // joins, it is registered here. While it is absent, no layout has a binding and bind
        // returns null. When it is in the build, a plain
        // addMapper(new com.example.gstoken.DataBinderMapperImpl()) can replace this.
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor()
                    .newInstance());
        } catch (ClassNotFoundException e) {
            // Not in the build yet.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }
}
