package server;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.Naming;

import org.omg.CORBA.ORB;

/**
 * Starts the server once for all tests, its registry on a free port, and looks its homes up over RMI.
 */
final class TestServer {

    private static int port;

    static Path ior;

    static ORB orb;

    static synchronized void start() throws Exception {
        // A port of 0 means not started. The method is synchronized, so tests calling it at once
        // start only one server.
        if (port == 0) {
            // Binding port 0 asks the system for a free loopback port. The socket is opened only
            // to learn that number.
            try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                port = s.getLocalPort();
            }
            ior = Files.createTempFile("ManagerHome", ".ior");
            orb = Server.start(port, ior);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T lookup(String name) throws Exception {
        start();
        return (T) Naming.lookup("rmi://127.0.0.1:" + port + "/" + name);
    }
}
