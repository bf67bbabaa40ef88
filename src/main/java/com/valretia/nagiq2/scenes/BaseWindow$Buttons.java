package com.valretia.nagiq2.scenes;

/**
 * Buttons a window can show, each with its caption text.
 */
public enum BaseWindow$Buttons
{
    CONTINUE("Next"),
    OK("OK"),
    YES("Yes"),
    NO("No");

    String label;

    private BaseWindow$Buttons (String label)
    {
        this.label = label;
    }
}
