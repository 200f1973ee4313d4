package alreLix;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stacks item buttons above and below the selected item's component. Items 0..selectedIndex go in
 * the north panel, the rest in the south panel.
 */
public class JAccordionPanel
    extends JPanel implements ActionListener
{
    /** Top part of the accordion with the selected component */
    private JPanel northPanel = new JPanel(new GridLayout(1, 1));

    /** Lower part of the accordion displaying the non selected components */
    private JPanel southPanel = new JPanel(new GridLayout(1, 1));

    /** List of all the items added to the accordion */
    private Map items = new LinkedHashMap();

    /** Identifier of the selected item. */
    private int selectedIndex = 0;

    /** Currently active component of the accordion */
    private JComponent centerComponent = null;

    /** Creates a new JAccordionPanel object. */
    public JAccordionPanel()
    {
        setLayout(new BorderLayout());
        add(northPanel, BorderLayout.NORTH);
        add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Adds a menu item and its associated component to the accordion.
     * @param label the item/menu label.
     * @param component the component to add to the accordion.
     */
    private void addItem(String label, JComponent component)
    {
        AccordionItem item = new AccordionItem(label, component);
        item.button.addActionListener(this);
        // Items are keyed by label, so display order is insertion order. A repeated label replaces
        // the earlier entry but keeps its original position.
        items.put(label, item);
        refresh();
    }

    /** Selects the third item when there are more than three items. */
    private void selectDefault()
    {
        // True only with at least four items, so index 2 always exists.
        if (2 < items.size() - 1)
        {
            selectedIndex = 2;
            refresh();
        }
    }

    /**
     * Rebuilds the north, center and south parts from the selected index.
     */
    private void refresh()
    {
        //Retrieve the number of items
        int numberOfComponents = items.size();
        // North holds the selected item's button and every button before it. With five items and
        // index 2: north has three buttons, south has two.
        int northSize = selectedIndex + 1;
        int southSize = numberOfComponents - northSize;
        // One iterator is shared by both loops, so the south loop resumes right after the selected
        // item. Needs at least selectedIndex + 1 items.
        Iterator it = items.keySet().iterator();
        AccordionItem item = null;

        //Fill the north panel
        northPanel.removeAll();
        ((GridLayout) northPanel.getLayout()).setRows(northSize);

        for (int i = 0; i < northSize; i++)
        {
            String label = (String) it.next();
            item = (AccordionItem) items.get(label);
            northPanel.add(item.button);
        }

        //Update the display
        northPanel.validate();

        //Change the center component
        if (centerComponent != null)
        {
            // Removed first so the previous component does not stay a child of the panel when the
            // new one takes the center.
            remove(centerComponent);
        }

        //Update the center component with the selected
        centerComponent = item.component;
        add(centerComponent, BorderLayout.CENTER);

        //Fills the south panel
        southPanel.removeAll();
        ((GridLayout) southPanel.getLayout()).setRows(southSize);

        for (int i = 0; i < southSize; i++)
        {
            //Get the next item label
            String label = (String) it.next();
            item = (AccordionItem) items.get(label);
            southPanel.add(item.button);
        }

        //Update the display
        southPanel.validate();
        // Lays out the whole panel again, since the center child changed.
        validate();
    }

    /** {@inheritDoc} */
    public void actionPerformed(ActionEvent e)
    {
        // The index is the position in map order, which is also display order. A source matching
        // no button changes nothing.
        int newSelectedIndex = 0;
        Set labels = items.keySet();

        for (String label : (Set<String>)labels)
        {
            AccordionItem item = (AccordionItem) items.get(label);

            if (item.button == e.getSource())
            {
                selectedIndex = newSelectedIndex;
                refresh();

                return;
            }

            newSelectedIndex++;
        }
    }

    /** Utility method, constructs a JPanel with a JLabel at the center */
    private static JPanel createLabelPanel(String arg)
    {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(arg, JLabel.CENTER));

        return panel;
    }

    /** standalone execution for JAccordionPanel */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame("JAccordionPanel Test");
        JAccordionPanel accordionPanel = new JAccordionPanel();
        accordionPanel.addItem("One", createLabelPanel("One"));
        accordionPanel.addItem("Two", createLabelPanel("Two"));
        accordionPanel.addItem("Three", createLabelPanel("Three"));
        accordionPanel.addItem("Four", createLabelPanel("Four"));
        accordionPanel.addItem("Five", createLabelPanel("Five"));
        accordionPanel.selectDefault();
        frame.getContentPane().add(accordionPanel);
        frame.setSize(800, 600);
        frame.setLocation(50, 50);
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
