// Stand-in for afinal's HttpException (afinal is not served): the error type of the app's network listeners.
package net.tsz.afinal.exception;

public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }
}
