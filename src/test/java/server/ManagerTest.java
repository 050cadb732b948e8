/*
 * Exercises the Manager session bean over two transports: through RMI lookup, where the client
 * gets the generated JRMP stub, and through an IOR written by the shared server and read by a
 * separate client ORB over IIOP. Both tests set up accounts, move a value between two of them and
 * check the results, then test the handle, metadata and removal.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;

import lb.JOnASManager500198477Remote_Stub;
import lb.Manager;
import lb.ManagerHome;

/** The Manager over JRMP through its stub, its home over IIOP through its tie. */
class ManagerTest {

    @Test
    void managerOverJrmp() throws Exception {
        ManagerHome home = TestServer.lookup("ManagerHome");
        Manager manager = home.create(3);
        // The exact stub class is compared, so a reference of any other kind fails the test.
        assertEquals(JOnASManager500198477Remote_Stub.class, manager.getClass());
        manager.createAll(100);
        manager.setAccounts(0, 2);
        manager.setValue(30);
        // After three movements of 30 on accounts created with 100 the checks pass; the fourth
        // makes account 0 and the whole set fail, while account 2 still passes.
        for (int i = 0; i < 3; i++) {
            manager.movement();
        }
        assertTrue(manager.checkAccount(0));
        // Index 5 lies outside the three accounts made above, and must give false.
        assertFalse(manager.checkAccount(5));
        assertTrue(manager.checkAll());
        manager.movement();
        assertFalse(manager.checkAccount(0));
        assertFalse(manager.checkAll());
        assertTrue(manager.checkAccount(2));

        assertTrue(manager.isIdentical(manager.getHandle().getEJBObject()));
        assertTrue(manager.getEJBHome().getEJBMetaData().isSession());
        // A session bean has no primary key, so asking for one must fail with a RemoteException.
        assertThrows(RemoteException.class, () -> manager.getPrimaryKey());
        manager.remove();
        assertThrows(NoSuchObjectException.class, () -> manager.checkAll());
    }

    @Test
    void managerHomeOverIiop() throws Exception {
        TestServer.start();
        // A separate client ORB reads the IOR, so calls go over IIOP; shutdown in finally runs
        // even when an assertion fails.
        ORB client = ORB.init(new String[0], new Properties());
        try {
            String ior = new String(Files.readAllBytes(TestServer.ior));
            ManagerHome home = (ManagerHome) PortableRemoteObject.narrow(client.string_to_object(ior), ManagerHome.class);
            Manager manager = home.create(2);
            manager.createAll(10);
            manager.setAccounts(0, 1);
            // A value of 11 on accounts of 10 makes checkAll fail after a single movement, while
            // account 1 still passes.
            manager.setValue(11);
            manager.movement();
            assertFalse(manager.checkAll());
            assertTrue(manager.checkAccount(1));
            ManagerHome again = (ManagerHome) PortableRemoteObject.narrow(home.getHomeHandle().getEJBHome(), ManagerHome.class);
            assertTrue(again.getEJBMetaData().isSession());
            // A session home cannot remove by primary key, hence RemoveException.
            assertThrows(RemoveException.class, () -> home.remove("x"));
            home.remove(manager.getHandle());
            assertThrows(NoSuchObjectException.class, () -> manager.checkAll());
        } finally {
            client.shutdown(true);
        }
    }
}
