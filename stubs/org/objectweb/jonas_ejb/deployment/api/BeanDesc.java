// Stand-in for the application server's deployment descriptors: what the server passes in for one bean.
package org.objectweb.jonas_ejb.deployment.api;

public class BeanDesc {

    private final String ejbName;

    private final Class home;

    private final Class remote;

    private final Class ejbClass;

    /**
     * home and remote are the remote interfaces, or the local ones for a bean with a local view.
     */
    public BeanDesc(String ejbName, Class home, Class remote, Class ejbClass) {
        this.ejbName = ejbName;
        this.home = home;
        this.remote = remote;
        this.ejbClass = ejbClass;
    }

    public String getEjbName() {
        return ejbName;
    }

    public Class getHomeClass() {
        return home;
    }

    public Class getRemoteClass() {
        return remote;
    }

    public Class getEjbClass() {
        return ejbClass;
    }
}
