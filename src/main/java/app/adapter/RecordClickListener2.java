/*
 * Routes a tap on a recorded-session row to the matching viewer, with the behaviour picked by the
 * action code fixed at construction. Codes 1 to 5, and any other value, first ask the adapter
 * whether the record is locked and show a purchase toast if it is; code 0 instead checks the
 * adapter's batch id and the record's free flag. PDF taps go to openPdf (codes 3 and 5) or
 * openPdfSecondary (code 4 and the default). Code 2 passes the quiz title id to the adapter's
 * action listener, and codes 0 and 1 open the recording unless its live status is "0". Every case
 * ends in break, so no code falls through to the next.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import timber.log.Timber;

import com.tornevo.core.model.AllRecordModel;
import com.reed.learning.R;

public final class RecordClickListener2 implements View.OnClickListener {
    public final AllRecordAdapter.RecordViewHolder holder;
    public final AllRecordModel record;
    public final int action;

    @Override
    public final void onClick(final View view) {
        // A toast duration of 0 is Toast.LENGTH_SHORT throughout.
        switch (this.action) {
            case 3:
                final AllRecordAdapter.RecordViewHolder holder4 = this.holder;
                final AllRecordModel recordModel4 = this.record;
                if (holder4.adapter.isLocked(recordModel4)) {
                    Toast.makeText(holder4.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                    break;
                } else {
                    AllRecordAdapter.openPdf(holder4.adapter, recordModel4);
                    break;
                }
            case 2:
                final AllRecordAdapter.RecordViewHolder holder5 = this.holder;
                final AllRecordModel recordModel5 = this.record;
                if (holder5.adapter.isLocked(recordModel5)) {
                    Toast.makeText(holder5.adapter.activity, "You have to purchase the course to attempt this quiz", 0).show();
                    break;
                } else {
                    holder5.adapter.actionListener.showMessage2(recordModel5.getQuizTitleId());
                    break;
                }
            case 1:
                final AllRecordAdapter.RecordViewHolder holder3 = this.holder;
                final AllRecordModel recordModel3 = this.record;
                if (holder3.adapter.isLocked(recordModel3)) {
                    Toast.makeText(holder3.adapter.activity, "You have to purchase the course to view this video", 0).show();
                    break;
                } else {
                    // "0".equals is called on the literal, so a null live status counts as not
                    // processing and the recording opens.
                    if (!"0".equals(recordModel3.getLiveStatus())) {
                        AllRecordAdapter.openRecord(holder3.adapter, recordModel3);
                        break;
                    } else {
                        final Activity activity2 = holder3.adapter.activity;
                        Toast.makeText(activity2, activity2.getResources().getString(R.string.processing_video_message), 0).show();
                        break;
                    }
                }
            case 0:
                final AllRecordAdapter.RecordViewHolder holder6 = this.holder;
                final AllRecordModel record = this.record;
                Timber.d("onClick: %s", record.toString());
                // Code 0 never calls isLocked. The processing check comes first, and then the
                // batch id and free flag decide access.
                if ("0".equals(record.getLiveStatus())) {
                    final Activity activity3 = holder6.adapter.activity;
                    Toast.makeText(activity3, activity3.getResources().getString(R.string.processing_video_message), 0).show();
                } else {
                    final String batchId = holder6.adapter.batchId;
                    // Any batch id other than null or "0" opens the recording without looking at
                    // the free flag; a batch of "12" opens it even when the flag is "0".
                    if (batchId != null && !batchId.equals("0")) {
                        AllRecordAdapter.openRecord(holder6.adapter, record);
                    } else if (record.getFreeFlag().equals("0")) {
                        Toast.makeText(holder6.adapter.activity, "You have to purchase the course to view this video", 0).show();
                    } else {
                        AllRecordAdapter.openRecord(holder6.adapter, record);
                    }
                }
                break;
            case 4:
                final AllRecordAdapter.RecordViewHolder holder7 = this.holder;
                final AllRecordModel recordModel6 = this.record;
                if (holder7.adapter.isLocked(recordModel6)) {
                    Toast.makeText(holder7.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                    break;
                } else {
                    AllRecordAdapter.openPdfSecondary(holder7.adapter, recordModel6);
                    break;
                }
            case 5:
                final AllRecordAdapter.RecordViewHolder holder8 = this.holder;
                final AllRecordModel recordModel7 = this.record;
                if (holder8.adapter.isLocked(recordModel7)) {
                    Toast.makeText(holder8.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                    break;
                } else {
                    AllRecordAdapter.openPdf(holder8.adapter, recordModel7);
                    break;
                }
            // Codes outside 0 to 5 behave exactly like code 4.
            default:
                final AllRecordAdapter.RecordViewHolder holder9 = this.holder;
                final AllRecordModel recordModel8 = this.record;
                if (holder9.adapter.isLocked(recordModel8)) {
                    Toast.makeText(holder9.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                    break;
                } else {
                    AllRecordAdapter.openPdfSecondary(holder9.adapter, recordModel8);
                    break;
                }
        }
    }

    public RecordClickListener2(final AllRecordAdapter.RecordViewHolder holder, final AllRecordModel record, final int action) {
        // Every action value takes the default branch, so holder and record are always assigned
        // along with action.
        switch (this.action = action) {
            default:
                this.holder = holder;
                this.record = record;
                break;
        }
    }
}
