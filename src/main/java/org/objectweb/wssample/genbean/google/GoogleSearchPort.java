package org.objectweb.wssample.genbean.google;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Port of the Google search web service, named as in its WSDL; only the search operation is used.
 */
public interface GoogleSearchPort extends Remote {

    /**
     * Every method declares RemoteException, as java.rmi.Remote requires of a remote interface.
     */
    public GoogleSearchResult doGoogleSearch(String key, String q, int start, int maxResults, boolean filter,
            String restrict, boolean safeSearch, String lr, String ie, String oe) throws RemoteException;
}
