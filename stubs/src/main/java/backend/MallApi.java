package backend;

/** The backend stand-in's endpoints for one part of the app. */
final class MallApi {
    private MallApi() {
    }

    static void register(BackendServer server) {
    }
}
