package com.teltavex.utilities;

/**
 * The CIM operations whose arguments are built and turned into commands. The name of each constant, given by
 * <code>toString()</code>, is the key of its command in the resource bundles.
 * 
 */
public enum WBEMOperation
{
    /** The associators operation. */
    ASSOCIATORS,

    /** The associatorNames operation. */
    ASSOCIATOR_NAMES,

    /** The associatorPaths operation. */
    ASSOCIATOR_PATHS,

    /** The closeEnumeration operation. */
    CLOSE_ENUMERATION,

    /** The createClass operation. */
    CREATE_CLASS,

    /** The createInstance operation. */
    CREATE_INSTANCE,

    /** The deleteClass operation. */
    DELETE_CLASS,

    /** The deleteInstance operation. */
    DELETE_INSTANCE,

    /** The enumerateClasses operation. */
    ENUMERATE_CLASSES,

    /** The enumerateClassNames operation. */
    ENUMERATE_CLASS_NAMES,

    /** The enumerateInstances operation. */
    ENUMERATE_INSTANCES,

    /** The enumerateInstanceNames operation. */
    ENUMERATE_INSTANCE_NAMES,

    /** The enumerateInstancePaths operation. */
    ENUMERATE_INSTANCE_PATHS,

    /** The execQuery operation. */
    EXECUTE_QUERY,

    /** The getClass operation. */
    GET_CLASS,

    /** The getInstance operation. */
    GET_INSTANCE,

    /** The getInstances operation of an open enumeration. */
    GET_INSTANCES,

    /** The getInstancesWithPath operation of an open enumeration. */
    GET_INSTANCES_WITH_PATH,

    /** The getInstancePaths operation of an open enumeration. */
    GET_INSTANCE_PATHS,

    /** The invokeMethod operation. */
    INVOKE_METHOD,

    /** The modifyClass operation. */
    MODIFY_CLASS,

    /** The modifyInstance operation. */
    MODIFY_INSTANCE,

    /** The references operation. */
    REFERENCES,

    /** The referenceNames operation. */
    REFERENCE_NAMES,

    /** The referencePaths operation. */
    REFERENCE_PATHS
}
