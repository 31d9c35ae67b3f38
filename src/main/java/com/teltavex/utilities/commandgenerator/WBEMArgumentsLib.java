package com.teltavex.utilities.commandgenerator;

import com.teltavex.utilities.WBEMOperation;

import org.metricshub.wbem.javax.cim.CIMArgument;
import org.metricshub.wbem.javax.cim.CIMClass;
import org.metricshub.wbem.javax.cim.CIMInstance;
import org.metricshub.wbem.javax.cim.CIMObjectPath;
import org.metricshub.wbem.javax.cim.UnsignedInteger32;

/**
 * This class contains methods to help create the WBEM arguments for the different operations.
 *
 */
public class WBEMArgumentsLib
{
   
    /**
     * Builds a WBEMArguments object for the createClass operation.
     *
     * @param theCIMClass
     *        CIMClass to create in the target namespace
     */
    public WBEMArguments createCreateClassArguments(final CIMClass theCIMClass)
    {
        // Every key string in this class is a name the command generators look up. A renamed key
        // must be renamed in every reader too. WBEMMethodCommandGenerator, for example, reads
        // "CIM_OBJECTPATH", "METHOD_NAME", "INPUT_ARGUMENT" and "OUTPUT_ARGUMENT" with exactly
        // these spellings.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.CREATE_CLASS);

        // The class is stored as given. No null check is made here, so a missing class only shows
        // up when the arguments are read.
        args.addArgument("CIM_CLASS", theCIMClass);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the deleteClass operation.
     *
     * @param theObjectPath
     *        Object path of the targeted class to delete
     */
    public WBEMArguments createDeleteClassArguments(final CIMObjectPath theObjectPath)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.DELETE_CLASS);

        // A class is deleted by its object path. Creating and modifying a class pass the whole
        // CIMClass under "CIM_CLASS" instead.
        args.addArgument("CIM_OBJECTPATH", theObjectPath);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the enumerateClasses operation.
     *
     * @param namespace
     *        CIMObjectPath to identify the objects to enumerate
     * @param deepInheritance
     *        DeepInheritance flag value to be used in enumerating.
     * @param localOnly
     *        LocalOnly flag value to be used in enumerating.
     * @param includeQualifiers
     *        IncludeQualifiers flag value to be used in enumerating.
     * @param includeClassOrigin
     *        IncludeClassOrigin flag value to be used in enumerating
     */
    public WBEMArguments createEnumerateClassesArguments(final CIMObjectPath namespace,
                                                         final boolean deepInheritance,
                                                         final boolean localOnly,
                                                         final boolean includeQualifiers,
                                                         final boolean includeClassOrigin)
    {
        // The namespace goes under the same "CIM_OBJECTPATH" key that other operations use for a
        // class or instance path. A reader must therefore interpret this key by the operation, not
        // by the key alone.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ENUMERATE_CLASSES);

        args.addArgument("CIM_OBJECTPATH", namespace);
        // The flags arrive as primitives and are boxed here, so these entries are never null. The
        // path and property-list entries, by contrast, are stored without a null check.
        args.addArgument("DEEP_INHERITANCE", new Boolean(deepInheritance));
        args.addArgument("LOCALONLY", new Boolean(localOnly));
        args.addArgument("INCLUDE_QUALIFIERS", new Boolean(includeQualifiers));
        args.addArgument("INCLUDE_CLASS_ORIGIN", new Boolean(includeClassOrigin));

        return args;
    }

    /**
     * Builds a WBEMArguments object for the enumerateClassNames operation.
     *
     * @param namespace
     *        Namespace of the classes to enumerate
     * @param deepInheritance
     *        DeepInheritance flag value to be used in enumerating.
     */
    public WBEMArguments createEnumerateClassNamesArguments(final CIMObjectPath namespace,
                                                            final boolean deepInheritance)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ENUMERATE_CLASS_NAMES);

        // Only DEEP_INHERITANCE is recorded. The LocalOnly, IncludeQualifiers and
        // IncludeClassOrigin flags used by enumerateClasses are not set for name-only enumeration.
        args.addArgument("CIM_OBJECTPATH", namespace);
        args.addArgument("DEEP_INHERITANCE", new Boolean(deepInheritance));

        return args;
    }

    /**
     * Builds a WBEMArguments object for the getClass operation.
     *
     * @param className
     *        CIMObjectPath of the class to get
     * @param localOnly
     *        LocalOnly flag value to be used in getting.
     * @param includeQualifiers
     *        IncludeQualifiers flag value to be used in getting
     * @param includeClassOrigin
     *        IncludeClassOrigin flag value to be used in getting
     * @param propertyList
     *        PropertyList array to be used in getting
     */
    public WBEMArguments createGetClassArguments(final CIMObjectPath className,
                                                 final boolean localOnly,
                                                 final boolean includeQualifiers,
                                                 final boolean includeClassOrigin,
                                                 final String[] propertyList)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.GET_CLASS);

        args.addArgument("CIM_OBJECTPATH", className);
        args.addArgument("LOCALONLY", new Boolean(localOnly));
        args.addArgument("INCLUDE_QUALIFIERS", new Boolean(includeQualifiers));
        args.addArgument("INCLUDE_CLASS_ORIGIN", new Boolean(includeClassOrigin));
        // In CIM operations a null property list asks for all properties, while an empty array
        // asks for none. Null and empty therefore must not be treated alike by whatever reads this
        // entry.
        args.addArgument("PROPERTY_LIST", propertyList);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the modifyClass operation.
     *
     * @param modifiedClass
     *        CIMClass object to be used in modifying
     */
    public WBEMArguments createModifyClassArguments(final CIMClass modifiedClass)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.MODIFY_CLASS);

        args.addArgument("CIM_CLASS", modifiedClass);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the getInstance operation.
     *
     * @param instanceName
     *        CIMObjectPath of the instance to get
     * @param localOnly
     *        LocalOnly flag value to be used in getting.
     * @param includeClassOrigin
     *        IncludeClassOrigin flag value to be used in getting
     * @param propertyList
     *        PropertyList array to be used in getting
     */
    public WBEMArguments createGetInstanceArguments(final CIMObjectPath instanceName,
                                                    final boolean localOnly,
                                                    final boolean includeClassOrigin,
                                                    final String[] propertyList)
    {
        // Unlike getClass, getInstance sets no INCLUDE_QUALIFIERS entry. A reader must not assume
        // that this key is present for every get operation.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.GET_INSTANCE);

        args.addArgument("CIM_OBJECTPATH", instanceName);
        args.addArgument("LOCALONLY", new Boolean(localOnly));
        args.addArgument("INCLUDE_CLASS_ORIGIN", new Boolean(includeClassOrigin));
        args.addArgument("PROPERTY_LIST", propertyList);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the enumerateInstances operation.
     *
     * @param objectPath
     *        CIMObjectPath of the classname of the instances to enumerate
     * @param deepInheritance
     *        DeepInheritance flag value to be used in enumerating.
     * @param localOnly
     *        LocalOnly flag value to be used in enumerating.
     * @param includeClassOrigin
     *        IncludeClassOrigin flag value to be used in enumerating.
     * @param propertyList
     *        PropertyList flag value to be used in enumerating.
     */
    public WBEMArguments createEnumerateInstancesArguments(final CIMObjectPath objectPath,
                                                           final boolean deepInheritance,
                                                           final boolean localOnly,
                                                           final boolean includeClassOrigin,
                                                           final String[] propertyList)
    {
        // This overload and the one taking query parameters both use ENUMERATE_INSTANCES. Only
        // this one sets LOCALONLY. Only the other sets QUERY_LANGUAGE, FILTER_QUERY, TIMEOUT,
        // CONTINUE_ON_ERROR and MAX_OBJECTS, so readers can tell them apart only by which keys are
        // present.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ENUMERATE_INSTANCES);

        args.addArgument("CIM_OBJECTPATH", objectPath);
        args.addArgument("DEEP_INHERITANCE", new Boolean(deepInheritance));
        args.addArgument("LOCALONLY", new Boolean(localOnly));
        args.addArgument("INCLUDE_CLASS_ORIGIN", new Boolean(includeClassOrigin));
        args.addArgument("PROPERTY_LIST", propertyList);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the enumerateInstanceNames operation.
     *
     * @param instanceClassName
     *        CIMObjectPath of the classname of the instances to enumerate
     */
    public WBEMArguments createEnumerateInstanceNamesArguments(final CIMObjectPath instanceClassName)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ENUMERATE_INSTANCE_NAMES);

        args.addArgument("CIM_OBJECTPATH", instanceClassName);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the deleteInstance operation.
     *
     * @param instanceName
     *        CIMObjectPath of the instance to be deleted
     */
    public WBEMArguments createDeleteInstanceArguments(final CIMObjectPath instanceName)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.DELETE_INSTANCE);

        args.addArgument("CIM_OBJECTPATH", instanceName);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the createInstance operation.
     *
     * @param newInstance
     *        CIMInstance to be used to create a new instance
     */
    public WBEMArguments createCreateInstanceArguments(final CIMInstance newInstance)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.CREATE_INSTANCE);

        // An instance is created from a full CIMInstance under "CIM_INSTANCE", but deleted and
        // fetched through its path under "CIM_OBJECTPATH".
        args.addArgument("CIM_INSTANCE", newInstance);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the modifyInstance operation.
     *
     * @param modifiedInstance
     *        CIMInstance to be modified
     * @param propertyList
     *        PropertyList flag value to be used in modifying.
     */
    public WBEMArguments createModifyInstanceArguments(final CIMInstance modifiedInstance, final String[] propertyList)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.MODIFY_INSTANCE);

        args.addArgument("CIM_INSTANCE", modifiedInstance);
        // Here PROPERTY_LIST limits which properties of the instance are modified. Null and empty
        // carry the same difference as for getClass.
        args.addArgument("PROPERTY_LIST", propertyList);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the associators operation.
     *
     * @param sourceObjectName
     *        CIMObjectPath of the source instance.
     * @param assocClass
     *        The name of associations class to be considered in invoking the action.
     * @param targetObjectClass
     *        the name of target class that matched instances are considered..
     * @param searchRole
     *        The name of property to relate sourceObjectName to assoc. objects
     * @param targetRole
     *        The name of property to relate assoc. objects to targetObjectsClass
     * @param includeQualifiers
     *        IncludeQualifiers flag value to be used in performing this action.
     * @param includeClassOrigin
     *        IncludeClassOrigin flag value to be used in performing this action.
     * @param propertyList
     *        PropertyList flag value to be used in performing this action.
     */
    public WBEMArguments createAssociatorsArguments(final CIMObjectPath sourceObjectName,
                                                    final String assocClass,
                                                    final String targetObjectClass,
                                                    final String searchRole,
                                                    final String targetRole,
                                                    final boolean includeQualifiers,
                                                    final boolean includeClassOrigin,
                                                    final String[] propertyList)
    {
        // The class and role filters are strings and may be null. In CIM association operations, a
        // null filter places no restriction on that criterion.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ASSOCIATORS);

        args.addArgument("CIM_OBJECTPATH", sourceObjectName);
        // The association class goes under ASSOCIATION_CLASS and the target class under
        // RESULT_CLASS. Swapping them changes which objects match.
        args.addArgument("ASSOCIATION_CLASS", assocClass);
        args.addArgument("RESULT_CLASS", targetObjectClass);
        args.addArgument("ROLE", searchRole);
        args.addArgument("RESULT_ROLE", targetRole);
        args.addArgument("INCLUDE_QUALIFIERS", Boolean.valueOf(includeQualifiers));
        args.addArgument("INCLUDE_CLASS_ORIGIN", Boolean.valueOf(includeClassOrigin));
        args.addArgument("PROPERTY_LIST", propertyList);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the associators names operation.
     *
     * @param sourceObjectName
     *        CIMObjectPath of the source instance.
     * @param assocClass
     *        The name of associations class to be considered in invoking the action.
     * @param targetObjectClass
     *        the name of target class that matched instances are considered..
     * @param searchRole
     *        The name of property to relate sourceObjectName to assoc. objects
     * @param targetRole
     *        The name of property to relate assoc. objects to targetObjectsClass
     */
    public WBEMArguments createAssociatorNamesArguments(final CIMObjectPath sourceObjectName,
                                                        final String assocClass,
                                                        final String targetObjectClass,
                                                        final String searchRole,
                                                        final String targetRole)
    {
        // These are the same keys as the associators operation, minus the flags and property list,
        // because only object names are returned.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ASSOCIATOR_NAMES);

        args.addArgument("CIM_OBJECTPATH", sourceObjectName);
        args.addArgument("ASSOCIATION_CLASS", assocClass);
        args.addArgument("RESULT_CLASS", targetObjectClass);
        args.addArgument("ROLE", searchRole);
        args.addArgument("RESULT_ROLE", targetRole);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the references operation.
     *
     * @param sourceObjectName
     *        CIMObjectPath of the source instance.
     * @param assocClass
     *        The name of associations class to be considered in invoking the action.
     * @param role
     *        The name of property to relate sourceObjectName to assoc. objects
     * @param includeQualifiers
     *        IncludeQualifiers flag value to be used in performing this action.
     * @param includeClassOrigin
     *        IncludeClassOrigin flag value to be used in performing this action.
     * @param propertyList
     *        PropertyList flag value to be used in performing this action.
     */
    public WBEMArguments createReferencesArguments(final CIMObjectPath sourceObjectName,
                                                   final String assocClass,
                                                   final String role,
                                                   final boolean includeQualifiers,
                                                   final boolean includeClassOrigin,
                                                   final String[] propertyList)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.REFERENCES);

        args.addArgument("CIM_OBJECTPATH", sourceObjectName);
        // For the references operation, the association class filter is stored under RESULT_CLASS,
        // not ASSOCIATION_CLASS. In that operation the returned objects are the association
        // instances themselves.
        args.addArgument("RESULT_CLASS", assocClass);
        args.addArgument("ROLE", role);
        args.addArgument("INCLUDE_QUALIFIERS", Boolean.valueOf(includeQualifiers));
        args.addArgument("INCLUDE_CLASS_ORIGIN", Boolean.valueOf(includeClassOrigin));
        args.addArgument("PROPERTY_LIST", propertyList);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the references name operation.
     *
     * @param sourceObjectName
     *        CIMObjectPath of the source instance.
     * @param assocClass
     *        The name of associations class to be considered in invoking the action.
     * @param role
     *        The name of property to relate sourceObjectName to assoc. objects
     */
    public WBEMArguments createReferenceNamesArguments(final CIMObjectPath sourceObjectName,
                                                       final String assocClass,
                                                       final String role)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.REFERENCE_NAMES);

        args.addArgument("CIM_OBJECTPATH", sourceObjectName);
        args.addArgument("RESULT_CLASS", assocClass);
        args.addArgument("ROLE", role);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the invokeMethod operation.
     *
     * @param instanceName
     *        CIMObjectPath of the instance to invoke the method on.
     * @param methodName
     *        The name of the method invoke.
     * @param inParams
     *        CIMArgument [] parameters for invoking the method.
     * @param outParams
     *        CIMArgument [] paramters where out parmeters can be stored.
     */
    public WBEMArguments createInvokeMethodArguments(final CIMObjectPath instanceName,
                                                     final String methodName,
                                                     final CIMArgument<?>[] inParams,
                                                     final CIMArgument<?>[] outParams)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.INVOKE_METHOD);

        args.addArgument("CIM_OBJECTPATH", instanceName);
        args.addArgument("METHOD_NAME", methodName);
        args.addArgument("INPUT_ARGUMENT", inParams);
        args.addArgument("OUTPUT_ARGUMENT", outParams);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the enumerateInstancePaths operation.
     *
     * @param namespace
     *        CIMObjectPath of the namespace to target.
     * @param queryLanguage
     *        The query language
     * @param query
     *        The query
     * @param operationTimeout
     *        The operation timeout in seconds
     * @param continueOnError
     *        Specifies if the operation shall continue if an error occurs
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's response.
     */
    public WBEMArguments createEnumerateInstancePathsArguments(final CIMObjectPath namespace,
                                                               final String queryLanguage,
                                                               final String query,
                                                               final UnsignedInteger32 operationTimeout,
                                                               final boolean continueOnError,
                                                               final UnsignedInteger32 maxObjectCount)
    {
        // Only the namespace and query keys are added. Path enumeration returns no property
        // values, so no inheritance, origin or property-list entries are set.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ENUMERATE_INSTANCE_PATHS);

        args.addArgument("CIM_OBJECTPATH", namespace);
        args.addArgument("QUERY_LANGUAGE", queryLanguage);
        args.addArgument("FILTER_QUERY", query);
        // TIMEOUT and MAX_OBJECTS keep the UnsignedInteger32 type, whose range is 0 to 4294967295.
        // They are not converted to int, so values above Integer.MAX_VALUE survive unchanged.
        args.addArgument("TIMEOUT", operationTimeout);
        args.addArgument("CONTINUE_ON_ERROR", new Boolean(continueOnError));
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the enumerateInstances operation.
     *
     * @param namespace
     *        CIMObjectPath of the namespace to target.
     * @param queryLanguage
     *        The query language
     * @param query
     *        The query
     * @param operationTimeout
     *        The operation timeout in seconds
     * @param continueOnError
     *        Specifies if the operation shall continue if an error occurs
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's
     *        response.
     * @param deepInheritance
     *        Deep inheritance flag value
     * @param includeClassOrigin
     *        Include class origin flag value
     * @param propertyList
     *        List of properties to include in the returned objects
     */
    public WBEMArguments createEnumerateInstancesArguments(final CIMObjectPath namespace,
                                                           final boolean deepInheritance,
                                                           final boolean includeClassOrigin,
                                                           final String[] propertyList,
                                                           final String queryLanguage,
                                                           final String query,
                                                           final UnsignedInteger32 operationTimeout,
                                                           final boolean continueOnError,
                                                           final UnsignedInteger32 maxObjectCount)
    {
        // The parameter order differs from the other overload: deepInheritance,
        // includeClassOrigin, the property list, then the query arguments. Two adjacent booleans
        // can be swapped by a caller without any compile error.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ENUMERATE_INSTANCES);

        args.addArgument("CIM_OBJECTPATH", namespace);
        args.addArgument("DEEP_INHERITANCE", new Boolean(deepInheritance));
        args.addArgument("INCLUDE_CLASS_ORIGIN", new Boolean(includeClassOrigin));
        args.addArgument("PROPERTY_LIST", propertyList);
        args.addArgument("QUERY_LANGUAGE", queryLanguage);
        args.addArgument("FILTER_QUERY", query);
        args.addArgument("TIMEOUT", operationTimeout);
        args.addArgument("CONTINUE_ON_ERROR", new Boolean(continueOnError));
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the references operation.
     *
     * @param sourceInstance
     *        CIMObjectPath of the source instance to target.
     * @param referenceClass
     *        The name of the class to use for source reference
     * @param role
     *        The name of the role
     * @param queryLanguage
     *        The query language
     * @param query
     *        The query
     * @param operationTimeout
     *        The operation timeout in seconds
     * @param continueOnError
     *        Specifies if the operation shall continue if an error occurs
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's
     *        response.
     * @param includeClassOrigin
     *        Include class origin flag value
     * @param propertyList
     *        List of properties to include in the returned objects
     */
    public WBEMArguments createReferencesArguments(final CIMObjectPath sourceInstance,
                                                   final String referenceClass,
                                                   final String role,
                                                   final boolean includeClassOrigin,
                                                   final String[] propertyList,
                                                   final String queryLanguage,
                                                   final String query,
                                                   final UnsignedInteger32 operationTimeout,
                                                   final boolean continueOnError,
                                                   final UnsignedInteger32 maxObjectCount)
    {
        // This overload shares the REFERENCES operation with the shorter one. It sets no
        // INCLUDE_QUALIFIERS entry but adds the query, timeout, error and count keys.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.REFERENCES);

        args.addArgument("CIM_OBJECTPATH", sourceInstance);
        args.addArgument("RESULT_CLASS", referenceClass);
        args.addArgument("ROLE", role);
        args.addArgument("INCLUDE_CLASS_ORIGIN", new Boolean(includeClassOrigin));
        args.addArgument("PROPERTY_LIST", propertyList);
        args.addArgument("QUERY_LANGUAGE", queryLanguage);
        args.addArgument("FILTER_QUERY", query);
        args.addArgument("TIMEOUT", operationTimeout);
        args.addArgument("CONTINUE_ON_ERROR", new Boolean(continueOnError));
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the referencePaths operation.
     *
     * @param sourceInstance
     *        CIMObjectPath of the source instance to target.
     * @param referenceClass
     *        The name of the class to use for source reference
     * @param role
     *        The name of the role
     * @param queryLanguage
     *        The query language
     * @param query
     *        The query
     * @param operationTimeout
     *        The operation timeout in seconds
     * @param continueOnError
     *        Specifies if the operation shall continue if an error occurs
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's
     *        response.
     */
    public WBEMArguments createReferencePathsArguments(final CIMObjectPath sourceInstance,
                                                       final String referenceClass,
                                                       final String role,
                                                       final String queryLanguage,
                                                       final String query,
                                                       final UnsignedInteger32 operationTimeout,
                                                       final boolean continueOnError,
                                                       final UnsignedInteger32 maxObjectCount)
    {
        // This is the same key set as the longer references builder, without class origin and
        // property list, because only paths are returned.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.REFERENCE_PATHS);

        args.addArgument("CIM_OBJECTPATH", sourceInstance);
        args.addArgument("RESULT_CLASS", referenceClass);
        args.addArgument("ROLE", role);
        args.addArgument("QUERY_LANGUAGE", queryLanguage);
        args.addArgument("FILTER_QUERY", query);
        args.addArgument("TIMEOUT", operationTimeout);
        args.addArgument("CONTINUE_ON_ERROR", new Boolean(continueOnError));
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the associators operation.
     *
     * @param sourceInstance
     *        CIMObjectPath of the source instance.
     * @param assocClass
     *        The name of associations class
     * @param targetObjectClass
     *        the name of target class that matched instances are considered..
     * @param role
     *        The role
     * @param targetRole
     *        The name of the target role
     * @param includeClassOrigin
     *        Include class origin flag value
     * @param propertyList
     *        List of properties to include in the returned objects
     * @param queryLanguage
     *        The query language
     * @param query
     *        The query
     * @param operationTimeout
     *        The operation timeout in seconds
     * @param continueOnError
     *        Specifies if the operation shall continue if an error occurs
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's
     *        response.
     */
    public WBEMArguments createAssociatorsArguments(final CIMObjectPath sourceInstance,
                                                    final String assocClass,
                                                    final String targetObjectClass,
                                                    final String role,
                                                    final String targetRole,
                                                    final boolean includeClassOrigin,
                                                    final String[] propertyList,
                                                    final String queryLanguage,
                                                    final String query,
                                                    final UnsignedInteger32 operationTimeout,
                                                    final boolean continueOnError,
                                                    final UnsignedInteger32 maxObjectCount)
    {
        // This overload shares ASSOCIATORS with the shorter one but sets no INCLUDE_QUALIFIERS
        // entry. A reader must allow for that key being absent.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ASSOCIATORS);

        args.addArgument("CIM_OBJECTPATH", sourceInstance);
        args.addArgument("ASSOCIATION_CLASS", assocClass);
        args.addArgument("RESULT_CLASS", targetObjectClass);
        args.addArgument("ROLE", role);
        args.addArgument("RESULT_ROLE", targetRole);
        args.addArgument("INCLUDE_CLASS_ORIGIN", new Boolean(includeClassOrigin));
        args.addArgument("PROPERTY_LIST", propertyList);
        args.addArgument("QUERY_LANGUAGE", queryLanguage);
        args.addArgument("FILTER_QUERY", query);
        args.addArgument("TIMEOUT", operationTimeout);
        args.addArgument("CONTINUE_ON_ERROR", new Boolean(continueOnError));
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the associatorPaths operation.
     *
     * @param sourceInstance
     *        CIMObjectPath of the source instance.
     * @param associationClass
     *        The name of associations class
     * @param targetObjectClass
     *        the name of target class that matched instances are considered..
     * @param role
     *        The role
     * @param targetRole
     *        The name of the target role
     * @param queryLanguage
     *        The query language
     * @param query
     *        The query
     * @param operationTimeout
     *        The operation timeout in seconds
     * @param continueOnError
     *        Specifies if the operation shall continue if an error occurs
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's
     *        response.
     */
    public WBEMArguments createAssociatorPathsArguments(final CIMObjectPath sourceInstance,
                                                        final String associationClass,
                                                        final String targetObjectClass,
                                                        final String role,
                                                        final String targetRole,
                                                        final String queryLanguage,
                                                        final String query,
                                                        final UnsignedInteger32 operationTimeout,
                                                        final boolean continueOnError,
                                                        final UnsignedInteger32 maxObjectCount)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.ASSOCIATOR_PATHS);

        args.addArgument("CIM_OBJECTPATH", sourceInstance);
        args.addArgument("ASSOCIATION_CLASS", associationClass);
        args.addArgument("RESULT_CLASS", targetObjectClass);
        args.addArgument("ROLE", role);
        args.addArgument("RESULT_ROLE", targetRole);
        args.addArgument("QUERY_LANGUAGE", queryLanguage);
        args.addArgument("FILTER_QUERY", query);
        args.addArgument("TIMEOUT", operationTimeout);
        args.addArgument("CONTINUE_ON_ERROR", new Boolean(continueOnError));
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the getInstances operation.
     *
     * @param objectPath
     *        CIMObjectPath of the source instance.
     * @param enumerationContext
     *        The EnumerationContext
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's
     *        response.
     */
    public WBEMArguments createGetInstancesArguments(final CIMObjectPath objectPath,
                                                     final String enumerationContext,
                                                     final UnsignedInteger32 maxObjectCount)
    {
        // The three get-next builders below store identical keys and differ only in the operation.
        // The enumeration context is passed on unchanged and identifies an enumeration opened by
        // an earlier request.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.GET_INSTANCES);

        args.addArgument("CIM_OBJECTPATH", objectPath);
        args.addArgument("ENUMERATION_CONTEXT", enumerationContext);
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the getInstances operation with path.
     *
     * @param objectPath
     *        CIMObjectPath of the source instance.
     * @param enumerationContext
     *        The EnumerationContext
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's
     *        response.
     */
    public WBEMArguments createGetInstancesWithPathArguments(final CIMObjectPath objectPath,
                                                             final String enumerationContext,
                                                             final UnsignedInteger32 maxObjectCount)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.GET_INSTANCES_WITH_PATH);

        args.addArgument("CIM_OBJECTPATH", objectPath);
        args.addArgument("ENUMERATION_CONTEXT", enumerationContext);
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the getInstancePaths operation.
     *
     * @param objectPath
     *        CIMObjectPath of the source instance.
     * @param enumerationContext
     *        The EnumerationContext
     * @param maxObjectCount
     *        The number of objects that should be returned in an operation's
     *        response.
     */
    public WBEMArguments createGetInstancePathsArguments(final CIMObjectPath objectPath,
                                                         final String enumerationContext,
                                                         final UnsignedInteger32 maxObjectCount)
    {
        final WBEMArguments args = new WBEMArguments(WBEMOperation.GET_INSTANCE_PATHS);

        args.addArgument("CIM_OBJECTPATH", objectPath);
        args.addArgument("ENUMERATION_CONTEXT", enumerationContext);
        args.addArgument("MAX_OBJECTS", maxObjectCount);

        return args;
    }

    /**
     * Builds a WBEMArguments object for the closeEnumeration operation.
     *
     * @param objectPath
     *        CIMObjectPath of the source instance.
     * @param enumerationContext
     *        The EnumerationContext
     */
    public WBEMArguments createCloseEnumerationArguments(final CIMObjectPath objectPath,
                                                         final String enumerationContext)
    {
        // No MAX_OBJECTS entry is set, because closing an enumeration returns no objects.
        final WBEMArguments args = new WBEMArguments(WBEMOperation.CLOSE_ENUMERATION);

        args.addArgument("CIM_OBJECTPATH", objectPath);
        args.addArgument("ENUMERATION_CONTEXT", enumerationContext);

        return args;
    }

}
