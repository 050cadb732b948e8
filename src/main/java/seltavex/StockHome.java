package seltavex;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Home interface of the Stock entity bean; the primary key is the stock's id.
 */
public interface StockHome extends EJBHome {

    /**
     * An id that is already taken gives DuplicateKeyException.
     */
    public Stock create(String id, int quantity) throws CreateException, RemoteException;

    public Stock findByPrimaryKey(String id) throws FinderException, RemoteException;

    /**
     * This gives every stock, and is empty when there are none.
     */
    public Enumeration findAllStocks() throws RemoteException, FinderException;
}
