/*
 * Checks that WBEMOpCommandGenerator turns argument sets into whole wbemcli command lines,
 * comparing full strings. Most sets come from WBEMArgumentsLib, and some tests add SERVER,
 * PRINCIPAL or ATTRIBUTES entries by hand before calling getCommand. The expected strings show the
 * object path cut down to class and keys in single quotes, with no host, port or namespace, and
 * with the quotes around key values dropped. The last test covers the refusal of INVOKE_METHOD and
 * the null command of WBEMIndCommandGenerator.
 */
package com.teltavex.utilities.commandgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltavex.utilities.WBEMOperation;

import org.junit.Test;
import org.metricshub.wbem.javax.cim.CIMDataType;
import org.metricshub.wbem.javax.cim.CIMInstance;
import org.metricshub.wbem.javax.cim.CIMObjectPath;
import org.metricshub.wbem.javax.cim.CIMProperty;
import org.metricshub.wbem.javax.cim.UnsignedInteger32;

/**
 * Tests the commands of the intrinsic operations built by <code>WBEMArgumentsLib</code>.
 * 
 */
public class WBEMOpCommandGeneratorTest
{

    /** The object path of the tests. */
    private static final String PATH =
        "http://localhost:5988/root/cimv2:CIM_ComputerSystem.CreationClassName=\"CIM_ComputerSystem\",Name=\"host1\"";

    /** The model path of PATH in a command. */
    private static final String MODEL = "'CIM_ComputerSystem.CreationClassName=CIM_ComputerSystem,Name=host1'";

    /** The builder of the arguments. */
    private final WBEMArgumentsLib mLib = new WBEMArgumentsLib();

    /** The generator under test. */
    private final WBEMOpCommandGenerator mGenerator = new WBEMOpCommandGenerator();

    /**
     * A getInstance with a server and a principal, then the associators with their class, role and result.
     */
    @Test
    public void instanceAndAssociatorsCommands()
    {
        // With these flags and a property list, the expected command carries -lo -nic and the
        // property names joined by commas.
        final WBEMArguments getInstance = mLib.createGetInstanceArguments(new CIMObjectPath(PATH), true, false,
                                                                          new String[] { "Name", "Status" });
        // These entries are added after the library call, and they appear as -s and -u right after
        // the command name.
        getInstance.addArgument("SERVER", "localhost");
        getInstance.addArgument("PRINCIPAL", "admin");
        assertEquals("wbemcli gi -s localhost -u admin -lo -nic -pl Name,Status " + MODEL,
                     mGenerator.getCommand(getInstance));

        // The association class, result class, role and result role become -ac, -arc, -ar and -arr
        // in that order; the two true flags and the null property list add nothing to the expected
        // command.
        final WBEMArguments associators = mLib.createAssociatorsArguments(new CIMObjectPath(PATH), "CIM_Dep",
                                                                          "CIM_Fan", "Antecedent", "Dependent",
                                                                          true, true, null);
        assertEquals("wbemcli ai -ac CIM_Dep -arc CIM_Fan -ar Antecedent -arr Dependent " + MODEL,
                     mGenerator.getCommand(associators));
    }

    /**
     * createInstance quotes its keys, modifyInstance gives its attributes, execQuery its query and language.
     */
    @Test
    public void commandsWithOperationValues()
    {
        final CIMProperty<?>[] keys = { new CIMProperty<String>("Name", CIMDataType.STRING_T, "host1", true, false,
                                                                null) };
        // The keys serve both as the path keys and as the instance properties.
        final CIMInstance instance = new CIMInstance(new CIMObjectPath(null, null, null, "root/cimv2",
                                                                       "CIM_ComputerSystem", keys), keys);
        // The key is expected as a double-quoted Name=host1 before a path that shows only the
        // class.
        assertEquals("wbemcli ci \"Name=host1\" 'CIM_ComputerSystem'",
                     mGenerator.getCommand(mLib.createCreateInstanceArguments(instance)));

        final WBEMArguments modify = mLib.createModifyInstanceArguments(instance, null);
        // ATTRIBUTES is added by hand, and its text is expected unquoted before the model path.
        modify.addArgument("ATTRIBUTES", "Status=OK");
        assertEquals("wbemcli mi Status=OK 'CIM_ComputerSystem.Name=host1'", mGenerator.getCommand(modify));

        // Built without the library, so the test names the argument keys CIM_OBJECTPATH, QUERY and
        // QUERY_LANGUAGE itself.
        final WBEMArguments query = new WBEMArguments(WBEMOperation.EXECUTE_QUERY);
        query.addArgument("CIM_OBJECTPATH", new CIMObjectPath("/root/cimv2:CIM_Fan"));
        query.addArgument("QUERY", "SELECT * FROM CIM_Fan");
        query.addArgument("QUERY_LANGUAGE", "WQL");
        // Query and language are each double-quoted and joined by a comma, and the language comes
        // again after -ql.
        assertEquals("wbemcli eq \"SELECT * FROM CIM_Fan\",\"WQL\" -ql WQL 'CIM_Fan'", mGenerator.getCommand(query));
    }

    /**
     * A key of reference type gives its class, an array key its elements, a key without value null.
     */
    @Test
    public void keysOfEveryKind()
    {
        // One key of each kind: a reference, a string array and a string with no value.
        final CIMProperty<?>[] keys = {
            new CIMProperty<CIMObjectPath>("Antecedent", new CIMDataType("CIM_Fan"), new CIMObjectPath(PATH), true,
                                           false, null),
            new CIMProperty<String[]>("Ids", CIMDataType.STRING_ARRAY_T, new String[] { "a", "b" }, true, false,
                                      null),
            new CIMProperty<String>("Tag", CIMDataType.STRING_T, null, true, false, null) };
        final CIMObjectPath path = new CIMObjectPath(null, null, null, "root/cimv2", "CIM_Dep", keys);

        // The reference key shows the class of its data type, not the path; the array shows {a;b}
        // with semicolons; the missing value shows as null.
        assertEquals("wbemcli ein 'CIM_Dep.Antecedent=CIM_Fan,Ids={a;b},Tag=null'",
                     mGenerator.getCommand(mLib.createEnumerateInstanceNamesArguments(path)));
    }

    /**
     * The pull operations carry their own operation, query language and filter query into the command.
     */
    @Test
    public void pullOperationCommands()
    {
        // The same count object is passed to both count arguments.
        final UnsignedInteger32 count = new UnsignedInteger32(10);
        final WBEMArguments paths = mLib.createAssociatorPathsArguments(new CIMObjectPath(PATH), "CIM_Dep",
                                                                        "CIM_Fan", "Antecedent", "Dependent",
                                                                        "DMTF:FQL", "Status=2", count, false, count);
        // The builder tags these arguments ASSOCIATOR_PATHS, even though the expected command uses
        // ain.
        assertSame(WBEMOperation.ASSOCIATOR_PATHS, paths.getOperation());
        // The filter query is double-quoted but the query language is not, and the boolean and
        // counts add no flags.
        assertEquals("wbemcli ain -ac CIM_Dep -arc CIM_Fan -ar Antecedent -arr Dependent -ql DMTF:FQL -fq \"Status=2\" "
                     + MODEL,
                     mGenerator.getCommand(paths));

        final WBEMArguments instancePaths = mLib.createEnumerateInstancePathsArguments(
            new CIMObjectPath("/root/cimv2:CIM_Fan"), "DMTF:FQL", "Status=2", count, false, count);
        // The paths variant of the enumeration gives the same ein command as in keysOfEveryKind.
        assertEquals("wbemcli ein -ql DMTF:FQL -fq \"Status=2\" 'CIM_Fan'", mGenerator.getCommand(instancePaths));
    }

    /**
     * A method invocation has no intrinsic command, and indications no command at all.
     */
    @Test
    public void invokeMethodRefusedAndNoIndicationCommand()
    {
        final WBEMArguments invoke = mLib.createInvokeMethodArguments(new CIMObjectPath(PATH), "Reset", null, null);
        try
        {
            mGenerator.getCommand(invoke);
            fail("invokeMethod turned into an intrinsic command");
        }
        catch (final IllegalArgumentException e)
        {
            // The message must name the refused constant.
            assertTrue(e.getMessage(), e.getMessage().contains("INVOKE_METHOD"));
        }
        // For the same arguments, the indication generator returns null instead of throwing.
        assertNull(new WBEMIndCommandGenerator().getCommand(invoke));
    }
}
