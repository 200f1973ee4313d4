/*
 * Builds a warning panel with a scrolling list of configuration errors, a header message above it
 * and a centred question below asking whether to continue; SaveAction places it in a yes/no
 * confirmation dialog when any view reports errors.
 */
package framework.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public final class ErrorListPanel extends javax.swing.JPanel
{
    /**
     * Creates new form ErrorListPanel
     */
    public ErrorListPanel()
    {
        initComponents();
    }

	public ErrorListPanel(List errors)
	{
		initComponents();
		// initComponents must run first because it creates errorList; every element must be a
		// ConfigError or toArray throws ArrayStoreException, and an empty list shows an empty
		// list.
		errorList.setListData(errors.toArray(new ConfigError[0]));
	}

	private void initComponents()
	{
        listScroll = new JScrollPane();
        errorList = new JList();
        headerPanel = new JPanel();
        messageLabel = new JLabel();
        detailPanel = new JPanel();
        detailLabel = new JLabel();

        // With BorderLayout the list in CENTER takes all space left after the header at NORTH and
        // the detail panel at SOUTH.
        setLayout(new BorderLayout());

        listScroll.setViewportView(errorList);

        add(listScroll, BorderLayout.CENTER);

        headerPanel.setMinimumSize(new Dimension(100, 75));
        headerPanel.setPreferredSize(new Dimension(285, 30));
        headerPanel.setLayout(new BorderLayout());

        messageLabel.setFont(new Font("Tahoma", 0, 12));
        messageLabel.setHorizontalAlignment(SwingConstants.LEFT);
        messageLabel.setText("La configuration contient des erreurs:");
        headerPanel.add(messageLabel, BorderLayout.CENTER);

        add(headerPanel, BorderLayout.NORTH);

        detailPanel.setMinimumSize(new Dimension(38, 50));
        detailPanel.setPreferredSize(new Dimension(262, 50));
        detailPanel.setLayout(new BorderLayout());

        detailLabel.setFont(new Font("Tahoma", 0, 12));
        detailLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The HTML markup lets the label break the two sentences onto centred lines.
        detailLabel.setText("<html>\n<p style=\"text-align:center\">Vous devriez corriger les erreurs avant de continuer.<br>\nVoulez vous continuer?</p>\n</html>");
        // Width is unbounded but height is capped at 50, which keeps the question from growing
        // vertically.
        detailLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 50));
        detailLabel.setMinimumSize(new Dimension(58, 50));
        detailLabel.setPreferredSize(new Dimension(282, 50));
        detailPanel.add(detailLabel, BorderLayout.CENTER);

        add(detailPanel, BorderLayout.SOUTH);
    }

    // Variables declaration - do not modify
    private JLabel detailLabel;
    private JPanel detailPanel;
    private JList errorList;
    private JPanel headerPanel;
    private JLabel messageLabel;
    private JScrollPane listScroll;
    // End of variables declaration
}
