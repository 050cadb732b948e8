/*
 * Builds everything the beans need inside one JVM: an in-memory HSQLDB database filled from
 * /eb/account.sql, JNDI entries for the data source and the Google search port, an RMI registry
 * holding the remote homes, and an ORB through which the Manager home is also reachable by IOR.
 * The database and JNDI steps must finish before any bean call, because AccountExplBean and
 * GoogleClientBean look those names up on every use. main calls start and then blocks.
 */
package server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.hsqldb.jdbc.JDBCDataSource;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JExport;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.wssample.beans.ws.GoogleClientBean;
import org.objectweb.wssample.beans.ws.GoogleClientBeanLocal;
import org.objectweb.wssample.beans.ws.GoogleClientBeanLocalHome;
import org.objectweb.wssample.genbean.google.GoogleSearchStandIn;
import org.omg.CORBA.ORB;

import eb.Account;
import eb.AccountExplBean;
import eb.AccountHome;
import eb.JOnASAccountExpl952547949Home;
import eb.JOnASAccountImpl_408171955Bean;
import eb.JOnASAccountImpl_408171955Home;
import lb.JOnASManager500198477Home;
import lb.Manager;
import lb.ManagerBean;
import lb.ManagerHome;
import seltavex.Env;
import seltavex.EnvBean;
import seltavex.EnvHome;
import seltavex.JOnASEnv848059981Home;
import seltavex.JOnASStock_705992851Bean;
import seltavex.JOnASStock_705992851Home;
import seltavex.Stock;
import seltavex.StockHome;

/**
 * Starts the beans: does the application server's part, and no more. The RMI registry port is the
 * system property server.port (default 1099), the file for the Manager home's IOR server.ior
 * (default target/ManagerHome.ior).
 */
public class Server {

    public static void main(String[] args) throws Exception {
        // Integer.getInteger falls back to 1099 when server.port is unset or not a number, so
        // -Dserver.port=abc also gives 1099.
        int port = Integer.getInteger("server.port", 1099);
        start(port, Paths.get(System.getProperty("server.ior", "target/ManagerHome.ior")));
        System.out.println("Server ready: RMI registry on 127.0.0.1:" + port);
        // A thread joining itself waits for its own end, so main never returns and the process
        // stays up until it is killed.
        Thread.currentThread().join();
    }

    /**
     * Creates the database and the environment, deploys the beans, binds their remote homes in an
     * RMI registry on 127.0.0.1:port and writes the Manager home's IOR to iorFile.
     */
    public static ORB start(int port, Path iorFile) throws Exception {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");

        JDBCDataSource ds = new JDBCDataSource();
        // A mem: URL keeps the database inside this JVM. Every connection from ds opens the same
        // database named sample, and it disappears when the process exits.
        ds.setURL("jdbc:hsqldb:mem:sample");
        ds.setUser("SA");
        // If the resource is missing, getResourceAsStream yields null and readAllBytes throws
        // NullPointerException, so start fails before anything is bound.
        try (InputStream schema = Server.class.getResourceAsStream("/eb/account.sql");
                Connection c = ds.getConnection(); Statement st = c.createStatement()) {
            st.execute(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
        }
        InitialContext ic = new InitialContext();
        // AccountExplBean fetches a fresh connection through this name on every lifecycle call.
        ic.bind("java:comp/env/jdbc/SampleDS", ds);
        ic.bind("java:comp/env/service/GoogleSearch", new GoogleSearchStandIn());

        // The null client factory leaves clients on the default sockets; server sockets come from
        // JExport.LOOPBACK.
        Registry registry = LocateRegistry.createRegistry(port, null, JExport.LOOPBACK);
        EntityDesc expl = new EntityDesc("AccountExpl", AccountHome.class, Account.class, AccountExplBean.class, Integer.class);
        registry.rebind("AccountExplHome", new JOnASAccountExpl952547949Home(expl, new JEntityFactory(expl)));
        // This home serves JOnASAccountImpl_408171955Bean, which inherits all its SQL from
        // AccountExplBean, so both Account homes read and write the same account rows.
        EntityDesc impl = new EntityDesc("AccountImpl", AccountHome.class, Account.class, JOnASAccountImpl_408171955Bean.class, Integer.class);
        registry.rebind("AccountImplHome", new JOnASAccountImpl_408171955Home(impl, new JEntityFactory(impl)));
        SessionDesc env = new SessionDesc("Env", EnvHome.class, Env.class, EnvBean.class);
        registry.rebind("EnvHome", new JOnASEnv848059981Home(env, new JStatelessFactory(env)));
        EntityDesc stock = new EntityDesc("Stock", StockHome.class, Stock.class, JOnASStock_705992851Bean.class, String.class);
        registry.rebind("StockHome", new JOnASStock_705992851Home(stock, new JEntityFactory(stock)));
        SessionDesc manager = new SessionDesc("Manager", ManagerHome.class, Manager.class, ManagerBean.class);
        // Kept in a variable because the same home is also exposed over CORBA below.
        JOnASManager500198477Home managerHome = new JOnASManager500198477Home(manager, new JSessionFactory(manager));
        registry.rebind("ManagerHome", managerHome);
        SessionDesc google = new SessionDesc("GoogleClient", GoogleClientBeanLocalHome.class, GoogleClientBeanLocal.class, GoogleClientBean.class);
        // GoogleClient gets only a local home in JNDI and no registry entry.
        ic.bind("java:comp/env/ejb/GoogleClientBeanLocalHome", new JStatelessFactory(google).getLocalHome());

        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        ORB orb = ORB.init(new String[0], props);
        // Util.getTie returns null when no tie is registered for the home, and the next line then
        // throws.
        Tie tie = Util.getTie(managerHome);
        tie.orb(orb);
        // toAbsolutePath gives a bare name such as ManagerHome.ior a parent directory; without it,
        // getParent would return null.
        Files.createDirectories(iorFile.toAbsolutePath().getParent());
        // Files.write with no options creates or truncates the file, so a stale IOR left by an
        // earlier run is replaced.
        Files.write(iorFile, orb.object_to_string(tie.thisObject()).getBytes(StandardCharsets.US_ASCII));
        return orb;
    }
}
