// Stand-in for the installer engine's handler output: status (0 passed, 1 warning, 3 failed), message and errors.
package oracle.as.install.engine.modules.handler.definition;

import java.util.ArrayList;
import java.util.List;

public class HandlerOutput {

    private int status;
    private String message;
    private final List<HandlerError> errors = new ArrayList<HandlerError>();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<HandlerError> getErrors() {
        return errors;
    }

    public void addError(HandlerError error) {
        errors.add(error);
    }
}
