package gateway;

final class CartRoutes {
    private CartRoutes() {
    }

    static void register(Gateway g) {
    }
}
