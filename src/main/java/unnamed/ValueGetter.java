package unnamed;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 值获取器
 * */
public interface ValueGetter<K> {


    /**
     * 获取大浮点
     *
     * @param k - 唯一标识
     * */
    default BigDecimal getBigDecimal(K k) {
        // The one-argument getters pass null as the default. Callers get null wherever the
        // two-argument form would return the default.
        return this.getBigDecimal(k, null);
    }


    /**
     * 获取大浮点
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public BigDecimal getBigDecimal(K k, BigDecimal df);


    /**
     * 获取大整数
     *
     * @param k - 唯一标识
     * */
    default java.math.BigInteger getBigInteger(K k) {
        return this.getBigInteger(k, null);
    }


    /**
     * 获取大整数
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public java.math.BigInteger getBigInteger(K k, java.math.BigInteger df);


    /**
     * 获取布尔值
     *
     * @param k - 唯一标识
     * */
    default Boolean getBool(K k) {
        // Unboxing a null Boolean into a boolean throws NullPointerException, so check the result
        // first.
        return this.getBool(k, null);
    }


    /**
     * 获取布尔值
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Boolean getBool(K k, Boolean df);


    /**
     * 获取字节值
     *
     * @param k - 唯一标识
     * */
    default Byte getByte(K k) {
        return this.getByte(k, null);
    }


    /**
     * 获取字节值
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Byte getByte(K k, Byte df);


    /**
     * 获取字符值
     *
     * @param k - 唯一标识
     * */
    default Character getChar(K k) {
        return this.getChar(k, null);
    }


    /**
     * 获取字符值
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Character getChar(K k, Character df);


    /**
     * 获取日期
     *
     * @param k - 唯一标识
     * */
    default Date getDate(K k) {
        return this.getDate(k, null);
    }


    /**
     * 获取日期
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Date getDate(K k, Date df);


    /**
     * 获取双浮点
     *
     * @param k - 唯一标识
     * */
    default Double getDouble(K k) {
        return this.getDouble(k, null);
    }


    /**
     * 获取双浮点
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Double getDouble(K k, Double df);


    /**
     * 获取枚举对象
     *
     * @param <E> - 枚举
     * @param enumType - 枚举类型
     * @param k - 唯一标识
     * */
    default <E extends Enum<E>> E getEnum(Class<E> enumType, K k) {
        // The enum class is passed explicitly because the return type cannot be inferred from the
        // key alone.
        return this.getEnum(enumType, k, null);
    }


    /**
     * 获取枚举对象
     *
     * @param <E> - 枚举
     * @param enumType - 枚举类型
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public <E extends Enum<E>> E getEnum(Class<E> enumType, K k, E df);


    /**
     * 获取单浮点
     *
     * @param k - 唯一标识
     * */
    default Float getFloat(K k) {
        return this.getFloat(k, null);
    }


    /**
     * 获取单浮点
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Float getFloat(K k, Float df);


    /**
     * 获取整型
     *
     * @param k - 唯一标识
     * */
    default Integer getInt(K k) {
        // The same null rule applies to the numeric getters: unboxing into int, long and the like
        // throws on null.
        return this.getInt(k, null);
    }


    /**
     * 获取整型
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Integer getInt(K k, Integer df);


    /**
     * 获取长整型
     *
     * @param k - 唯一标识
     * */
    default Long getLong(K k) {
        return this.getLong(k, null);
    }


    /**
     * 获取长整型
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Long getLong(K k, Long df);


    /**
     * 获取对象
     *
     * @param k - 唯一标识
     * */
    default Object getObj(K k) {
        // getObj returns the stored value with no type conversion.
        return this.getObj(k, null);
    }


    /**
     * 获取对象
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Object getObj(K k, Object df);


    /**
     * 获取短整型
     *
     * @param k - 唯一标识
     * */
    default Short getShort(K k) {
        return this.getShort(k, null);
    }


    /**
     * 获取短整型
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public Short getShort(K k, Short df);


    /**
     * 获取字符串
     *
     * @param k - 唯一标识
     * */
    default String getStr(K k) {
        // getStr follows the same pattern: null unless a default is supplied.
        return this.getStr(k, null);
    }


    /**
     * 获取字符串
     *
     * @param k - 唯一标识
     * @param df - 自定义值
     * */
    public String getStr(K k, String df);

}
