package lb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the Manager session bean.
 */
public interface ManagerHome extends EJBHome {

    /**
     * n is the number of accounts, fixed for the life of the session.
     */
    public Manager create(int n) throws CreateException, RemoteException;
}
