// Stand-in for the application server's deployment descriptors: one entity bean.
package org.objectweb.jonas_ejb.deployment.api;

public class EntityDesc extends BeanDesc {

    private final Class primaryKeyClass;

    public EntityDesc(String ejbName, Class home, Class remote, Class ejbClass, Class primaryKeyClass) {
        super(ejbName, home, remote, ejbClass);
        this.primaryKeyClass = primaryKeyClass;
    }

    public Class getPrimaryKeyClass() {
        return primaryKeyClass;
    }
}
