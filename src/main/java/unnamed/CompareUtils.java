/*
 * Null-tolerant comparison helpers. The comparator overload falls back to natural order when no
 * comparator is given; the Comparable overloads put null first unless reverseOrder is true. The
 * unbounded overload also orders objects that aren't Comparable, trying equals, then hashCode,
 * then toString.
 */
package unnamed;

import java.util.Comparator;

/**
 * 排序对象
 */
public class CompareUtils {


    /**
     * 比较排序
     * */
    public static <T> int compare(T o1, T o2, Comparator<T> comparator) {

        //无比较器时
        if (comparator == null) {

            //强转Comparable后调用
            return compare((Comparable) o1, (Comparable) o2);
        }

        //调用比较器
        return comparator.compare(o1, o2);
    }


    /**
     * 泛型参数，必须实现Comparable (含自身)
     * */
    public static <T extends Comparable<? super T>> int compare(T c1, T c2) {

        //默认小往大处排
        return compare(c1, c2, false);
    }


    /**
     * 泛型参数，必须实现Comparable (含自身)
     * */
    public static <T extends Comparable<? super T>> int compare(T c1, T c2, boolean reverseOrder) {

        //相同时
        if (c1 == c2) {
            return 0;
        }

        //空优先
        if (c1 == null) {
            // reverseOrder only moves nulls: compare(null, "a", true) gives 1, while two non-null
            // values still follow compareTo.
            return reverseOrder ? 1 : -1;
        }

        //空在后
        if (c2 == null) {
            return reverseOrder ? -1 : 1;
        }

        //调用compareTo
        return c1.compareTo(c2);
    }


    /**
     * 无约束T泛型，空值优先处理
     * */
    public static <T> int compare(T t1, T t2, boolean reverseOrder) {

        //相同
        if (t1 == t2) {
            return 0;
        }

        //空优先
        if (t1 == null) {
            return reverseOrder ? 1 : -1;
        }

        //空在后
        if (t2 == null) {
            return reverseOrder ? -1 : 1;
        }

        //兼容Comparable
        if (t1 instanceof Comparable && t2 instanceof Comparable) {
            // compareTo runs even when the two classes differ and may throw ClassCastException.
            return ((Comparable) t1).compareTo(t2);
        }

        //比较equals
        if (t1.equals(t2)) {
            return 0;
        }

        //比较hashCode
        int result = Integer.compare(t1.hashCode(), t2.hashCode());

        //一致时
        if (result == 0) {
            //比较字符串
            return compare(t1.toString(), t2.toString());
        }

        return result;
    }
}
