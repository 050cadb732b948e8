// Stand-in for the application server's logging API: only the level that the container classes use.
package org.objectweb.util.monolog.api;

public class BasicLevel {

    public static final int DEBUG = 10;
}
