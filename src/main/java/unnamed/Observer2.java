/*
 * Generic callback with one method that receives a value of type T.
 */
package unnamed;

public interface Observer2<T> {

    void onChanged(T t);

}
