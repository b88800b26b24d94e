/*
 * Shows a list of names fetched from the database by a query string carried in the launching
 * intent, and returns the picked entry to the caller. onCreate runs init, setData and setListeners
 * in that order, because the list view must be found before an adapter is set and the records must
 * be loaded before clicks read them. The records list and the names list shown by the adapter
 * share indexes, so a clicked position picks the matching record. Back presses are ignored, which
 * leaves a row click as the shown way to close.
 */
package com.renrinex.pmc.fo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.FieldTypes;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.ArrayList;
import java.util.List;

public class List_Selection extends AppCompatActivity
{
	private Context context;
	/**
	 * Loaded records; arrStrings holds their names in the same order, index for index.
	 */
	private List<FieldTypes> arrFiledTypes;
	private List<String> arrStrings;
	private String strQuery;
	private ListView lvcounties;
	private TextView tvBack;
	private static final String TAG = "List_Selection";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.countries);

		context = this;

		ConstantsPMC.getInstance().getLanguageConfigurations(context);

		init();

		setData();

		setListeners();
	}

	private void init()
	{
		lvcounties = findViewById(R.id.lvcountries);
	}

	private void setData()
	{
		strQuery = getIntent().getStringExtra(ConstantDeclarations.getInstance().getKEYSELECTIONQUERY());

		arrStrings = new ArrayList<>();

		arrFiledTypes = new ArrayList<>();

		try
		{
			// If this throws, the empty list assigned above stays, so the list shows no rows.
			arrFiledTypes = GetDataFromDB.getInstance().getFiledDetails(strQuery);

		} catch (Exception e)
		{
			PLog.e(TAG, e);
		}

		// A null result also leaves arrStrings empty and the list without rows.
		if (arrFiledTypes != null)
		{
			for (int nIndex = 0; nIndex < arrFiledTypes.size(); nIndex++)
			{
				arrStrings.add(arrFiledTypes.get(nIndex).getName());
			}
		}

		lvcounties.setAdapter(new MoreAdapter(List_Selection.this, arrStrings));

	}

	private void setListeners()
	{
		lvcounties.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent();
				// The result is a two-element array of the id as decimal text and the name, e.g.
				// id 7 named "North" gives {"7", "North"}.
				intent.putExtra(ConstantDeclarations.getInstance().getKEYSELECTION(),
						new String[]{Integer.toString(arrFiledTypes.get(position).getId()), arrFiledTypes.get(position).getName()});
				List_Selection.this.setResult(RESULT_OK, intent);
				List_Selection.this.finish();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Consumes the event only for a press-down that isOutOfBounds reports true for; every
		// other touch returns false.
		return event.getAction() == MotionEvent.ACTION_DOWN && UtilDeclarations.isOutOfBounds(event, List_Selection.this);
	}

	@Override
	public void onBackPressed()
	{
	}
	class MoreAdapter extends BaseAdapter
	{

		private LayoutInflater inflater;
		private List<String> holder;

		public MoreAdapter(Context context, List<String> holder)
		{
			this.holder = holder;
			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return holder.size();
		}

		@Override
		public Object getItem(int position)
		{
			return holder.get(position).toString();
		}

		@Override
		public long getItemId(int arg0)
		{
			// Every row reports id 0; the click handler works from the position instead.
			return 0;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View inflat_view, ViewGroup parent)
		{
			ViewHolder holder;
			// A recycled row view is reused, but the holder is rebuilt and the text reset on every
			// call, so a reused row shows the name for its new position.
			if (inflat_view == null)
			{
				inflat_view = inflater.inflate(R.layout.inflate_moreselection, null);
			}
			holder = new ViewHolder();
			holder.name = inflat_view.findViewById(R.id.items_more_selections);
			holder.name.setText(this.holder.get(position));
			return inflat_view;
		}

	}

	public class ViewHolder
	{
		TextView name;
	}

}
