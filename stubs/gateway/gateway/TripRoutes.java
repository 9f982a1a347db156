package gateway;

final class TripRoutes {
    private TripRoutes() {
    }

    static void register(Gateway g) {
    }
}
