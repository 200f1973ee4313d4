package alreLix;

import javax.swing.JButton;
import javax.swing.JComponent;

/** Internal entity to hold the association between a JButton and its JPanel */
final class AccordionItem
{
    /** button, used as a selector. */
    final JButton button;

    /** associated component. */
    final JComponent component;

	/** Creates a new AccordionItem object. */
	public AccordionItem(String label, JComponent component)
	{
		this.component = component;
		// The button text equals the map key used by JAccordionPanel.
		this.button = new JButton(label);
	}
}
