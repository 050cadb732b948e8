// Stand-in for the application server's container: the base of a generated entity handle. The remote
// reference is not serialized: a handle that crossed the wire finds its entity again by key through
// the home handle.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

public abstract class JEntityHandle implements Handle {

    protected transient EJBObject remote;

    protected Object pk;

    protected HomeHandle homehandle;

    public JEntityHandle(JEntityRemote remote) {
        this.remote = remote;
        this.homehandle = remote.bf.getHome().getHomeHandle();
    }

    public Object getPK() {
        return pk;
    }
}
