package backend;

/** An error answer of the backend stand-in: the envelope gets this code (not "200") and msg. */
public class ApiException extends Exception {
    public final String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiException(String msg) {
        this("500", msg);
    }
}
