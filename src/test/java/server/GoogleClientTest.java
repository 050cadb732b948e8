/*
 * Starts the shared test server, then drives the Google client session bean through a local home
 * looked up in the JNDI environment: one query with a single hit, one with none, then a call after
 * removal, which must fail with NoSuchObjectLocalException.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.ejb.NoSuchObjectLocalException;
import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;
import org.objectweb.wssample.beans.ws.GoogleClientBeanLocal;
import org.objectweb.wssample.beans.ws.GoogleClientBeanLocalHome;
import org.objectweb.wssample.genbean.google.GoogleSearchResult;

/** The Google client through the local home that the server binds. */
class GoogleClientTest {

    @Test
    void googleClientSearch() throws Exception {
        // Called directly because this home is looked up locally, not through lookup, which would
        // otherwise start the server.
        TestServer.start();
        GoogleClientBeanLocalHome home = (GoogleClientBeanLocalHome) new InitialContext().lookup("java:comp/env/ejb/GoogleClientBeanLocalHome");
        GoogleClientBeanLocal client = home.create();
        GoogleSearchResult result = client.executeQuery("Java object");
        assertEquals("Java object", result.getSearchQuery());
        assertEquals(1, result.getEstimatedTotalResultsCount());
        assertEquals("Java Remote Method Invocation", result.getResultElements()[0].getTitle());
        assertEquals(0, client.executeQuery("cobol mainframe").getResultElements().length);
        client.remove();
        assertThrows(NoSuchObjectLocalException.class, () -> client.executeQuery("java"));
    }
}
