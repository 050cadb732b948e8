package seltavex;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Env session bean, which sets up and tears down the stock table.
 */
public interface Env extends EJBObject {

    /**
     * This must run before any Stock create, or the stock table is missing.
     */
    public void init() throws RemoteException;

    public void clean() throws RemoteException;
}
