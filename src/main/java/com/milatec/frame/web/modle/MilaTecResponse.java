package com.milatec.frame.web.modle;

/**
 * The envelope of every server answer: a status (1 is success), the server's message and the data.
 */
public class MilaTecResponse<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MilaTecResponse{status=" + status + ", message=" + message + ", data=" + data + "}";
    }
}
