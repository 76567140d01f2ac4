package backend;

/** The backend stand-in's endpoints for one part of the app. */
final class OrdersApi {
    private OrdersApi() {
    }

    static void register(BackendServer server) {
    }
}
