package com.example.gstoken.hdpay.bean;

/**
 * Explorer answer. Etherscan-style services fill message and result; the GS explorer fills code
 * and data instead. Whatever a service does not send stays null.
 */
public class BaseETHBean<T> {
    private String message;
    private T result;
    private String code;
    private T data;

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
