/*
 * Routes taps on a purchase row to a screen chosen by a fixed action code. Codes 0, 2, 4 and 6,
 * and any code outside 0–6, hand the purchase to the adapter's listener, cast to
 * MyPurchasesFragment, to open its invoice. Code 1 opens NewTestTitleActivity for the first test
 * series, and codes 3 and 5 open PdfViewerActivity for the first study material or note entry.
 * Only element 0 of each list is used, so those codes need a non-empty list, or get(0) throws
 * IndexOutOfBoundsException.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.MyPurchasesFragment;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.MyPurchaseModel;

public final class MyPurchaseClickListener implements View.OnClickListener {
    public final int action;
    public final PurchaseAdapter adapter;
    public final MyPurchaseModel purchase;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((MyPurchasesFragment) this.adapter.listener).openInvoice(this.purchase);
                return;
            case 1:
                PurchaseAdapter purchaseAdapter = this.adapter;
                MyPurchaseModel myPurchaseModel = this.purchase;
                Intent intent = new Intent(purchaseAdapter.context, NewTestTitleActivity.class);
                // courseid carries the first test series' exam value and testid carries its id;
                // isPurchased is the string "1", not a boolean.
                intent.putExtra("courseid", myPurchaseModel.getTestseries().get(0).getExam());
                intent.putExtra("testid", myPurchaseModel.getTestseries().get(0).getId());
                intent.putExtra("isPurchased", "1");
                purchaseAdapter.context.startActivity(intent);
                return;
            case 2:
                ((MyPurchasesFragment) this.adapter.listener).openInvoice(this.purchase);
                return;
            case 3:
                PurchaseAdapter purchaseAdapter2 = this.adapter;
                MyPurchaseModel myPurchaseModel2 = this.purchase;
                Intent intent2 = new Intent(purchaseAdapter2.context, PdfViewerActivity.class);
                // url, title and save_flag all come from the first study material entry.
                intent2.putExtra("url", myPurchaseModel2.getStudymaterial().get(0).getPdfLink());
                intent2.putExtra("title", myPurchaseModel2.getStudymaterial().get(0).getTitle());
                intent2.putExtra("save_flag", myPurchaseModel2.getStudymaterial().get(0).getSaveFlag());
                purchaseAdapter2.context.startActivity(intent2);
                return;
            case 4:
                ((MyPurchasesFragment) this.adapter.listener).openInvoice(this.purchase);
                return;
            case 5:
                PurchaseAdapter purchaseAdapter3 = this.adapter;
                MyPurchaseModel myPurchaseModel3 = this.purchase;
                Intent intent3 = new Intent(purchaseAdapter3.context, PdfViewerActivity.class);
                // Same extras as action 3, taken from the first note instead.
                intent3.putExtra("url", myPurchaseModel3.getNotes().get(0).getPdfLink());
                intent3.putExtra("title", myPurchaseModel3.getNotes().get(0).getTitle());
                intent3.putExtra("save_flag", myPurchaseModel3.getNotes().get(0).getSaveFlag());
                purchaseAdapter3.context.startActivity(intent3);
                return;
            case 6:
                ((MyPurchasesFragment) this.adapter.listener).openInvoice(this.purchase);
                return;
            default:
                ((MyPurchasesFragment) this.adapter.listener).openInvoice(this.purchase);
                return;
        }
    }

    public MyPurchaseClickListener(PurchaseAdapter purchaseAdapter, MyPurchaseModel myPurchaseModel, int i10) {
        // The switch has only a default case, so every code stores the adapter and purchase the
        // same way; the code only matters later, in onClick.
        this.action = i10;
        switch (i10) {
            default:
                this.adapter = purchaseAdapter;
                this.purchase = myPurchaseModel;
                return;
        }
    }
}
