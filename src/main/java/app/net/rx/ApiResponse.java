/*
 * A generic envelope that a JSON converter fills from each backend answer; subclasses fix T to the
 * type of their data field.
 */
package app.net.rx;

import java.io.Serializable;

/**
 * The envelope of every backend answer: {code, msg, success, data}.
 */
public class ApiResponse<T> implements Serializable {
    public String code;
    public String msg;
    public boolean success;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    /**
     * Callers test this before reading data, as LoginFragment.onUser does.
     */
    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
