/*
 * Stand-in for LiteHttp's HttpException (com.litesuits.http), written for this project: a failed
 * request (no connection, or a status outside 2xx).
 */
package com.litesuits.http.exception;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
