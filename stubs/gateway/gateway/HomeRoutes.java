package gateway;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Gateway g) {
    }
}
