package unnamed;

/**
 * Gives the result types used when converting a native value from and to native form.
 */
public interface NativeTypeMapper {

    public FromNativeResult getFromNativeType(NativeValue nativeValue, FromNativeContext context);

    public ToNativeResult getToNativeType(NativeValue nativeValue, ToNativeContext context);
}
