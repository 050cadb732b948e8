// Stand-in for the application server's deployment descriptors: one session bean.
package org.objectweb.jonas_ejb.deployment.api;

public class SessionDesc extends BeanDesc {

    public SessionDesc(String ejbName, Class home, Class remote, Class ejbClass) {
        super(ejbName, home, remote, ejbClass);
    }
}
