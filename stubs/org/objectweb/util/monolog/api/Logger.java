// Stand-in for the application server's logging API: the one call that the container classes make.
package org.objectweb.util.monolog.api;

public interface Logger {

    void log(int level, Object message);
}
