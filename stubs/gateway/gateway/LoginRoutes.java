package gateway;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(Gateway g) {
    }
}
