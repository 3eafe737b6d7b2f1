package com.mg.mvp.network;

/**
 * Error answered by the server (or a network failure) with its code and message; RxObserver hands
 * both to _onError.
 */
public class ApiException extends RuntimeException {

    /**
     * Kept as a String, like the codes RxObserver passes to _onError.
     */
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
