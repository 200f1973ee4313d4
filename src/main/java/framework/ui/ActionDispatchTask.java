package framework.ui;

import java.util.Map;

/**
 * Carries one command to BaseForm.handleAction. onCommand posts it to the Swing event thread.
 */
final class ActionDispatchTask implements Runnable
{
	/**
	 * Action
	 */
	private String action;
	/**
	 * Paramètres de l'action
	 */
	private Map params;
	/**
	 * Formulaire d'exécution
	 */
	private BaseForm form;

	/**
	 * Construction
	 * @param form formulaire d'exécution
	 * @param action action
	 * @param params paramètres de l'action
	 */
	public ActionDispatchTask(BaseForm form,
	                          String action,
	                          Map params)
	{
		this.form = form;
		this.action = action;
		this.params = params;
	}

	/**
	 * Exécution
	 */
	@Override
	public final void run()
	{
		form.handleAction(action, params);
	}
}
