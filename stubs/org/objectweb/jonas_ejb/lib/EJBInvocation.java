// Stand-in for the application server's container: what a generated class hands to the security check.
package org.objectweb.jonas_ejb.lib;

public class EJBInvocation {

    public String methodPermissionSignature;

    public Object[] arguments;

    public Object bean;
}
