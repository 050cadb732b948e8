/*
 * Runs the same lifecycle and error checks against two Account homes, the bean-managed and the
 * container-managed one, on the RMI server shared by all tests. Each run works on its own block of
 * numbers, for example 101 to 103 for the first, so runs do not reuse keys. The lifecycle test
 * creates, finds, updates and lists accounts, reaches one through a serialized handle, then
 * removes entities three ways; the error test checks duplicate and missing keys and calls on a
 * removed entity.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ejb.DuplicateKeyException;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import eb.Account;
import eb.AccountHome;

/** The bean-managed and the container-managed Account homes over RMI. */
class AccountTest {

    /**
     * Each CSV row gives a home's name and the base number n; the lifecycle test uses n+1 to n+3.
     */
    @ParameterizedTest
    @CsvSource({ "AccountExplHome, 100", "AccountImplHome, 200" })
    void accountLifecycle(String name, int n) throws Exception {
        AccountHome home = TestServer.lookup(name);
        Account first = home.create(n + 1, "ann", 10.0);
        home.create(n + 2, "bob", 20.0);
        assertEquals(20.0, home.findByNumber(n + 2).getBalance());
        first.setBalance(15.5);
        first.setCustomer("anne");
        // Finding the account again after the setters shows the changes reached the entity, not
        // just this reference.
        Account found = home.findByPrimaryKey(n + 1);
        assertEquals(15.5, found.getBalance());
        assertEquals("anne", found.getCustomer());
        assertEquals(n + 1, found.getNumber());
        List numbers = new ArrayList();
        for (Object o : Collections.list(home.findAllAccounts())) {
            numbers.add(((Account) o).getNumber());
        }
        // containsAll rather than equality, because the listing may also hold accounts made by
        // other runs.
        assertEquals(true, numbers.containsAll(List.of(n + 1, n + 2)));

        // The round-tripped handle must still reach the same entity, both by its state and by
        // isIdentical.
        Handle handle = copy(first.getHandle());
        assertEquals("anne", ((Account) handle.getEJBObject()).getCustomer());
        assertEquals(true, handle.getEJBObject().isIdentical(first));

        // The removals cover the remote object's remove, home removal by primary key boxed to
        // Integer, and home removal by handle.
        first.remove();
        assertThrows(ObjectNotFoundException.class, () -> home.findByPrimaryKey(n + 1));
        home.remove(Integer.valueOf(n + 2));
        assertThrows(ObjectNotFoundException.class, () -> home.findByNumber(n + 2));
        Account third = home.create(n + 3, "cy", 0);
        home.remove(third.getHandle());
        assertThrows(ObjectNotFoundException.class, () -> home.findByNumber(n + 3));
    }

    @ParameterizedTest
    @CsvSource({ "AccountExplHome, 300", "AccountImplHome, 400" })
    void accountErrors(String name, int n) throws Exception {
        AccountHome home = TestServer.lookup(name);
        Account account = home.create(n, "dan", 5.0);
        // The failed second create must leave the first account's customer as it was, as checked
        // next.
        assertThrows(DuplicateKeyException.class, () -> home.create(n, "eve", 1.0));
        assertEquals("dan", home.findByNumber(n).getCustomer());
        assertThrows(ObjectNotFoundException.class, () -> home.findByPrimaryKey(n + 99));
        assertThrows(ObjectNotFoundException.class, () -> home.findByNumber(n + 99));

        Handle handle = copy(account.getHandle());
        account.remove();
        // After removal the old reference gives NoSuchObjectException, while a handle serialized
        // before removal and removal by the stale key fail with some RemoteException.
        assertThrows(NoSuchObjectException.class, () -> account.getBalance());
        assertThrows(RemoteException.class, () -> handle.getEJBObject());
        assertThrows(RemoteException.class, () -> home.remove(Integer.valueOf(n)));
    }

    /** The handle as another JVM would get it back from a file. */
    static Handle copy(Handle handle) throws Exception {
        // Serialization drops any transient fields, so the copy must reach its entity again from
        // what was written.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(handle);
        }
        return (Handle) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
