/*
 * Swing sample that lets a user pick a subscribed database and one of its queries, runs the query
 * and shows the rows in a table. run merges the databases of every db set, prompts twice with
 * JOptionPane, executes the chosen query and stores column labels and rows in the static g_columns
 * and g_cell; showResults builds a table model that reads those statics, so run must fill them
 * first. An optional Viewer opens selected records from an Open button.
 */
package sample;

import com.ibm.rational.wvcm.stp.cq.CqDbSet;
import com.ibm.rational.wvcm.stp.cq.CqProvider;
import com.ibm.rational.wvcm.stp.cq.CqQuery;
import com.ibm.rational.wvcm.stp.cq.CqRecord;
import com.ibm.rational.wvcm.stp.cq.CqResultSet;
import com.ibm.rational.wvcm.stp.cq.CqRowData;
import com.ibm.rational.wvcm.stp.cq.CqUserDb;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.wvcm.PropertyRequestItem;
import javax.wvcm.ResourceList;
import javax.wvcm.WvcmException;

public class S_ExecuteQuery
{
	/**
	 * Indexed by result row number minus one, so slot i holds table row i.
	 */
	static CqRowData[] g_cell;
	static String[]    g_columns;
	
	interface Viewer { JFrame view(CqRecord record); }
	
	
	static void run(String title, CqProvider provider, final Viewer viewer) throws WvcmException
	{
		ResourceList<CqUserDb> databases = new ResourceList<CqUserDb>();
		// Each db set's current user contributes its subscribed databases to one combined list.
		for (CqDbSet dbSet : provider.doGetDbSetList(S_CMCQMgr.DB_PROPS))
		databases.addAll(dbSet.getCurrentUser().getSubscribedDatabases());
		CqUserDb userDb = (CqUserDb)
		JOptionPane.showInputDialog(
		null,
		"Choose a Database to Explore",
		title,
		JOptionPane.QUESTION_MESSAGE,
		null,
		databases.toArray(),
		databases.get(0));
		// Cancelling the dialog ends the program.
		if (userDb == null)
		System.exit(0);		
				
		// USER_FRIENDLY_LOCATION is nested under ALL_QUERIES so every query proxy carries it after
		// this single read.
		userDb = (CqUserDb) userDb.doReadProperties(
		new PropertyRequestItem.PropertyRequest(
		CqUserDb.ALL_QUERIES.nest(CqQuery.USER_FRIENDLY_LOCATION)));
		
		
		CqQuery[] queries = userDb.getAllQueries().toArray(new CqQuery[0]);
		// Sorting by toString gives the dialog an alphabetical list.
		Arrays.sort(queries, new Comparator<CqQuery>() {
		public int compare(CqQuery arg0, CqQuery arg1) {
		return arg0.toString().compareTo(arg1.toString());
		}
		} );
		
		CqQuery query = (CqQuery)
		JOptionPane.showInputDialog(
		null,
		"Choose a Query to Execute",
		"All Queries in " + userDb.location().string(),
		JOptionPane.QUESTION_MESSAGE,
		null,
		queries,
		queries[0]);
		if (query == null)
		System.exit(0);
		
		
		// The body runs at most once because of the break; if the result has no rows, no window is
		// shown and run simply returns.
		for (
		CqResultSet results = query.doExecute(
		1, Long.MAX_VALUE,
		CqQuery.COUNT_ROWS,
		new CqQuery.FilterLeaf[0]);
		
		results.hasNext();
		
		)
		{
		g_columns = results.getColumnLabels();
		g_cell = new CqRowData[(int) results.getRowCount()];
		for (CqRowData r : results)
		{
		// Row numbers start at 1: row 1 goes to g_cell[0], row 3 to g_cell[2].
		g_cell[(int) r.getRowNumber() - 1] = r;
		String[] values = r.getValues();
		}
		showResults(query.location().string(), viewer);
		break;
		}
		}
		static void showResults(String title, final Viewer viewer)
		{
		TableModel dataModel = new AbstractTableModel()
		{
		private static final long serialVersionUID = -3764643269044024406L;
		
		public int getColumnCount()
		{
		return g_columns.length;
		}
		public int getRowCount()
		{
		return g_cell.length;
		}
		public Object getValueAt(int row, int col)
		{
		// Each cell is taken from the stored row's values array at the column index.
		return g_cell[row].getValues()[col];
		}
		@Override
		public String getColumnName(int col)
		{
		return g_columns[col];
		}
		};

		final JFrame frame = new JFrame(title);		
		final JTable table = new JTable(dataModel);
		
		JPanel panel = new JPanel(new BorderLayout());
		
		// The Open button appears only with a viewer; main passes null, so it shows none.
		if (viewer != null)
		{
		JButton button = new JButton("Open");
		panel.add(button, BorderLayout.SOUTH);
		button.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent arg0)
			{
				// No sorter is installed on the table, so selected view indexes map directly onto
				// g_cell.
				int[] selected = table.getSelectedRows();
				for (int i = 0; i < selected.length; i++)
				{
					try
					{
						viewer.view((CqRecord) g_cell[selected[i]].getRecord());
					}
					catch (WvcmException e)
					{
						// A failure is reported per record and the loop continues with the
						// remaining selections.
						S_Utilities.exception(frame, "View Record", e);
					}
				}
			}	
		});
		}
	
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		
		// Closing the results window exits the whole program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
		frame.setContentPane(panel);
		frame.setBounds(300, 300, 600, 300);
		frame.setVisible(true);
		}


		
	public static void main(String[] args) throws Exception
	{
		try
		{
			run("Execute Query",
					S_Utilities.getProvider().cqProvider(),
					null);
		}
		catch (Throwable ex)
		{
			// Any Throwable, including Errors, is reported in a dialog before exiting.
			S_Utilities.exception(null, "Execute Query", ex);
			System.exit(0);
		}

	}

}
