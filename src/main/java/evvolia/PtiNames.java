package evvolia;

import app.window.ModuleEntry;

public final class PtiNames
        extends ModuleEntry
{
    public final String getName()
    {
        // Must match a key of EvvoliaComponentFactory, compared ignoring case.
        return "vuepti";
    }

    public final String getLabel()
    {
        return "calculpti";
    }
}
