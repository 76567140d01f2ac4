package backend;

/** The backend stand-in's endpoints for one part of the app. */
final class MusicApi {
    private MusicApi() {
    }

    static void register(BackendServer server) {
    }
}
