package server;

/** Registers every group of endpoints of the server stand-in. */
final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(StubServer server) {
        LoginEndpoints.register(server);
        MineEndpoints.register(server);
        HomeEndpoints.register(server);
        CustomersEndpoints.register(server);
        RecordsEndpoints.register(server);
        ReceptionEndpoints.register(server);
        FollowupsEndpoints.register(server);
    }
}
