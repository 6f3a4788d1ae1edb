// Stand-in for the installer engine's exception that a handler may throw to the engine.
package oracle.as.install.engine.modules.handler.exception;

public class HandlerException extends Exception {
}
