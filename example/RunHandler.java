/*
 * Runs one installer handler from the command line. Arguments are sorted into input data items,
 * installer flags and a handler name. The flags are stored as a data manager property before the
 * handler class is loaded by reflection and executed. The output's status, message, errors with
 * fixes and, for computation outputs, each computed value are then printed.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.as.install.engine.datamodel.DataManager;
import oracle.as.install.engine.modules.common.GenericDataItem;
import oracle.as.install.engine.modules.handler.definition.BaseHandler;
import oracle.as.install.engine.modules.handler.definition.ComputationHandlerOutput;
import oracle.as.install.engine.modules.handler.definition.HandlerError;
import oracle.as.install.engine.modules.handler.definition.HandlerInput;
import oracle.as.install.engine.modules.handler.definition.HandlerOutput;
import oracle.as.install.engine.modules.handler.engine.util.HandlerOutputFactory;

/**
 * Does the installer engine's part around one handler: builds its input from the command line,
 * runs it and prints what it answers.
 *
 *   java -cp target/classes RunHandler <Handler> [name=value ...] [-silent] [-force]
 */
public class RunHandler {

    /**
     * Prepended to any handler name without a dot, so "Foo" loads
     * oracle.as.install.common.handlers.homeQueries.Foo.
     */
    private static final String HANDLER_PACKAGE = "oracle.as.install.common.handlers.homeQueries";

    public static void main(String[] args) throws Exception {
        String handlerName = null;
        List<String> installerArgs = new ArrayList<String>();
        HandlerInput input = new HandlerInput(Logger.getLogger("oracle.as.install.engine"));
        // The "-" test comes first, so "-a=b" becomes a flag, not a data item. If several bare
        // words appear, the last one is the handler name.
        for (String arg : args) {
            if (arg.startsWith("-")) {
                installerArgs.add(arg);
            } else if (arg.contains("=")) {
                // A limit of 2 keeps later "=" in the value: "path=a=b" gives name "path" and
                // value "a=b".
                String[] nameAndValue = arg.split("=", 2);
                input.add(new GenericDataItem(nameAndValue[0], nameAndValue[1], false));
            } else {
                handlerName = arg;
            }
        }
        if (handlerName == null) {
            System.err.println("usage: java -cp target/classes RunHandler <Handler> [name=value ...] [-silent] [-force]");
            // Exits before anything is stored or loaded.
            System.exit(2);
        }
        DataManager.getInstance().setProperty("OUI_RUNTIME_ARGS", installerArgs.toArray(new String[0]));

        String className = handlerName.contains(".") ? handlerName : HANDLER_PACKAGE + "." + handlerName;
        // The class needs a no-argument constructor reachable by newInstance and must extend
        // BaseHandler, or the cast throws ClassCastException.
        BaseHandler handler = (BaseHandler) Class.forName(className).newInstance();
        HandlerOutput output = handler.executeHandler(input, new HandlerOutputFactory());

        System.out.println("status: " + output.getStatus());
        System.out.println("message: " + output.getMessage());
        for (HandlerError error : output.getErrors()) {
            System.out.println("error: " + error.getErrorCode());
            for (String[] messageAndFix : error.getMessagesAndFixes()) {
                System.out.println("  message: " + messageAndFix[0]);
                System.out.println("  fix: " + messageAndFix[1]);
            }
        }
        if (output instanceof ComputationHandlerOutput) {
            for (Map.Entry<String, Object> value : ((ComputationHandlerOutput) output).getComputedValues().entrySet()) {
                Object computed = value.getValue();
                // Object arrays print element by element; anything else goes through
                // String.valueOf, so null prints "null".
                String text = computed instanceof Object[] ? Arrays.toString((Object[]) computed) : String.valueOf(computed);
                System.out.println(value.getKey() + " = " + text);
            }
        }
    }
}
