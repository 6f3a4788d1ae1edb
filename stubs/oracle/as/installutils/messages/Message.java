// Stand-in for the installer utilities' message: the text, causes and actions of one message ID.
package oracle.as.installutils.messages;

public class Message {

    private final String text;
    private final String[] cause;
    private final String[] action;

    public Message(String text, String[] cause, String[] action) {
        this.text = text;
        this.cause = cause;
        this.action = action;
    }

    public String getMesgText() {
        return text;
    }

    public String[] getMesgCause() {
        return cause;
    }

    public String[] getMesgAction() {
        return action;
    }
}
