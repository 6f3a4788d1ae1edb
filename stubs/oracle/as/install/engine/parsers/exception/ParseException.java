// Stand-in for the installer engine's exception of its parsers.
package oracle.as.install.engine.parsers.exception;

public class ParseException extends Exception {

    public ParseException(Exception cause) {
        super(cause);
    }
}
