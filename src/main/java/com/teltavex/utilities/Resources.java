package com.teltavex.utilities;

import java.util.ResourceBundle;

/**
 * This class gives the texts of one resource bundle.
 * 
 */
public class Resources
{

    /**
     * The resource bundle that holds the texts.
     */
    private final ResourceBundle mBundle;

    /**
     * Loads the resource bundle of the given name.
     * 
     * @param bundleName
     *        is the base name of the resource bundle.
     */
    public Resources(final String bundleName)
    {
        mBundle = ResourceBundle.getBundle(bundleName);
    }

    /**
     * Gets the text of a key.
     * 
     * @param key
     *        is the key of the text.
     * @return the text of the key in the resource bundle.
     */
    public String loadString(final String key)
    {
        return mBundle.getString(key);
    }
}
