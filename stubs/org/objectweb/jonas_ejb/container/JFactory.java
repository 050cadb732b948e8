// Stand-in for the application server's container: what the entity and session factories share, the
// bean's descriptor, its home and new instances of its class.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.deployment.api.BeanDesc;

public abstract class JFactory {

    protected final BeanDesc desc;

    private JHome home;

    protected JFactory(BeanDesc desc) {
        this.desc = desc;
    }

    void setHome(JHome home) {
        this.home = home;
    }

    public JHome getHome() {
        return home;
    }

    Object newInstance() {
        try {
            return desc.getEjbClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new EJBException("cannot make an instance of " + desc.getEjbClass().getName(), e);
        }
    }
}
