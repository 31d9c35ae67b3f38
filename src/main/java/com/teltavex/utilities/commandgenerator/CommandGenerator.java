package com.teltavex.utilities.commandgenerator;

/**
 * A generator of the command equivalent to a CIM operation described by a <code>WBEMArguments</code> object.
 * 
 */
public interface CommandGenerator
{

    /**
     * Gets the command equivalent to the operation of the arguments.
     * 
     * @param arguments
     *        is the data related to the operation.
     * @return the command of the operation.
     */
    String getCommand(WBEMArguments arguments);
}
