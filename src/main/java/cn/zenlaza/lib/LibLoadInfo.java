/*
 * Loan screen for one reader. onCreate takes the reader id and password from the intent, binds
 * current loans and history to two adapters, and runs RenewTask mode 0 on a new thread to log in
 * and load everything. The task leaves its results in infoText, loadedLoans and loadedRecords and
 * messages the handler. On the main thread, showInfo copies those results into the adapter-backed
 * lists. The loan adapter holds a RenewTask in mode 1 for renewals.
 */
package cn.zenlaza.lib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.zenlaza.R;
import cn.zenlaza.adapter.BookLoanAdapter;
import cn.zenlaza.adapter.DetailListAdapter;
import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.model.BookLoan;
import cn.zenlaza.model.LoanRecord;

/**
 * 我的借阅：读者信息、当前借阅（可续借）和借阅历史
 */
public class LibLoadInfo extends Activity {
	/**
	 * Static id of the loan to renew, read by RenewTask mode 1 and shared by every instance.
	 */
	public static String renewId;
	BookLoanAdapter adapter;
	DetailListAdapter recordAdapter;
	Dialog progressDialog;
	Handler handler;
	TextView infoView;
	String readerId;
	String password;
	/**
	 * Session cookies from login, reused for the reader page and for renew requests.
	 */
	Map<String, String> cookies;
	// RenewTask 在后台线程中取得的内容，由 showInfo 在界面线程中放入列表
	String infoText;
	List<BookLoan> loadedLoans;
	List<LoanRecord> loadedRecords;
	private List<BookLoan> loans = new ArrayList<BookLoan>();
	private List<LoanRecord> records = new ArrayList<LoanRecord>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lib_load_info);
		progressDialog = ImageDownloader.showProgressDialog(this, "加载中，请稍等...");
		handler = new LibLoadInfoHandler(this);
		readerId = getIntent().getStringExtra("readerId");
		password = getIntent().getStringExtra("password");
		infoView = (TextView) super.findViewById(R.id.lib_reader_info);
		adapter = new BookLoanAdapter(loans, this, new RenewTask(this, 1));
		((ListView) super.findViewById(R.id.lib_loan_list)).setAdapter(adapter);
		recordAdapter = new DetailListAdapter(this, records);
		((ListView) super.findViewById(R.id.lib_record_list)).setAdapter(recordAdapter);
		progressDialog.show();
		new Thread(new RenewTask(this, 0)).start();
	}

	void showInfo() {
		infoView.setText(infoText);
		// Clearing and refilling keeps the list objects the adapters were built with, so they see
		// the new rows.
		loans.clear();
		loans.addAll(loadedLoans);
		records.clear();
		records.addAll(loadedRecords);
		recordAdapter.notifyDataSetChanged();
	}
}
