package com.teltavex.utilities.commandgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.metricshub.wbem.javax.cim.CIMArgument;
import org.metricshub.wbem.javax.cim.CIMDataType;
import org.metricshub.wbem.javax.cim.CIMObjectPath;
import org.metricshub.wbem.javax.cim.UnsignedInteger16;

/**
 * Tests the commands of method invocations built by <code>WBEMArgumentsLib</code>.
 * 
 */
public class WBEMMethodCommandGeneratorTest
{

    /** The object path of the tests. */
    private static final CIMObjectPath PATH = new CIMObjectPath(
        "http://localhost:5988/root/cimv2:CIM_ComputerSystem.CreationClassName=\"CIM_ComputerSystem\",Name=\"host1\"");

    /** The builder of the arguments. */
    private final WBEMArgumentsLib mLib = new WBEMArgumentsLib();

    /** The generator under test. */
    private final WBEMMethodCommandGenerator mGenerator = new WBEMMethodCommandGenerator();

    /**
     * The input arguments give names and values, the output arguments names, then come the path and the method.
     */
    @Test
    public void invokeMethodCommand()
    {
        final CIMArgument<?>[] in = {
            new CIMArgument<UnsignedInteger16>("RequestedState", CIMDataType.UINT16_T, new UnsignedInteger16(3)),
            new CIMArgument<String>("Reason", CIMDataType.STRING_T, "test") };
        final CIMArgument<?>[] out = { new CIMArgument<CIMObjectPath>("Job", new CIMDataType("CIM_Job"), null) };
        final WBEMArguments args = mLib.createInvokeMethodArguments(PATH, "RequestStateChange", in, out);
        // The builder does not set the server; added afterwards, it becomes the -s option right
        // after the command name.
        args.addArgument("SERVER", "localhost");

        // Values are written unquoted, and an output argument with no value by its name only. The
        // path loses host, port, namespace and key quotes.
        assertEquals("wbemcli cm -s localhost -ia RequestedState=3,Reason=test -oa Job"
                     + " 'CIM_ComputerSystem.CreationClassName=CIM_ComputerSystem,Name=host1' RequestStateChange",
                     mGenerator.getCommand(args));
    }

    /**
     * Another operation is refused with its name.
     */
    @Test
    public void otherOperationRefused()
    {
        try
        {
            mGenerator.getCommand(mLib.createGetInstanceArguments(PATH, false, false, null));
            fail("getInstance turned into a method command");
        }
        catch (final IllegalArgumentException e)
        {
            // The message must name the refused operation. It is also the assertion message, so a
            // failure shows it.
            assertTrue(e.getMessage(), e.getMessage().contains("GET_INSTANCE"));
        }
    }
}
