package eb;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Home interface of the Account entity bean; the primary key is the account number.
 */
public interface AccountHome extends EJBHome {

    public Account create(int number, String customer, double balance) throws RemoteException, CreateException;

    /**
     * findByPrimaryKey and findByNumber run the same query; both throw ObjectNotFoundException for
     * an unknown number.
     */
    public Account findByPrimaryKey(Integer key) throws RemoteException, FinderException;

    public Account findByNumber(int number) throws RemoteException, FinderException;

    /**
     * Keys come in ascending account-number order.
     */
    public Enumeration findAllAccounts() throws RemoteException, FinderException;
}
