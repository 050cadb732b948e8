/*
 * Walks the Env and Stock beans through their life over RMI: creating a stock before the table
 * exists fails, init creates it, two stocks are created, found, listed and reached through a
 * serialized handle, removed by key and by handle, and after clean even listing fails. Finally two
 * Env sessions are removed, one directly and one by handle.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.Collections;

import javax.ejb.DuplicateKeyException;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;

import org.junit.jupiter.api.Test;

import seltavex.Env;
import seltavex.EnvHome;
import seltavex.Stock;
import seltavex.StockHome;

/** The Env session and the Stock entities, over RMI. */
class SeltavexTest {

    @Test
    void envAndStockLifecycle() throws Exception {
        EnvHome envHome = TestServer.lookup("EnvHome");
        StockHome stockHome = TestServer.lookup("StockHome");
        // With no table yet the insert fails with an SQL error, which reaches the client as a
        // RemoteException.
        assertThrows(RemoteException.class, () -> stockHome.create("A", 1));
        Env env = envHome.create();
        env.init();
        stockHome.create("A", 5);
        Stock b = stockHome.create("B", 7);
        assertEquals("A", stockHome.findByPrimaryKey("A").getPrimaryKey());
        // The count of 2 holds only while the table holds just the rows made here.
        assertEquals(2, Collections.list(stockHome.findAllStocks()).size());
        Handle handle = AccountTest.copy(b.getHandle());
        assertEquals("B", handle.getEJBObject().getPrimaryKey());

        assertThrows(DuplicateKeyException.class, () -> stockHome.create("A", 1));
        assertThrows(ObjectNotFoundException.class, () -> stockHome.findByPrimaryKey("C"));
        stockHome.remove("A");
        stockHome.remove(handle);
        assertThrows(ObjectNotFoundException.class, () -> stockHome.findByPrimaryKey("A"));
        assertThrows(ObjectNotFoundException.class, () -> stockHome.findByPrimaryKey("B"));

        env.clean();
        // With the table dropped, the finder's query fails and reaches the client as a
        // RemoteException.
        assertThrows(RemoteException.class, () -> stockHome.findAllStocks());
        env.remove();
        assertThrows(NoSuchObjectException.class, () -> env.init());
        Env other = envHome.create();
        envHome.remove(other.getHandle());
        assertThrows(NoSuchObjectException.class, () -> other.clean());
    }
}
