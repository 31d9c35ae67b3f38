package com.teltavex.utilities.commandgenerator;

import com.teltavex.utilities.Resources;
import com.teltavex.utilities.WBEMOperation;

import java.text.MessageFormat;

import org.metricshub.wbem.javax.cim.CIMDataType;
import org.metricshub.wbem.javax.cim.CIMInstance;
import org.metricshub.wbem.javax.cim.CIMObjectPath;
import org.metricshub.wbem.javax.cim.CIMProperty;

/**
 * Builds a wbemcli-style command line from a WBEMArguments set. Every fragment comes from a
 * resource bundle pattern keyed by the option or operation name, with the argument values
 * substituted in.
 */
public class WBEMOpCommandGenerator implements CommandGenerator
{

    /** Common Reference for BUNDLE */
    private static final String BUNDLE = "com.teltavex.utilities.commandgenerator.WBEMOpCommandGenerator";

    /** Common Reference for COMMAND_FORMAT */
    private static final String COMMAND_FORMAT = "COMMAND_FORMAT";

    /** Common Reference for ERROR_OPERATION */
    private static final String ERROR_OPERATION = "ERROR_OPERATION";
    
    /** Common Reference for EQUAL_OPERATOR */
    private static final String EQUAL_OPERATOR = "=";
    
    /** Common Reference for DOT */
    private static final String DOT      = ".";
    
    private static final String NULL     = "null";
    
    private static final String SEMICOLON= ";";
    
    /** Common Reference for CLOSE_CURLY_BRACE */
    private static final String CLOSE_CURLY_BRACE = "}";
    
    /** Common Reference for OPEN_CURLY_BRACE */
    private static final String OPEN_CURLY_BRACE = "{";
    
    /** Common Reference for COMMA */
    private static final String COMMA    = ",";
    
    private static final String DOUBLE_QUOT = "\"";

    
    /** The object to handle the resource bundle containing the strings */
    private Resources          mResourceBundleHandle = new Resources(BUNDLE);

    /**
     * Constructs a String expression from a wbemArguments instance
     * 
     * @param arguments 
     * the arguments of a particular operation
     * 
     * @throws IllegalArgumentException
     * 
     * @return Returns a String that represents a wbemcli equivalent operation 
     */
    public String getCommand(WBEMArguments arguments)
    {
        // INVOKE_METHOD is the only operation rejected here. Every other operation, including ones
        // with no bundle entry, goes on to generation.
        if(isValidOperation(arguments.getOperation()))
            return generateEquivalent(arguments);
        else
            throw new IllegalArgumentException( MessageFormat.format( 
            		mResourceBundleHandle.loadString(ERROR_OPERATION), arguments.getOperation()));
    }

    /**
     * Returns a String expression that represents a wbemcli equivalent Command
     * of the particular operation requested
     * 
     * @param arguments
     *            a set of arguments to use for the operation
     */
    private String generateEquivalent(WBEMArguments arguments)
    {
        CIMObjectPath objPath = retrieveObjectPath(arguments);

        String       strArguments           = arrangeOptions(arguments);
        String       strObjectPath          = "";  
        String       strWbemcliCommand      = "";

        // When neither CIM_OBJECTPATH nor CIM_INSTANCE is supplied, the model path and command
        // parts stay empty and only the options are formatted.
        if(objPath != null)
        { 
            strObjectPath     = retrieveModelPath(objPath,arguments.getOperation());
            strWbemcliCommand = commandEquivalent(objPath,arguments);
        }

        // The COMMAND_FORMAT pattern receives three arguments in this order: options, model path,
        // command.
        return MessageFormat.format(mResourceBundleHandle.loadString(COMMAND_FORMAT),
        		strArguments, strObjectPath, strWbemcliCommand);
    }

    /**
     * Returns the CIM_Object path of the particular Operation
     * 
     * @param arguments
     *            a set of arguments to use for the operation
     */ 
    private CIMObjectPath retrieveObjectPath(WBEMArguments arguments)
    {
        // CIM_OBJECTPATH takes precedence. The instance's path is used only when no explicit path
        // was given.
        CIMObjectPath objReturn = (CIMObjectPath)arguments.getArgument("CIM_OBJECTPATH");
        
        if(objReturn == null){
            CIMInstance objCIMInstance = (CIMInstance)arguments.getArgument("CIM_INSTANCE");
            if(objCIMInstance != null)
                objReturn = objCIMInstance.getObjectPath();
        }
        
        return objReturn;
    }
    
    /**
     * Obtains a String that represents the command equivalent operation in wbemcli
     * with all it's arguments in order to exchange the information
     * 
     * @param objPath
     *            Object Path of the desired object
     * 
     * @param arguments
     *            a set of arguments to use for the operation
     */        
    private String commandEquivalent(CIMObjectPath objPath, WBEMArguments arguments)
    {

        WBEMOperation      objOperation      = arguments.getOperation();
        String             strOperation      = objOperation.toString();

        // Operations with different instance argument:
        if( objOperation == WBEMOperation.CREATE_INSTANCE)
        {
            // For CREATE_INSTANCE the keys go into the command argument instead of the model path.
            // retrieveModelPath returns the bare object name for this operation. Example:
            // "Name=a,Id=1" is passed as "\"Name=a,Id=1\"".
            String strKeys = retrieveKeyProperties(objPath.getKeys());
            if( strKeys != null && strKeys.length() > 0){
            	StringBuilder aPropertyList = new StringBuilder();
            	aPropertyList.append(DOUBLE_QUOT).append(strKeys).append(DOUBLE_QUOT);
                strKeys = aPropertyList.toString();
            }
            
            return MessageFormat.format( mResourceBundleHandle.loadString(strOperation), strKeys);
        }

        if( objOperation == WBEMOperation.MODIFY_INSTANCE)
        {
            // Obtain the property list
            String instanceArg = (String)arguments.getArgument("ATTRIBUTES");
            
            // MessageFormat renders a null argument as the text "null". Null attributes are
            // therefore replaced with an empty string.
            if( instanceArg == null || instanceArg.length() <= 0){
                instanceArg = "";
            }
            
            return MessageFormat.format( mResourceBundleHandle.loadString(strOperation),instanceArg);
        }

        if( objOperation == WBEMOperation.EXECUTE_QUERY)
        {
            // Obtain the query and its language
            String strOperationValue = evaluateQuery((String)arguments.getArgument("QUERY"),
                                                     (String)arguments.getArgument("QUERY_LANGUAGE"));
            
            return MessageFormat.format( mResourceBundleHandle.loadString(strOperation),strOperationValue);
        }

        // Any other operation uses its bundle entry as is, and no arguments are substituted.
        return mResourceBundleHandle.loadString(strOperation);
    }
    
    /**
     * Arrange the options of the entire wbemcli equivalent operation 
     * 
     * @param arguments
     *            a set of arguments to use for the operation
     */
    private String arrangeOptions(WBEMArguments arguments)
    {
    	StringBuilder arrangedOptions = new StringBuilder();
        
        // SERVER, PRINCIPAL and CREDENTIAL always come first, in this fixed order. They are absent
        // from isOptionValid, so getOtherOptions never emits them again.
        String strServer     = retrieveOptionValue("SERVER",arguments);
        String strPrincipal  = retrieveOptionValue("PRINCIPAL",arguments); 
        String strCredential = retrieveOptionValue("CREDENTIAL",arguments); 
        String strOptions    = getOtherOptions(arguments);

        arrangedOptions.append(strServer);
        arrangedOptions.append(strPrincipal);
        arrangedOptions.append(strCredential);
        arrangedOptions.append(strOptions);
        
        return arrangedOptions.toString();
    }  
    
    /**
     * Determines and returns a desired option
     * 
     * @param arguments
     *            a set of arguments to use for the operation
     */
    private String getOtherOptions(WBEMArguments arguments)
    {
        StringBuilder arrangedOptions = new StringBuilder();
        
        // The remaining options appear in whatever order getArgumentKeys returns them.
        for(String option:arguments.getArgumentKeys())
        {
            // Keys not on the isOptionValid list are skipped, for example CIM_OBJECTPATH, QUERY
            // and ATTRIBUTES. QUERY_LANGUAGE is on the list, so it is emitted here and also used
            // in the EXECUTE_QUERY command.
            if(isOptionValid(option))
            {
                String optValue = "";
                // LOCALONLY matches this first branch, so its flag is emitted when the value is
                // true.
                if("DISPLAY_XML_DEBUG_INFO".equals(option) || 
                        "PRINT_USAGE_STATEMENT".equals(option)  ||
                        "LOCALONLY".equals(option)              ||
                        "PRINT_VERSION".equals(option)           ||
                        "PRINT_RESULT_IN_XML".equals(option))
                {                    
                    // The value must be a Boolean. Unboxing a null value throws
                    // NullPointerException, and any other type throws ClassCastException.
                    if((Boolean)arguments.getArgument(option))
                        optValue = mResourceBundleHandle.loadString(option);                    
                }
                else if("INCLUDE_CLASS_ORIGIN".equals(option)   ||
                        "INCLUDE_QUALIFIERS".equals(option)     ||
                        "DEEP_INHERITANCE".equals(option)       ||
                        "LOCALONLY".equals(option))
                {
                    // These flags are emitted only when their value is false.
                    if(!(Boolean)arguments.getArgument(option))
                        optValue = mResourceBundleHandle.loadString(option);
                }
                else if(option.equals("PROPERTY_LIST"))
                {
                    // The value must be a String[]. A null or empty array emits nothing. Example:
                    // {"Name","Caption"} is substituted as "Name,Caption".
                    String arrValues[] = (String [])arguments.getArgument(option);
                    // If PROPERTY_LIST has values, join them into a comma separated list
                    if(arrValues != null && arrValues.length > 0)
                    {
                    	StringBuilder stbPropertyValue = new StringBuilder();
                        
                        for(int i=0;i<arrValues.length;++i)
                        {
                            stbPropertyValue.append(arrValues[i]);
                            if(i < arrValues.length - 1)
                                stbPropertyValue.append(COMMA);
                        }
                        optValue = MessageFormat.format(mResourceBundleHandle.loadString(option),stbPropertyValue.toString());
                    }
                }
                else
                    optValue = MessageFormat.format(mResourceBundleHandle.loadString(option),arguments.getArgument(option));
                
                arrangedOptions.append(optValue);
            }
        }
        return arrangedOptions.toString();
    }
    
    /**
     * Determines and returns a single option value
     * 
     * @param name
     *            Name of the option           
     * @param arguments
     *            a set of arguments to use for the operation
     */
    private String retrieveOptionValue(String name,WBEMArguments arguments)
    {
        // An absent option contributes an empty string.
        if( arguments.getArgument(name) != null)
        {
            return MessageFormat.format(mResourceBundleHandle.loadString(name),arguments.getArgument(name));
        }
        else
            return "";
    }

    /**
     * Determines and returns a String that represents the model path of wbemcli equivalent operation
     * 
     * @param objPath
     *            Object Path of the desired object
     * @param objOperation
     *            WBEM operation           
     */
    private String retrieveModelPath(CIMObjectPath objPath,WBEMOperation objOperation)
    {
        if( objOperation == WBEMOperation.CREATE_INSTANCE)
            return objPath.getObjectName();   
            
        // Example: object name CIM_Foo with keys Name=a and Id=1 gives "CIM_Foo.Name=a,Id=1".
        String strKeys = retrieveKeyProperties(objPath.getKeys());
        
        //Only return ...classname.Keys if there are keys 
        if( strKeys == null || strKeys.length() <= 0)
            return objPath.getObjectName();
        
        StringBuilder objectPath = new StringBuilder();
        objectPath.append(objPath.getObjectName());
        objectPath.append(DOT);
        objectPath.append(strKeys);
        return objectPath.toString();
    }

    /**
     * Returns a List of key Properties as a single String 
     * 
     * @param arrProperties
     *            array list of properties where keys are singles out           
     */
    private String retrieveKeyProperties(CIMProperty<?>[] arrProperties)
    {
    	// Joins properties as name=value separated by commas. Array values render as {a;b}. A
    	// reference renders as its referenced class name, not the path value. A null value renders
    	// as "null". An empty or null array gives "".
    	StringBuilder strBuilder = new StringBuilder("");
        Object[]     objValue; 
        
        int          iCommas    = 0;
        
        if(arrProperties != null && arrProperties.length > 0)
        {
            for (CIMProperty<?> objProperty: arrProperties) 
            { 
                strBuilder.append(objProperty.getName());
                strBuilder.append(EQUAL_OPERATOR);               
                
                if(objProperty.getValue() != null)
                {
                    if(objProperty.getDataType().getType() == CIMDataType.REFERENCE)
                    {
                        strBuilder.append(objProperty.getDataType().getRefClassName());
                    }
                    else    
                    {       
                        
                        if(objProperty.getDataType().isArray())
                        {
                            objValue = (Object[])objProperty.getValue();
                            strBuilder.append(OPEN_CURLY_BRACE);
                            for(int i = 0; i < objValue.length;++i)
                            {
                                // A null array element throws NullPointerException here.
                                strBuilder.append(objValue[i].toString());
                                if(i < objValue.length-1) 
                                    strBuilder.append(SEMICOLON);
                            }
                            strBuilder.append(CLOSE_CURLY_BRACE);
                        }
                        else
                        {   
                                strBuilder.append(objProperty.getValue().toString());
                        }        
                    }
                }
                else
                    strBuilder.append(NULL);
                
                // A comma follows every property except the last, so n properties produce n-1
                // commas.
                if( iCommas < arrProperties.length -1 ){
                    strBuilder.append(COMMA);
                    ++iCommas;
                }
            }
        }

        return strBuilder.toString();
    }

    /**
     * Evaluate the values of the execute that were specified in the arguments 
     * 
     * @param strQuery
     *            Query to be executed
     * 
     * @param strLanguage
     *            Language     
     */
    private String evaluateQuery(String strQuery, String strLanguage)
    {
        // If both are present the result is "q","lang", each quoted. If only one is present, only
        // that one is quoted and it sits in the first position. If neither is present the result
        // is empty.
        StringBuilder strReturn = new StringBuilder("");
        
        if( strQuery != null && strQuery.length() > 0 && strLanguage != null && strLanguage.length() > 0){
        	strReturn.append(DOUBLE_QUOT + strQuery + DOUBLE_QUOT);
        	strReturn.append(COMMA);
        	strReturn.append(DOUBLE_QUOT + strLanguage + DOUBLE_QUOT);
        }
        else if( strQuery != null && strQuery.length() > 0) 
        	strReturn.append(DOUBLE_QUOT + strQuery + DOUBLE_QUOT);
        else if( strLanguage != null && strLanguage.length() > 0 ) 
        	strReturn.append(DOUBLE_QUOT + strLanguage + DOUBLE_QUOT);

        return strReturn.toString();
    }

    /**
     * Validates the Option defined in the arguments 
     * 
     * @param strOpt
     *            Option to be verified for validation     
     */
	private Boolean isOptionValid(String strOpt)
    {
       // Option keys must match these literals exactly. Only these keys are turned into options by
       // getOtherOptions.
       if("ASSOCIATION_CLASS".equals(strOpt)       ||
          "ROLE".equals(strOpt)                    ||
          "INCLUDE_CLASS_ORIGIN".equals(strOpt)    ||
          "DISPLAY_XML_DEBUG_INFO".equals(strOpt)  ||
          "DEEP_INHERITANCE".equals(strOpt)        ||
          "FILTER_QUERY".equals(strOpt)            ||
          "PRINT_USAGE_STATEMENT".equals(strOpt)   ||
          "KEYSTORE_FILE".equals(strOpt)           ||
          "KEYSTORE_PASSWORD".equals(strOpt)       ||
          "LOCALE_LIST".equals(strOpt)             ||
          "LOCALONLY".equals(strOpt)               ||
          "INCLUDE_QUALIFIERS".equals(strOpt)      ||
          "HTTP_PROXY_HOST".equals(strOpt)         ||
          "PROPERTY_LIST".equals(strOpt)           ||
          "HTTP_PROXY_PORT".equals(strOpt)         ||
          "QUERY_LANGUAGE".equals(strOpt)          ||
          "RESULT_CLASS".equals(strOpt)            ||
          "WBEM_SERVER_ROLE_CREDENTIAL".equals(strOpt)||
          "WBEM_SERVER_ROLE_PRINCIPAL".equals(strOpt) ||
          "RESULT_ROLE".equals(strOpt) ||
          "TRUSTSTRORE_FILE".equals(strOpt) ||
          "PRINT_VERSION".equals(strOpt)   ||
          "WBEM_PROTOCOL".equals(strOpt)   ||
          "PRINT_RESULT_IN_XML".equals(strOpt) ||
          "DISPLAY_METHODS".equals(strOpt))
       {    
            return true;
        }
       return false;
    }
   
	/**
     * Validates the Operation defined in the arguments 
     * 
     * @param objOperation
     *            Operation to be verified for validation     
     */
	private Boolean isValidOperation(WBEMOperation objOperation)
    {
		boolean boolReturn = true;
        
        if(objOperation == WBEMOperation.INVOKE_METHOD)
        	boolReturn = false;        
        
        return boolReturn;
 
    }

}
