// Stand-in for the application server's container: the EJBContext parts that no bean here calls.
// Roles, timers and user transactions are not supported, so they throw IllegalStateException.
package org.objectweb.jonas_ejb.container;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBContext;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;

public abstract class JContext implements EJBContext {

    static IllegalStateException unsupported() {
        return new IllegalStateException("not supported by this container");
    }

    /**
     * This stub throws here and in the other context methods, whereas a real container returns the
     * bean's home, caller and rollback state.
     */
    public EJBHome getEJBHome() {
        throw unsupported();
    }

    public EJBLocalHome getEJBLocalHome() {
        throw unsupported();
    }

    public EJBLocalObject getEJBLocalObject() {
        throw unsupported();
    }

    public Properties getEnvironment() {
        throw unsupported();
    }

    public Identity getCallerIdentity() {
        throw unsupported();
    }

    public Principal getCallerPrincipal() {
        throw unsupported();
    }

    public boolean isCallerInRole(Identity role) {
        throw unsupported();
    }

    public boolean isCallerInRole(String role) {
        throw unsupported();
    }

    public UserTransaction getUserTransaction() {
        throw unsupported();
    }

    public void setRollbackOnly() {
        throw unsupported();
    }

    public boolean getRollbackOnly() {
        throw unsupported();
    }

    public TimerService getTimerService() {
        throw unsupported();
    }
}
