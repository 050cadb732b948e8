package org.objectweb.wssample.beans.ws;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.wssample.genbean.google.GoogleSearchPort;
import org.objectweb.wssample.genbean.google.GoogleSearchResult;

/**
 * Stateless session bean with a local view: runs a search through the Google search port that the
 * server binds in its environment.
 */
public class GoogleClientBean implements SessionBean {

    /** First result and number of results asked for. */
    private static final int START = 0;

    private static final int MAX_RESULTS = 10;

    public void ejbCreate() {
    }

    /**
     * Runs the search for text. No licence key is configured here, so none is sent.
     */
    public GoogleSearchResult executeQuery(String text) {
        try {
            GoogleSearchPort port = (GoogleSearchPort) new InitialContext().lookup("java:comp/env/service/GoogleSearch");
            // Arguments in order: key, query, start, max results, filter, restrict, safe search,
            // language restrict, then input and output encodings.
            return port.doGoogleSearch(null, text, START, MAX_RESULTS, false, "", false, "", "UTF-8", "UTF-8");
        } catch (NamingException | RemoteException e) {
            // A missing binding or a failed call both become the unchecked EJBException.
            throw new EJBException(e);
        }
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
