// Stand-in for the application server's container: the enumeration that a multi-object finder returns.
package org.objectweb.jonas_ejb.lib;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class CollectionEnum implements Enumeration, Serializable {

    private final Vector elements = new Vector();

    private int next = 0;

    public void addElement(Object o) {
        elements.addElement(o);
    }

    public boolean hasMoreElements() {
        return next < elements.size();
    }

    public Object nextElement() {
        return elements.elementAt(next++);
    }
}
