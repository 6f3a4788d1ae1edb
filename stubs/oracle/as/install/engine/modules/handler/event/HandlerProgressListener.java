// Stand-in for the installer engine's listener of a handler's progress; the handlers call nothing on it.
package oracle.as.install.engine.modules.handler.event;

public interface HandlerProgressListener {
}
