// Stand-in for the application server's container: a serializable session handle. The session object
// is written as a remote reference, JRMP or IIOP, whichever stream carries the handle.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class JSessionHandle implements Handle {

    private final EJBObject remote;

    public JSessionHandle(EJBObject remote) {
        this.remote = remote;
    }

    public EJBObject getEJBObject() {
        return remote;
    }
}
