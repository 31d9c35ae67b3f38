package com.teltavex.utilities.wbem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.metricshub.wbem.javax.cim.CIMDataType;
import org.metricshub.wbem.javax.cim.CIMDateTimeAbsolute;
import org.metricshub.wbem.javax.cim.CIMDateTimeInterval;
import org.metricshub.wbem.javax.cim.CIMObjectPath;
import org.metricshub.wbem.javax.cim.UnsignedInteger16;
import org.metricshub.wbem.javax.cim.UnsignedInteger32;
import org.metricshub.wbem.javax.cim.UnsignedInteger64;
import org.metricshub.wbem.javax.cim.UnsignedInteger8;

/**
 * Tests the conversion of typed-in values to the values of CIM data types.
 * 
 */
public class ValueHelperTest
{

    /**
     * Text and 0x hex become unsigned and signed integers.
     */
    @Test
    public void integersFromTextAndHex()
    {
        assertEquals(new UnsignedInteger8((short) 200), ValueHelper.typeConvert(CIMDataType.UINT8_T, "200"));
        assertEquals(new UnsignedInteger32(255L), ValueHelper.typeConvert(CIMDataType.UINT32_T, "0xff"));
        assertEquals(new UnsignedInteger64("4096"), ValueHelper.typeConvert(CIMDataType.UINT64_T, "0x1000"));
        // All 64 bits set gives 18446744073709551615, above Long.MAX_VALUE, which a signed long
        // can't hold.
        assertEquals(new UnsignedInteger64("18446744073709551615"),
                     ValueHelper.typeConvert(CIMDataType.UINT64_T, "0xffffffffffffffff"));
        // Signed types give plain boxed Java values, not CIM classes.
        assertEquals(Short.valueOf((short) -7), ValueHelper.typeConvert(CIMDataType.SINT16_T, "-7"));
        assertEquals(Integer.valueOf(16), ValueHelper.typeConvert(CIMDataType.SINT32_T, "0x10"));
    }

    /**
     * A text array becomes a typed array, a text an object path, a datetime or a char16.
     */
    @Test
    public void arraysPathsDatesAndCharacters()
    {
        // Each element is converted on its own, so decimal and hex mix in one array.
        assertArrayEquals(new UnsignedInteger16[] { new UnsignedInteger16(1), new UnsignedInteger16(10) },
                          (Object[]) ValueHelper.typeConvert(CIMDataType.UINT16_ARRAY_T, new String[] { "1", "0xa" }));

        final String path = "/root/cimv2:CIM_Fan.DeviceID=\"fan1\"";
        assertEquals(new CIMObjectPath(path), ValueHelper.typeConvert(new CIMDataType("CIM_Fan"), path));

        assertEquals(new CIMDateTimeAbsolute("20261211013853.000000+000"),
                     ValueHelper.typeConvert(CIMDataType.DATETIME_T, "20261211013853.000000+000"));
        // The same datetime type gives an absolute value for a +offset text and an interval for a
        // :000 text.
        assertEquals(new CIMDateTimeInterval("00000001020304.000000:000"),
                     ValueHelper.typeConvert(CIMDataType.DATETIME_T, "00000001020304.000000:000"));

        // A char16 takes the first character only, and the rest is dropped.
        assertEquals(Character.valueOf('x'), ValueHelper.typeConvert(CIMDataType.CHAR16_T, "xyz"));
    }

    /**
     * An array for a scalar type, a null type and a value that can't be converted are refused.
     */
    @Test
    public void refusedConversions()
    {
        // Each case must throw IllegalArgumentException: an array for a scalar, a null type, text
        // that is no number, a value that is not text.
        final Object[][] cases = { { CIMDataType.STRING_T, new String[] { "a" } }, { null, "1" },
                                   { CIMDataType.UINT32_T, "ten" }, { CIMDataType.UINT8_T, Boolean.TRUE } };
        for (final Object[] c : cases)
        {
            try
            {
                ValueHelper.typeConvert((CIMDataType) c[0], c[1]);
                fail("converted " + c[1]);
            }
            catch (final IllegalArgumentException e)
            {
                // refused as expected
            }
        }
    }
}
