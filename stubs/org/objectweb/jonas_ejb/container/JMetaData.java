// Stand-in for the application server's container: the EJB metadata of one home, a serializable holder.
package org.objectweb.jonas_ejb.container;

import java.io.Serializable;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

public class JMetaData implements EJBMetaData, Serializable {

    private final EJBHome home;

    private final Class homeClass;

    private final Class remoteClass;

    private final Class primaryKeyClass;

    private final boolean session;

    private final boolean statelessSession;

    public JMetaData(EJBHome home, Class homeClass, Class remoteClass, Class primaryKeyClass, boolean session,
            boolean statelessSession) {
        this.home = home;
        this.homeClass = homeClass;
        this.remoteClass = remoteClass;
        this.primaryKeyClass = primaryKeyClass;
        this.session = session;
        this.statelessSession = statelessSession;
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Class getHomeInterfaceClass() {
        return homeClass;
    }

    public Class getRemoteInterfaceClass() {
        return remoteClass;
    }

    public Class getPrimaryKeyClass() {
        return primaryKeyClass;
    }

    public boolean isSession() {
        return session;
    }

    public boolean isStatelessSession() {
        return statelessSession;
    }
}
