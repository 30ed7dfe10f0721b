/*
 * Binds a list of book loans to item_book_loan_list rows, filling ten text views from each loan's
 * getters. Each row's action text gets a BorrowClickListener for that position, and that listener
 * and the dialog listeners after it read items, loadInfo and task straight from this adapter.
 * loadInfo serves as the Context for inflating rows and building dialogs, and task is the Runnable
 * a confirmed renewal starts on a new thread.
 */
package cn.zenlaza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.lib.LibLoadInfo;
import cn.zenlaza.lib.RenewTask;
import cn.zenlaza.model.BookLoan;

import java.util.List;

public final class BookLoanAdapter extends BaseAdapter {

	/**
	 * Package-private so the click and dialog listeners can read the loans, the Context and the
	 * renewal task.
	 */
	List<BookLoan> items;
	LibLoadInfo loadInfo;
	RenewTask task;

	public BookLoanAdapter(List<BookLoan> items, LibLoadInfo loadInfo, RenewTask task) {
		this.items = items;
		this.loadInfo = loadInfo;
		this.task = task;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty; getItem and getView still need a non-null list.
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		// Rows are recycled: inflation happens only when no old view is passed in, and every field
		// below is rewritten on each call.
		if (convertView == null) {
			LayoutInflater inflate = LayoutInflater.from(loadInfo);
			convertView = inflate.inflate(R.layout.item_book_loan_list, null);
		}
		TextView id = (TextView) convertView.findViewById(R.id.item_book_id);
		TextView name = (TextView) convertView.findViewById(R.id.item_book_name);
		TextView sum = (TextView) convertView.findViewById(R.id.item_book_loan_sum);
		TextView loantime = (TextView) convertView.findViewById(R.id.item_book_loan_date);
		TextView returntimeview = (TextView) convertView.findViewById(R.id.item_book_return_date);
		TextView borrow = (TextView) convertView.findViewById(R.id.item_book_loan_borrow);
		TextView renewbook = (TextView) convertView.findViewById(R.id.item_book_loan_action);
		TextView bookstat = (TextView) convertView.findViewById(R.id.item_book_status);
		TextView site = (TextView) convertView.findViewById(R.id.item_book_location);
		TextView author = (TextView) convertView.findViewById(R.id.item_book_loan_author);

		id.setText(items.get(pos).getBookId());
		name.setText(items.get(pos).getName());
		sum.setText(items.get(pos).getLoanSum());
		loantime.setText(items.get(pos).getLoanDate());
		returntimeview.setText(items.get(pos).getReturnDate());
		borrow.setText(items.get(pos).getBorrowCount());
		renewbook.setText(items.get(pos).getActionText());
		renewbook.setTag(pos);
		// A new listener replaces the one left from the row's previous position, so a click always
		// acts on the loan now shown.
		renewbook.setOnClickListener(new BorrowClickListener(this, pos));
		bookstat.setText(items.get(pos).getStatus());
		site.setText(items.get(pos).getLocation());
		author.setText(items.get(pos).getAuthor());
		
		return convertView;
	}
}
