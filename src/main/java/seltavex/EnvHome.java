package seltavex;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the Env session bean.
 */
public interface EnvHome extends EJBHome {

    /**
     * The bean is stateless: create takes no arguments, and every Env behaves the same.
     */
    public Env create() throws CreateException, RemoteException;
}
