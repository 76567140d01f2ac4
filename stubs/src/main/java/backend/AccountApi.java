package backend;

/** The backend stand-in's endpoints for one part of the app. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer server) {
    }
}
