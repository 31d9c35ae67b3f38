package com.teltavex.utilities.commandgenerator;

import com.teltavex.utilities.Resources;
import com.teltavex.utilities.WBEMOperation;

import java.text.MessageFormat;

import org.metricshub.wbem.javax.cim.CIMArgument;
import org.metricshub.wbem.javax.cim.CIMDataType;
import org.metricshub.wbem.javax.cim.CIMObjectPath;
import org.metricshub.wbem.javax.cim.CIMProperty;

/**
 * This class generates the method invocation command from the input parameters through a <code>WBEMArguments</code>
 * object.
 * 
 */

public class WBEMMethodCommandGenerator implements CommandGenerator
{

    /**
     * Name of the resource bundle used by this class.
     */
    private static final String BUNDLE = "com.teltavex.utilities.commandgenerator.WBEMMethodCommandGenerator"; //$NON-NLS-1$
    /**
     * The key for the message when operation is not valid.
     */
    private static final String ERROR_OPERATION = "ERROR_OPERATION"; //$NON-NLS-1$

    /**
     * The key for the format of the command to generate.
     */
    private static final String COMMAND_FORMAT = "COMMAND_FORMAT"; //$NON-NLS-1$

    /**
     * Separator between a name and its value.
     */
    private static final String EQUAL_OPERATOR = "="; //$NON-NLS-1$

    /**
     * Separator between the object name and its keys.
     */
    private static final String DOT = "."; //$NON-NLS-1$

    /**
     * Text written for a key without value.
     */
    private static final String NULL = "null"; //$NON-NLS-1$
    
    /**
     * Separator between list elements.
     */
    private static final String COMMA = ","; //$NON-NLS-1$
    
    /**
     * Opening delimiter of an array value.
     */
    private static final String OPEN_CURLY_BRACE = "{"; //$NON-NLS-1$
    
    /**
     * Closing delimiter of an array value.
     */
    private static final String CLOSE_CURLY_BRACE = "}"; //$NON-NLS-1$

    /**
     * Separator between array value elements.
     */
    private static final String SEMICOLON = ";"; //$NON-NLS-1$

    /**
     * Resource object related to the indicated bundle.
     */
    private Resources mResourceBundleHandle;
    
    /**
     * Constructor to initialize the resources used.
     */
    public WBEMMethodCommandGenerator()
    {
        // The ERROR_OPERATION and COMMAND_FORMAT messages and every option pattern used below are
        // looked up by key in this bundle.
        mResourceBundleHandle = new Resources(BUNDLE);
    }

    /**
     * Gets the command to be executed from the <code>WBEMArguments</code>
     * passed in. Then, based on the Operation indicated in the arguments, the equivalent command
     * will be generated. If the operation isn't invoke method, a <code>IllegalArgumentException</code>
     * is thrown.
     * 
     * @param cmdArgs
     *        is the data related to the operation.
     * @return the command of the operation to be performed.
     * 
     */
    @Override
    public String getCommand(final WBEMArguments cmdArgs)
    {
        // If operation is invoke method, then generate the equivalent command.
        if (cmdArgs.getOperation() == WBEMOperation.INVOKE_METHOD)
        {
            // Only INVOKE_METHOD is accepted. cmdArgs must not be null, and a null operation fails
            // with a NullPointerException while the error message is being built.
            return generateEquivalent(cmdArgs);
        }

        // Otherwise throw an illegal argument exception.
        throw new IllegalArgumentException(MessageFormat.format(
                         
                         mResourceBundleHandle.loadString(ERROR_OPERATION),
                                                        cmdArgs.getOperation().toString()));
    }

    /**
     * This method generates the command from the parameters inside the WBEM
     * arguments object.
     * 
     * @param cmdArgs
     * @return String with the equivalent command of the operation to perform.
     * 
     */
    private String generateEquivalent(final WBEMArguments cmdArgs)
    {

        // COMMAND_FORMAT receives the options, model path and method name as arguments 0, 1 and 2.
        // Reordering the arguments of that call changes the output unless the bundle pattern
        // changes with it.
        String options;
        String modelPath = ""; //$NON-NLS-1$
        String methodName;
        CIMObjectPath objectPath;

        // Arrange the options in the command into a single string.
        options = arrangeOptions(cmdArgs);

        // A missing path or method name does not stop the command. Each becomes an empty string,
        // and the command is still formatted.
        objectPath = (CIMObjectPath) cmdArgs.getArgument("CIM_OBJECTPATH");

        methodName = (String) cmdArgs.getArgument("METHOD_NAME");

        //If the String is null, set it to empty string to concatenate.
        if (methodName == null)
        {
            methodName = ""; //$NON-NLS-1$
        }

        // If the object path isn't null then get the model and class names.
        if (objectPath != null)
        {
            modelPath = getModelPath(objectPath);

        }
        
        // Build the command line string
        return MessageFormat.format(mResourceBundleHandle.loadString(COMMAND_FORMAT), options, modelPath, methodName);

    }

    /**
     * Arranges all the options in the command into a single string.
     * 
     * @param args
     *        parameters for the operation to translate into options of the command.
     * @return String with all the arranged options of the command.
     * 
     */
    private String arrangeOptions(final WBEMArguments args)
    {

        String server, principal, credential, inputArguments, outputArguments;

        final StringBuilder methodOptions = new StringBuilder();
        String otherOptions;

        // Get the values of the method options
        server = retrieveOptionValue("SERVER", args);
        principal = retrieveOptionValue("PRINCIPAL", args);
        credential = retrieveOptionValue("CREDENTIAL", args);
        inputArguments = retrieveOptionValue("INPUT_ARGUMENT", args);
        outputArguments = retrieveOptionValue("OUTPUT_ARGUMENT", args);
        
        // Get the other options included in the arguments
        otherOptions = getOtherOptions(args);

        // Build the options into a single string.
        methodOptions.append(server);
        // Nothing is inserted between options here, so any separator must come from the bundle
        // patterns. The fixed options always come first, in this order, ahead of the remaining
        // ones.
        methodOptions.append(principal);
        methodOptions.append(credential);
        methodOptions.append(inputArguments);
        methodOptions.append(outputArguments);
        methodOptions.append(otherOptions);

        return methodOptions.toString();
    }

    /**
     * This method gets all the rest of options included in the arguments and build them into a string.
     * 
     * @param args
     *        parameters for the operation to translate into options of the command.
     * @return String with all the options of the command within the WBEM arguments.
     * 
     */
    private String getOtherOptions(final WBEMArguments args)
    {
        String value;
        // Only keys accepted by isOptionValid are written. SERVER, PRINCIPAL, CREDENTIAL,
        // INPUT_ARGUMENT and OUTPUT_ARGUMENT are not in that list, so they never appear twice in
        // the command.
        final StringBuilder methodOptions = new StringBuilder(""); //$NON-NLS-1$

        // Retrieve all the options included in the WBEM arguments
        for (final String optionArg : args.getArgumentKeys())
        {
            // If the option is supported  
            if (isOptionValid(optionArg).booleanValue())
            {
                value = ""; //$NON-NLS-1$
                // If the option is one of the listed indicate how to handle the value.
                if ("DISPLAY_XML_DEBUG_INFO".equals(optionArg)
                    || "PRINT_USAGE_STATEMENT".equals(optionArg)
                    || "PRINT_VERSION".equals(optionArg))
                {
                    // These three options are switches, and their value must be a non-null
                    // Boolean. When it is false nothing is written; when it is true the bundle
                    // text is written with no value substituted.
                    if (((Boolean) args.getArgument(optionArg)).booleanValue())
                    {
                        value = mResourceBundleHandle.loadString(optionArg);
                    }

                }
                else
                {
                    // Any other accepted option is formatted with its value as argument 0. A null
                    // value is written by MessageFormat as "null".
                    value = MessageFormat.format(mResourceBundleHandle.loadString(optionArg), 
                                                args.getArgument(optionArg));
                }

                methodOptions.append(value);
            }

        }

        return methodOptions.toString();
    }
    
    /**
     * This method returns the value of the specific option.
     * 
     * @param optionArg
     *        is the option to get the value of.
     * @param args
     *        are the parameters containing the option and value.
     * @return String with the value formatted as parameter of the option.
     * 
     */
    private String retrieveOptionValue(final String optionArg, final WBEMArguments args)
    {

        // An absent key contributes an empty string, so options that are not set leave no trace in
        // the command.
        final Object optionObject = args.getArgument(optionArg);

        // If the object is not null, then format accordingly.
        if (optionObject != null)
        {
            // If key is input argument or output argument then get the CIM arguments it includes.
            if ("INPUT_ARGUMENT".equals(optionArg)
                || "OUTPUT_ARGUMENT".equals(optionArg))
            {
                // The value is cast to CIMArgument[]. Anything else stored under these keys throws
                // a ClassCastException.
                final String arguments = translateCIMArguments((CIMArgument[]) optionObject, optionArg);

                return MessageFormat.format(mResourceBundleHandle.loadString(optionArg), arguments);

            }

            // Else format the result object

            return MessageFormat.format(mResourceBundleHandle.loadString(optionArg), optionObject);
        }
        return ""; //$NON-NLS-1$

    }

    /**
     * This method gets all the CIM arguments included in the CIM argument array.
     * 
     * @param arguments
     *        is the array containing all the CIM arguments.
     * @param optionArg
     *        is the key of the option.
     * @return String with all the cim arguments separated by commas.
     * 
     */
    private String translateCIMArguments(final CIMArgument<?>[] arguments, final String optionArg)
    {
        // Build the command of the input arguments.
        final StringBuilder cimArguments = new StringBuilder();
        int counter = 0;

        // Input arguments are written as name=value, output arguments as names only. For example,
        // inputs a=1 and b=2 give "a=1,b=2", and outputs x and y give "x,y". An empty array gives
        // an empty string.
        if ("INPUT_ARGUMENT".equals(optionArg))
        {
            for (final CIMArgument arg : arguments)
            {
                cimArguments.append(arg.getName() + EQUAL_OPERATOR + arg.getValue());

                // Add a comma if it is not the last element.
                if (counter < arguments.length - 1)
                {
                    cimArguments.append(COMMA);
                    // The counter advances only when a comma is written. Every element but the
                    // last writes one, so with three elements the counter reaches 2 and no comma
                    // follows the third.
                    counter++;
                }

            }

        }
        else
        {
            // Build the command of the output arguments.
            for (final CIMArgument arg : arguments)
            {
                cimArguments.append(arg.getName());

                // Add a comma if it is not the last element.
                if (counter < arguments.length - 1)
                {
                    cimArguments.append(COMMA);
                    counter++;
                }

            }

        }
        // Return the command of each argument in a string
        return cimArguments.toString();

    }

    /**
     * This method returns the model path in the method command
     * with the format: "objectName.key=value,...", or only the object name
     * when the path has no keys.
     * 
     * 
     * @param objectPath
     * @return The model path in String form
     */

    private String getModelPath(final CIMObjectPath objectPath)
    {

        final StringBuilder modelPath = new StringBuilder(""); //$NON-NLS-1$
        CIMProperty[] cimProperties;
        int i = 0;

         cimProperties = objectPath.getKeys();

        if (cimProperties != null && cimProperties.length > 0)
        {
            for (final CIMProperty currentProperty : cimProperties)
            {
                // Add the property of the key
                modelPath.append(currentProperty.getName());

                modelPath.append(EQUAL_OPERATOR);

                // Add the value of the key regarding the data type
                if (currentProperty.getValue() != null) 
                {
                    // For a reference key, the referenced class name from the data type is
                    // written, not the path held in the value.
                    if (currentProperty.getDataType().getType() == CIMDataType.REFERENCE)
                    {
                        modelPath.append(currentProperty.getDataType().getRefClassName());                     

                    }
                    else if (currentProperty.getDataType().isArray())
                    {
                        // Array elements are joined with semicolons inside braces, so they cannot
                        // be confused with the commas between keys. Each element is written with
                        // toString, so every element must be non-null.
                        final Object[] objectArray = (Object[]) currentProperty.getValue();

                        modelPath.append(OPEN_CURLY_BRACE);

                        for (int j = 0; j < objectArray.length; j++)
                        {
                            modelPath.append(objectArray[j].toString());

                            if (j < (objectArray.length - 1))
                            {
                                modelPath.append(SEMICOLON);
                            }
                        }
                        modelPath.append(CLOSE_CURLY_BRACE);

                    }
                    else
                    {
                        modelPath.append(currentProperty.getValue().toString());

                    }
                }
                else
                {
                    // A key without a value is written as "Name=null".
                    modelPath.append(NULL);
                
                }

                // Add a comma if it is not the last element.
                if (i < (cimProperties.length - 1))
                {
                    modelPath.append(COMMA);
                    i++;
                }

            }
            // For example, object name CIM_Foo with key Name "x" and array key Ids {1, 2} gives
            // "CIM_Foo.Name=x,Ids={1;2}".
            return objectPath.getObjectName() + DOT + modelPath.toString();
        }
        else
        {
            return objectPath.getObjectName();
        }

    }
    
    /**
     * Determines if the given option type is supported or not.
     * 
     * @param optionType
     *        is the type of the option to check if it's supported or not.
     * @return Boolean value indicating if the option type is supported or not.
     * 
     */
    private Boolean isOptionValid(final String optionType)
    {
        // Only the keys listed here are written by getOtherOptions. From KEYSTORE_FILE onward,
        // keys are matched exactly as spelled, including "TRUSTSTRORE_FILE".
        if ("DISPLAY_XML_DEBUG_INFO".equalsIgnoreCase(optionType)
            || "PRINT_USAGE_STATEMENT".equalsIgnoreCase(optionType)
            || "KEYSTORE_FILE".equals(optionType)
            || "KEYSTORE_PASSWORD".equals(optionType)
            || "LOCALE_LIST".equals(optionType)
            || "HTTP_PROXY_HOST".equals(optionType)
            || "HTTP_PROXY_PORT".equals(optionType)
            || "WBEM_SERVER_ROLE_CREDENTIAL".equals(optionType)
            || "WBEM_SERVER_ROLE_PRINCIPAL".equals(optionType)
            || "TRUSTSTRORE_FILE".equals(optionType)
            || "PRINT_VERSION".equals(optionType)
            || "WBEM_PROTOCOL".equals(optionType)
           )
        {
            return true;
        }

        
        return false;
    }
}
