package com.teltavex.utilities.commandgenerator;

import com.teltavex.utilities.WBEMOperation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The arguments of one CIM operation, each under its name, kept in the order in which they were added.
 * 
 */
public class WBEMArguments
{

    /**
     * The operation the arguments are for.
     */
    private final WBEMOperation mOperation;

    /**
     * The arguments by name, in the order in which they were added.
     */
    private final Map<String, Object> mArguments = new LinkedHashMap<String, Object>();

    /**
     * Creates the arguments of an operation.
     * 
     * @param operation
     *        is the operation the arguments are for.
     */
    public WBEMArguments(final WBEMOperation operation)
    {
        mOperation = operation;
    }

    /**
     * Gets the operation the arguments are for.
     * 
     * @return the operation.
     */
    public WBEMOperation getOperation()
    {
        return mOperation;
    }

    /**
     * Adds an argument, or replaces the value of the argument of that name.
     * 
     * @param name
     *        is the name of the argument.
     * @param value
     *        is the value of the argument.
     */
    public void addArgument(final String name, final Object value)
    {
        mArguments.put(name, value);
    }

    /**
     * Gets the value of an argument.
     * 
     * @param name
     *        is the name of the argument.
     * @return the value of the argument, or null when there is none of that name.
     */
    public Object getArgument(final String name)
    {
        return mArguments.get(name);
    }

    /**
     * Gets the names of the arguments.
     * 
     * @return the names of the arguments, in the order in which they were added.
     */
    public Set<String> getArgumentKeys()
    {
        return mArguments.keySet();
    }
}
