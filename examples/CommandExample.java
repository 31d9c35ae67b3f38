import com.teltavex.utilities.commandgenerator.WBEMArguments;
import com.teltavex.utilities.commandgenerator.WBEMArgumentsLib;
import com.teltavex.utilities.commandgenerator.WBEMMethodCommandGenerator;
import com.teltavex.utilities.commandgenerator.WBEMOpCommandGenerator;

import org.metricshub.wbem.javax.cim.CIMObjectPath;

/**
 * Prints the wbemcli commands of getInstance and of invokeMethod for an object path and a method name given on
 * the command line.
 * 
 */
public class CommandExample
{

    /**
     * Builds the arguments of both operations and prints their commands.
     * 
     * @param args
     *        the object path, then the method name.
     */
    public static void main(final String[] args)
    {
        final CIMObjectPath path = new CIMObjectPath(args[0]);
        final WBEMArgumentsLib lib = new WBEMArgumentsLib();

        final WBEMArguments getInstance = lib.createGetInstanceArguments(path, false, true, null);
        System.out.println(new WBEMOpCommandGenerator().getCommand(getInstance));

        final WBEMArguments invokeMethod = lib.createInvokeMethodArguments(path, args[1], null, null);
        System.out.println(new WBEMMethodCommandGenerator().getCommand(invokeMethod));
    }
}
