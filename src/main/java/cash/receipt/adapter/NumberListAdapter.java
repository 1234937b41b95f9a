/*
 * Binds customer entries to RecyclerView rows that show the date, name and amount. Each row has a
 * button that opens the system share chooser with that entry as plain text. The row count comes
 * from a string limit parsed in the constructor, not from the list size. Callers must therefore
 * pass a limit no larger than the list, because each bound position indexes the list directly.
 */
package cash.receipt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cash.receipt.R;
import cash.receipt.model.CustomerListChild;

import java.util.ArrayList;

public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.ViewHolder> {

    Context context;
    ArrayList<CustomerListChild> mNumberList = new ArrayList<CustomerListChild>();
    static int orderID;
    TextView textView;
    int limit;


    /**
     * limit must be a decimal integer string, since Integer.parseInt throws NumberFormatException
     * otherwise; for example "5" gives five rows.
     */
    public NumberListAdapter(Context context, ArrayList<CustomerListChild> mNumberList, String limit) {
        this.mNumberList = mNumberList;
        this.context = context;
        this.limit = Integer.parseInt(limit);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_number_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final String fname = mNumberList.get(i).getName();
        final String famt = mNumberList.get(i).getAmount();
        final String fdate = mNumberList.get(i).getDate();
        final String fdesc = mNumberList.get(i).getDesc();
        // Prefixing an empty string turns a null date into the text "null".
        viewHolder.mTextViewDate.setText("" + fdate);
        viewHolder.mTextViewName.setText(fname);
        viewHolder.mTextViewAmount.setText(famt);
        // The listener is replaced on every bind, so a recycled holder shares the entry it
        // currently shows rather than an earlier one.
        viewHolder.mButtonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();

                // For name A, amount 10, date d and description x, this builds four lines: "Name:
                // A", "Amount: 10", "Date: d" and "Description: x".
                final String message = "Name: " + fname + "\nAmount: " + famt + "\nDate: " + fdate + "\nDescription: " + fdesc;
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                // Wrapping in createChooser shows the app picker on every share instead of going
                // straight to a default app.
                context.startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return limit;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextViewDate, mTextViewAmount;
        public TextView mTextViewName;
        private ImageView mButtonSend;

        public ViewHolder(View v) {
            super(v);

            mTextViewDate = (TextView) v.findViewById(R.id.textViewDate);
            mTextViewName = (TextView) v.findViewById(R.id.textViewName);
            mTextViewAmount = (TextView) v.findViewById(R.id.textViewAmount);
            mButtonSend = (ImageView) v.findViewById(R.id.buttonSend);
        }
    }
}
