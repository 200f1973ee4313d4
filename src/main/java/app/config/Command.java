/*
 * Holds an action name plus a map of keyed extras; putExtra returns the same Command so calls can
 * be chained, and isAction compares the action while ignoring letter case.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

public final class Command {

    public String action;
    public Map extras = new HashMap<>();

    public Command(String action) {
        this.action = action;
    }

    public final boolean isAction(String action) {
        return this.action.equalsIgnoreCase(action);
    }

    public final Command putExtra(String key, Object value) {
        this.extras.put(key, value);
        return this;
    }

    public final Object getExtra(String key) {
        return this.extras.get(key);
    }

    public final String getStringExtra(String key) {
        // The cast is unchecked, so a non-String extra under this key throws ClassCastException,
        // while an absent key gives null.
        return (String) this.extras.get(key);
    }

    @Override
    public final String toString() {
        return "Commande{" + "action=" + action + ", extras=" + extras + '}';
    }

}
