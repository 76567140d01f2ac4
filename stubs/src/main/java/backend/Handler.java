package backend;

/** One endpoint of the backend stand-in: returns the envelope's body (any Gson-serialisable value, a String, or null). */
public interface Handler {
    Object handle(Call call) throws ApiException;
}
