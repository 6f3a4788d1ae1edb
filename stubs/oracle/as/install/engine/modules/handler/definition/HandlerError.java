// Stand-in for the installer engine's handler error: an error code with its messages and their fixes.
package oracle.as.install.engine.modules.handler.definition;

import java.util.ArrayList;
import java.util.List;

public class HandlerError {

    private String errorCode;
    private final List<String[]> messagesAndFixes = new ArrayList<String[]>();

    public void addErrorMessageAndFix(String message, String fix) {
        messagesAndFixes.add(new String[] { message, fix });
    }

    /** Each entry is { message, fix }. */
    public List<String[]> getMessagesAndFixes() {
        return messagesAndFixes;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
