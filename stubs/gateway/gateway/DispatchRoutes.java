package gateway;

final class DispatchRoutes {
    private DispatchRoutes() {
    }

    static void register(Gateway g) {
    }
}
