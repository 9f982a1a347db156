package gateway;

final class DriverRoutes {
    private DriverRoutes() {
    }

    static void register(Gateway g) {
    }
}
