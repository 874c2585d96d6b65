/*
 * Base activity supplying the choice lists for a problem report: a list of delay options, plus
 * three adapter and view-holder pairs for problem kinds, place types and network technologies.
 * Each adapter fills itself once at construction from its type's static list. In the closed
 * spinner it shows a plain text view; in the drop-down it shows a custom row, whose holder is
 * cached in the view tag and binds the icon, title and, for problems, the description. Rows for
 * items that are not a problem, or not specified, hide their views. Every adapter takes its
 * context from the activity's getHostContext.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

public abstract class ProblemReportBase extends BaseActivity
{
    /**
     * Delay options, each with a label resource and an offset in milliseconds; for example, tm_15m
     * is 15 × 60 × 1000 = 900000 ms.
     */
    public enum ReportTime implements TextSource
    {
		tm_now(R.string.NCQA_PROBLEM_REPORT_TIME_NOW, 0L),
		tm_15m(R.string.NCQA_PROBLEM_REPORT_TIME_15_MIN, 900000L),
		tm_30m(R.string.NCQA_PROBLEM_REPORT_TIME_30_MIN, 1800000L),
		tm_1h(R.string.NCQA_PROBLEM_REPORT_TIME_1_HOUR, 3600000L),
		tm_2h(R.string.NCQA_PROBLEM_REPORT_TIME_2_HOURS, 7200000L)
		;

    	public final int labelRes;
		public final long millis;
		
		/**
		 * The label is looked up through the application instance on each call instead of being
		 * stored.
		 */
		@Override public String text() { return FXAapplication.getInstance().getString(labelRes); }

		/**
		 * Keeps declaration order, from tm_now up to tm_2h.
		 */
		public static final ImmutableList<ReportTime> all = ImmutableList.of(values());

		public static ImmutableList<ReportTime> getAll() { return all; }
		
		ReportTime(int labelRes, long millis) {
		    this.labelRes = labelRes;
		    this.millis = millis;
		}
    }

	/**
	 * Spinner adapter over ProblemReport.ProblemKind.getAllKinds(), filled once at construction.
	 */
	public final class ProblemAdapter extends ArrayAdapter<ProblemReport.ProblemKind> {
    	public ProblemAdapter() {
			// Both overridden view methods below inflate their own rows, so the layout passed here
			// is not used for either.
			super(getHostContext(), android.R.layout.simple_list_item_single_choice, 0);
			for (ProblemReport.ProblemKind prKind : ProblemReport.ProblemKind.getAllKinds()) { add(prKind); }
		}
    	
    	@Override
		public View getDropDownView(int position, View view, ViewGroup parent)
		{
			ProblemHolder vh = null;
			// A recycled view already carries its ProblemHolder in its tag, so child views are
			// looked up only on first inflation.
			if(view==null)
			{
		    	final LayoutInflater l = (LayoutInflater)getHostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	view = l.inflate(R.layout.ncqa_prbl_row_prbl, parent, false);
				vh = new ProblemHolder(view);
				view.setTag(vh);
			}
			else
			{
				vh = (ProblemHolder)view.getTag();
			}
			final ProblemReport.ProblemKind prKind = this.getItem(position);
    		// Binding runs for recycled rows too, because they still show their previous item.
    		vh.bind(prKind);
			// The row id is set to the position; for example, the third item gets id 2.
			view.setId(position);
			return view;
		}

    	@Override
		public View getView(int position, View view, ViewGroup parent)
		{
			// The closed spinner uses the platform item layout, which is a single text view (its
			// id is overwritten below, so it is not looked up by android.R.id.text1).
			if (view == null) {
				final LayoutInflater l = (LayoutInflater) getHostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = l.inflate(android.R.layout.simple_spinner_item, parent, false);
			}

			final ProblemReport.ProblemKind prKind = this.getItem(position);
			((TextView) view).setText(prKind.getTitle());

			view.setId(position);
			return view;
    	}
	}

	/**
	 * Caches the three child views of a problem row so that recycled rows skip findViewById.
	 */
	public final class ProblemHolder
	{
    	public final ImageView icon;
    	public final TextView title;
    	public final TextView text;

    	public ProblemHolder(View view) {
			icon = (ImageView)view.findViewById(R.id.prbl_mIcn);
			title = (TextView)view.findViewById(R.id.prbl_mTit);
			text = (TextView)view.findViewById(R.id.prbl_mTxt);
		}
		
		public void bind(final ProblemReport.ProblemKind prKind)
		{
			// A single visibility value covers all three views: a kind that is not a problem
			// collapses the row, and the early return then skips filling it.
			final int visibility = prKind.isProblem() ? View.VISIBLE : View.GONE;
			icon.setVisibility(visibility);
			title.setVisibility(visibility);
			text.setVisibility(visibility);
			if(!prKind.isProblem()) return;
			
			icon.setImageDrawable(prKind.getIcon());
			
			title.setText(prKind.getTitle());

			text.setText(prKind.getDescription());
		}
	}

	/**
	 * Spinner adapter over PlaceType.getAll(), filled once at construction.
	 */
	public final class ReasonAdapter extends ArrayAdapter<PlaceType>
	{
   		public ReasonAdapter() {
			super(getHostContext(), android.R.layout.simple_list_item_single_choice, 0);
			for (PlaceType reason : PlaceType.getAll()) {
				add(reason);
			}
		}

    	@Override
		public View getDropDownView(int position, View view, ViewGroup parent) {
			ReasonHolder vh = null;
			if(view == null) {
		    	final LayoutInflater l = (LayoutInflater)getHostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	// Place-type rows use the place row layout, which provides the icon and title ids
		    	// that ReasonHolder looks up.
		    	view = l.inflate(R.layout.ncqa_prbl_row_place, parent, false);
				vh = new ReasonHolder(view);
				view.setTag(vh);
			} else {
				vh = (ReasonHolder)view.getTag();
			}
			// Same holder reuse as the problem list: the tag set at inflation is read back for
			// recycled rows.
			vh.bind(this.getItem(position));
			view.setId(position);
			return view;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				final LayoutInflater l = (LayoutInflater) getHostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = l.inflate(android.R.layout.simple_spinner_item, parent, false);
			}

			((TextView) view).setText(this.getItem(position).text());
			view.setId(position);
			return view;
		}
	}
	/**
	 * Caches the icon and title of a place-type row.
	 */
	public final class ReasonHolder
	{
		public final ImageView icon;
		public final TextView title;

		public ReasonHolder(final View view) {
			super();
			icon = (ImageView)view.findViewById(R.id.prbl_mIcn);
			title = (TextView)view.findViewById(R.id.prbl_mTit);
		}

		public void bind(final PlaceType place) {
			// An unspecified place type hides both views and returns before any icon or text is
			// set.
			final int visibility = place.isSpecified() ? View.VISIBLE : View.GONE;
			icon.setVisibility(visibility);
			title.setVisibility(visibility);
			if (!place.isSpecified()) return;
			icon.setImageDrawable(place.getIcon());
			title.setText(place.text());
		}
	}

   	/**
   	 * Spinner adapter over NetworkTech.getAll(), filled once at construction.
   	 */
   	public final class PlaceAdapter extends ArrayAdapter<NetworkTech>
   	{
		public PlaceAdapter() {
			super(getHostContext(), android.R.layout.simple_list_item_single_choice, 0);
			for (NetworkTech nw : NetworkTech.getAll())
				add(nw);
		}

    	@Override
		public View getDropDownView(int position, View view, ViewGroup parent) {
			PlaceHolder vh = null;
			if(view == null) {
		    	final LayoutInflater l = (LayoutInflater)getHostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	// Network rows share the same row layout; PlaceHolder reads only its icon and
		    	// title.
		    	view = l.inflate(R.layout.ncqa_prbl_row_place, parent, false);
				vh = new PlaceHolder(view);
				view.setTag(vh);
			} else {
				vh = (PlaceHolder)view.getTag();
			}
			vh.bind(this.getItem(position));
			view.setId(position);
			return view;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				final LayoutInflater l = (LayoutInflater) getHostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = l.inflate(android.R.layout.simple_spinner_item, parent, false);
			}

			((TextView) view).setText(this.getItem(position).text());

			view.setId(position);
			return view;
		}
	}

	/**
	 * Caches the icon and title of a network-technology row.
	 */
	public final class PlaceHolder
	{
    	public final ImageView icon;
    	public final TextView title;

		public PlaceHolder(final View view) {
			super();
			icon = (ImageView)view.findViewById(R.id.prbl_mIcn);
			title = (TextView)view.findViewById(R.id.prbl_mTit);
		}
		
		public void bind(final NetworkTech place) {
			// Same rule as ReasonHolder: an unspecified technology collapses the row.
			final int visibility = place.isSpecified() ? View.VISIBLE : View.GONE;
			icon.setVisibility(visibility);
			title.setVisibility(visibility);
			if(!place.isSpecified()) return;
			
			icon.setImageDrawable(place.getIcon());
			
			title.setText(place.text());
	    }
	}
}
