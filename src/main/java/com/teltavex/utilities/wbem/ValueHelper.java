/*
 * Converts a value into the Java form that a given CIM data type expects, turning strings,
 * including "0x"-prefixed hexadecimal ones, and some wider boxed numbers into the matching CIM
 * unsigned wrapper or Java boxed type. typeConvert is the entry point: it handles reference types
 * itself and returns data unchanged when its detected type already matches. Otherwise it sends
 * each value, or each array element, through intTypeConvert, and arrayConvert repacks the
 * converted elements into a correctly typed array. Conversion failures surface as
 * IllegalArgumentException, thrown directly or through the number parsers' NumberFormatException
 * subclass. All methods are static and keep no state.
 */
package com.teltavex.utilities.wbem;

import java.math.BigInteger;
import java.util.ArrayList;

import org.metricshub.wbem.javax.cim.CIMDataType;
import org.metricshub.wbem.javax.cim.CIMDateTime;
import org.metricshub.wbem.javax.cim.CIMDateTimeAbsolute;
import org.metricshub.wbem.javax.cim.CIMDateTimeInterval;
import org.metricshub.wbem.javax.cim.CIMObjectPath;
import org.metricshub.wbem.javax.cim.UnsignedInteger16;
import org.metricshub.wbem.javax.cim.UnsignedInteger32;
import org.metricshub.wbem.javax.cim.UnsignedInteger64;
import org.metricshub.wbem.javax.cim.UnsignedInteger8;

public class ValueHelper
{

    /**
     * Null data is returned before the type is checked, so a null type with null data does not
     * throw.
     */
    public static Object typeConvert(CIMDataType cdt, Object sourceData)
    {
        if (sourceData == null)
        {
            return sourceData;
        }

        if (cdt == null)
        {
            throw new IllegalArgumentException("DataType can not be null");
        }

        // A non-null reference class name marks a reference type. Only a CIMObjectPath or a String
        // is accepted, in array form when the type is an array and single form otherwise; every
        // other combination reaches the throw below, including a single String for an array type.
        if (cdt.getRefClassName() != null)
        {
            if (cdt.isArray())
            {
                if (sourceData instanceof CIMObjectPath[])
                {
                    return sourceData;
                }
                if (sourceData instanceof String[])
                {
                    // Each string is parsed into its own CIMObjectPath, so an empty String[]
                    // yields an empty CIMObjectPath[].
                    ArrayList<CIMObjectPath> al = new ArrayList<CIMObjectPath>();
                    String[] oPaths = (String[]) sourceData;

                    for (int i = 0; i < oPaths.length; ++i)
                    {
                        al.add(new CIMObjectPath(oPaths[i]));
                    }
                    return al.toArray(new CIMObjectPath[al.size()]);
                }
            }
            else
            {
                if (sourceData instanceof CIMObjectPath)
                {
                    return sourceData;
                }
                if (sourceData instanceof String)
                {
                    return new CIMObjectPath((String) sourceData);
                }
            }
            throw new IllegalArgumentException("Can not convert \"" + sourceData + "\" to a an Object Path");
        }

        // The CIM type is detected from the Java class of the data, and an exact match with the
        // target needs no conversion.
        CIMDataType sourceCimdt = CIMDataType.getDataType(sourceData);

        if (sourceCimdt.equals(cdt))
        {
            return sourceData;
        }

        // Data whose detected type is NULL is passed through unconverted.
        if (sourceCimdt.getType() == CIMDataType.NULL)
        {
            return sourceData;
        }

        // Scalars are never wrapped into arrays and arrays are never unwrapped, so a mismatch in
        // array-ness is rejected with the value's text as the message.
        if (cdt.isArray() != sourceCimdt.isArray())
        {
            throw new IllegalArgumentException(sourceData.toString());
        }

        int targetType = cdt.getType();

        // The element type code from getType drives both the per-element conversion and the array
        // repacking.
        if (sourceCimdt.isArray())
        {
            Object[] arraySourceData = (Object[]) sourceData;
            ArrayList<Object> al = new ArrayList<Object>();

            for (int i = 0; i < arraySourceData.length; ++i)
            {
                al.add(intTypeConvert(targetType, arraySourceData[i]));
            }
            // The list would otherwise yield a plain Object[], while the result must be the typed
            // array, for example UnsignedInteger8[] for a uint8 array.
            return arrayConvert(targetType, al);
        }
        return intTypeConvert(targetType, sourceData);
    }

    /**
     * Elements are expected to match the chosen component type already; ArrayList.toArray throws
     * ArrayStoreException for any that do not. Null elements are kept as nulls, and an unknown
     * type code throws IllegalArgumentException.
     */
    public static Object[] arrayConvert(int targetType, ArrayList<Object> al)
    {
        switch (targetType)
        {
        case CIMDataType.UINT8:
            return al.toArray(new UnsignedInteger8[al.size()]);

        case CIMDataType.SINT8:
            return al.toArray(new Byte[al.size()]);

        case CIMDataType.UINT16:
            return al.toArray(new UnsignedInteger16[al.size()]);

        case CIMDataType.SINT16:
            return al.toArray(new Short[al.size()]);

        case CIMDataType.UINT32:
            return al.toArray(new UnsignedInteger32[al.size()]);

        case CIMDataType.SINT32:
            return al.toArray(new Integer[al.size()]);

        case CIMDataType.UINT64:
            return al.toArray(new UnsignedInteger64[al.size()]);

        case CIMDataType.SINT64:
            return al.toArray(new Long[al.size()]);

        case CIMDataType.STRING:
            return al.toArray(new String[al.size()]);

        case CIMDataType.BOOLEAN:
            return al.toArray(new Boolean[al.size()]);

        case CIMDataType.REAL32:
            return al.toArray(new Float[al.size()]);

        case CIMDataType.REAL64:
            return al.toArray(new Double[al.size()]);

        case CIMDataType.DATETIME:
            return al.toArray(new CIMDateTime[al.size()]);

        case CIMDataType.CHAR16:
            return al.toArray(new Character[al.size()]);

        case CIMDataType.REFERENCE:
            return al.toArray(new CIMObjectPath[al.size()]);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Each case returns data that is already the right wrapper, converts one wider boxed type for
     * the unsigned cases, or parses a String. Hexadecimal is recognised only with a lowercase "0x"
     * prefix; for example, UINT8 with "0xff" parses "ff" in base 16 to 255 and wraps it.
     */
    public static Object intTypeConvert(int targetType, Object sourceData)
    {

        if (sourceData == null)
        {
            return null;
        }

        switch (targetType)
        {
        case CIMDataType.UINT8:
            if (sourceData instanceof UnsignedInteger8)
            {
                return sourceData;
            }
            // Short is accepted because the unsigned 8-bit range 0 to 255 needs a wider signed
            // type to hold it.
            if (sourceData instanceof Short)
            {
                return new UnsignedInteger8(((Short) sourceData).shortValue());
            }
            if (sourceData instanceof String)
            {
                String strVal = (String) sourceData;
                if (strVal.startsWith("0x"))
                {
                    return new UnsignedInteger8(Short.parseShort(strVal.substring(2), 16));
                }
                return new UnsignedInteger8(strVal);
            }
            throw new IllegalArgumentException();

        case CIMDataType.SINT8:
            if (sourceData instanceof Byte)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                String strVal = (String) sourceData;
                if (strVal.startsWith("0x"))
                {
                    // Hex must fit the signed byte range: "0x7f" gives 127, while "0xff" is 255
                    // and makes parseByte throw NumberFormatException.
                    return new Byte(Byte.parseByte(strVal.substring(2), 16));
                }
                return new Byte(strVal);
            }
            throw new IllegalArgumentException();

        case CIMDataType.UINT16:
            if (sourceData instanceof UnsignedInteger16)
            {
                return sourceData;
            }
            // Integer is the wider signed type that holds the unsigned 16-bit range, as Long does
            // for UINT32 below.
            if (sourceData instanceof Integer)
            {
                return new UnsignedInteger16(((Integer) sourceData).intValue());
            }
            if (sourceData instanceof String)
            {
                String strVal = (String) sourceData;
                if (strVal.startsWith("0x"))
                {
                    return new UnsignedInteger16(Integer.parseInt(strVal.substring(2), 16));
                }
                return new UnsignedInteger16(strVal);
            }
            throw new IllegalArgumentException();

        case CIMDataType.SINT16:
            if (sourceData instanceof Short)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                String strVal = (String) sourceData;
                if (strVal.startsWith("0x"))
                {
                    return new Short(Short.parseShort(strVal.substring(2), 16));
                }
                return new Short(strVal);
            }
            throw new IllegalArgumentException();

        case CIMDataType.UINT32:
            if (sourceData instanceof UnsignedInteger32)
            {
                return sourceData;
            }
            if (sourceData instanceof Long)
            {
                return new UnsignedInteger32(((Long) sourceData).longValue());
            }
            if (sourceData instanceof String)
            {
                String strVal = (String) sourceData;
                if (strVal.startsWith("0x"))
                {
                    return new UnsignedInteger32(Long.parseLong(strVal.substring(2), 16));
                }
                // Unlike UINT8 and UINT16, a decimal string is first parsed as a long, so
                // "4294967295" becomes 4294967295L before wrapping.
                return new UnsignedInteger32(Long.parseLong(strVal));
            }
            throw new IllegalArgumentException();

        case CIMDataType.SINT32:
            if (sourceData instanceof Integer)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                String strVal = (String) sourceData;
                if (strVal.startsWith("0x"))
                {
                    return new Integer(Integer.parseInt(strVal.substring(2), 16));
                }
                return new Integer(strVal);
            }
            throw new IllegalArgumentException();

        case CIMDataType.UINT64:
            if (sourceData instanceof UnsignedInteger64)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                String strVal = (String) sourceData;
                if (strVal.startsWith("0x"))
                {
                    // BigInteger is used because unsigned 64-bit hex can exceed Long.MAX_VALUE;
                    // "0xffffffffffffffff" becomes 18446744073709551615 and is passed on as
                    // decimal text.
                    BigInteger value = new BigInteger(strVal.substring(2), 16);
                    strVal = String.valueOf(value);
                }
                return new UnsignedInteger64(strVal);
            }
            throw new IllegalArgumentException();

        case CIMDataType.SINT64:
            if (sourceData instanceof Long)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                String strVal = (String) sourceData;
                if (strVal.startsWith("0x"))
                {
                    return new Long(Long.parseLong(strVal.substring(2), 16));
                }
                return new Long(strVal);
            }
            throw new IllegalArgumentException();

        case CIMDataType.STRING:
            // Only a String passes this cast; any other object makes it throw ClassCastException
            // rather than IllegalArgumentException.
            return (String) sourceData;

        case CIMDataType.BOOLEAN:
            if (sourceData instanceof Boolean)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                // Boolean(String) gives true only for "true" in any letter case, so any other
                // text, such as "yes", gives false instead of throwing.
                return new Boolean((String) sourceData);
            }
            throw new IllegalArgumentException();

        case CIMDataType.REAL32:
            if (sourceData instanceof Float)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                // Parsing follows Float's string rules, so "1.5" and "1e3" are both accepted.
                return new Float((String) sourceData);
            }
            throw new IllegalArgumentException();

        case CIMDataType.REAL64:
            if (sourceData instanceof Double)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                return new Double((String) sourceData);
            }
            throw new IllegalArgumentException();

        case CIMDataType.DATETIME:
            if (sourceData instanceof CIMDateTime)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                String dateTime = (String) sourceData;
                CIMDateTime cdt = null;
                try
                {
                    // The absolute date-time form is tried first; if its constructor rejects the
                    // text, the interval form is tried, and a failure there propagates to the
                    // caller.
                    cdt = new CIMDateTimeAbsolute(dateTime);
                }
                catch (IllegalArgumentException iae)
                {
                    cdt = new CIMDateTimeInterval(dateTime);
                }
                return cdt;
            }
            throw new IllegalArgumentException();

        case CIMDataType.CHAR16:
            if (sourceData instanceof Character)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                String str = (String) sourceData;
                // Only the first character is kept, so "abc" gives 'a', boxed to Character; an
                // empty string falls through to the throw.
                if (str.length() > 0)
                {
                    return str.charAt(0);
                }
            }
            throw new IllegalArgumentException();

        case CIMDataType.REFERENCE:
            if (sourceData instanceof CIMObjectPath)
            {
                return sourceData;
            }
            if (sourceData instanceof String)
            {
                // Reached for REFERENCE elements inside arrays or when called directly, since
                // typeConvert handles types with a reference class name itself.
                return new CIMObjectPath((String) sourceData);
            }
            throw new IllegalArgumentException();

        default:
            throw new IllegalArgumentException();

        }
    }

}
