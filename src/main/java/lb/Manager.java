package lb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Manager session bean, which moves amounts between the accounts it
 * manages.
 */
public interface Manager extends EJBObject {

    /**
     * Accounts are numbered 0 to n-1, n being the count given to ManagerHome.create.
     */
    public boolean checkAccount(int account) throws RemoteException;

    public boolean checkAll() throws RemoteException;

    public void createAll(int value) throws RemoteException;

    /**
     * Uses the accounts and amount last set by setAccounts and setValue.
     */
    public void movement() throws RemoteException;

    public void setAccounts(int first, int second) throws RemoteException;

    public void setValue(int value) throws RemoteException;
}
