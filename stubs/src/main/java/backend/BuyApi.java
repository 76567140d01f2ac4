package backend;

/** The backend stand-in's endpoints for one part of the app. */
final class BuyApi {
    private BuyApi() {
    }

    static void register(BackendServer server) {
    }
}
