/*
 * Remote view of one account row: the number is read-only, the customer and balance can be read
 * and written, and every call may throw RemoteException.
 */
package eb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Account entity bean.
 */
public interface Account extends EJBObject {

    public int getNumber() throws RemoteException;

    public double getBalance() throws RemoteException;

    public void setBalance(double d) throws RemoteException;

    public String getCustomer() throws RemoteException;

    public void setCustomer(String s) throws RemoteException;
}
