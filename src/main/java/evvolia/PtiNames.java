package evvolia;

import app.window.ModuleEntry;

public final class PtiNames
        extends ModuleEntry
{
    protected final String getName()
    {
        // Must match a key of EvvoliaComponentFactory, compared ignoring case.
        return "vuepti";
    }

    protected final String getLabel()
    {
        return "calculpti";
    }
}
