/*
 * Module factory registered with ModuleHost. Only getComponentFactory gives a value, a new
 * EvvoliaComponentFactory on each call; the list and state getters return null and the other
 * methods do nothing, so callers must accept null.
 */
package principal;

import java.util.List;

import app.props.CommandListener;
import app.window.ModuleHost;
import evvolia.EvvoliaComponentFactory;
import galdaZa.EvvoliaView;

/**
 * Usine des modules enregistree aupres de ModuleHost : seule getComponentFactory sert.
 */
final class ModuleFactory implements EvvoliaView {

	@Override
	public ModuleHost getComponentFactory() {
		return new EvvoliaComponentFactory();
	}

	@Override
	public List getViews() {
		return null;
	}

	@Override
	public void init() {
	}

	@Override
	public CommandListener getState() {
		return null;
	}

	@Override
	public void setState(CommandListener state) {
	}

	@Override
	public void setActive(boolean isActive) {
	}

	@Override
	public List getErrors() {
		return null;
	}
}
