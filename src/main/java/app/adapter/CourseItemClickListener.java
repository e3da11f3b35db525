/*
 * Routes clicks on a store product row to one of several actions, picked by the kind given to the
 * constructor. Kind 0 opens the PDF viewer with the product's title and demo PDF address. Kinds 1
 * and 2 both open the store screen carrying the whole product object. Any other kind passes the
 * product title to the adapter's share listener, if one is set. The position is read from the
 * adapter's product list at click time, so the list must still hold that index when the click
 * arrives.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.contract.BitmapShareView;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StoreActivity;

public final class CourseItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens the demo PDF, 1 and 2 open the store screen, and any
     * other value reports through the share listener.
     */
    public final int kind;
    public final StoreProductAdapter owner;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StoreProductAdapter storeProductAdapter = this.owner;
                int demoPosition = this.position;
                // Dereferences the owner, so a null adapter fails here with a NullPointerException
                // before any intent is built.
                storeProductAdapter.getClass();
                Intent intent = new Intent(storeProductAdapter.context, (Class<?>) PdfViewerActivity.class);
                intent.putExtra("title", storeProductAdapter.products.get(demoPosition).getTitle());
                intent.putExtra("url", storeProductAdapter.products.get(demoPosition).getDemoPdf());
                storeProductAdapter.context.startActivity(intent);
                break;
            case 1:
                StoreProductAdapter storeProductAdapter2 = this.owner;
                int storePosition = this.position;
                storeProductAdapter2.getClass();
                Intent intent2 = new Intent(storeProductAdapter2.context, (Class<?>) StoreActivity.class);
                // The product object itself is put as the "data" extra, so its type must be one an
                // Intent can carry.
                intent2.putExtra("data", storeProductAdapter2.products.get(storePosition));
                storeProductAdapter2.context.startActivity(intent2);
                break;
            case 2:
                StoreProductAdapter storeProductAdapter3 = this.owner;
                int storePosition2 = this.position;
                storeProductAdapter3.getClass();
                Intent intent3 = new Intent(storeProductAdapter3.context, (Class<?>) StoreActivity.class);
                intent3.putExtra("data", storeProductAdapter3.products.get(storePosition2));
                storeProductAdapter3.context.startActivity(intent3);
                break;
            default:
                StoreProductAdapter storeProductAdapter4 = this.owner;
                int sharePosition = this.position;
                BitmapShareView bitmapShareView = storeProductAdapter4.listener;
                // Without a listener the click does nothing.
                if (bitmapShareView != null) {
                    bitmapShareView.showShareError(storeProductAdapter4.products.get(sharePosition).getTitle());
                    break;
                }
                break;
        }
    }

    public CourseItemClickListener(StoreProductAdapter storeProductAdapter, int position, int kind) {
        this.kind = kind;
        this.owner = storeProductAdapter;
        this.position = position;
    }
}
