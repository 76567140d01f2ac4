package backend;

/** The backend stand-in's endpoints for one part of the app. */
final class ForumApi {
    private ForumApi() {
    }

    static void register(BackendServer server) {
    }
}
