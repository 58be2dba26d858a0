package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.Store;
import server.StubServer;

/**
 * Starts the program here: the server stand-in on this machine (unless -Dbluecar.server names another
 * server), then the app from its launcher under Robolectric, driven from standard input (see HostSession).
 * Usage: java host.Host [port]
 */
public class Host {
    public static void main(String[] args) throws Exception {
        StubServer server = null;
        if (System.getProperty("bluecar.server", "").isEmpty()) {
            server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Store.load()).start();
            System.setProperty("bluecar.server", server.baseUrl());
            System.out.println("Server stand-in on " + server.baseUrl());
        }
        Result result = JUnitCore.runClasses(HostSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
