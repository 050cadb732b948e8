// Stand-in for the application server's container: a serializable home handle. The home is written
// as a remote reference, JRMP or IIOP, whichever stream carries the handle.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

public class JHomeHandle implements HomeHandle {

    private final EJBHome home;

    public JHomeHandle(EJBHome home) {
        this.home = home;
    }

    public EJBHome getEJBHome() {
        return home;
    }
}
