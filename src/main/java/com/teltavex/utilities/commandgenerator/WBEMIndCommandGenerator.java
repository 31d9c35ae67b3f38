package com.teltavex.utilities.commandgenerator;

/**
 * This class generates the equivalent indication command from the input parameters through a <code>WBEMArguments</code>
 * object.
 * 
 */

public class WBEMIndCommandGenerator implements CommandGenerator
{

   /**
     * Gets the command to be executed from the <code>WBEMArguments</code>
     * passed in. No indication command is generated.
     * 
     * @param cmdArgs
     *        is the data related to the operation.
     * @return always null.
     * 
     */
    @Override
    public String getCommand(final WBEMArguments cmdArgs)
    {
        // This generator never builds a command. Callers must handle the null return.
        return null;
    }
    
}
