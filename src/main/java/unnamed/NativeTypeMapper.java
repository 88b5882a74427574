/*
 * Looks up jnr-ffi converters for a signature type, one to read native values into Java and one to
 * pass Java values to native code, each given its call context.
 */
package unnamed;

import jnr.ffi.mapper.FromNativeContext;
import jnr.ffi.mapper.FromNativeType;
import jnr.ffi.mapper.SignatureType;
import jnr.ffi.mapper.ToNativeContext;
import jnr.ffi.mapper.ToNativeType;

public interface NativeTypeMapper {

    public FromNativeType getFromNativeType(SignatureType nativeValue, FromNativeContext context);

    public ToNativeType getToNativeType(SignatureType nativeValue, ToNativeContext context);
}
