/*
 * Covers waybills reached from the main screen. It checks scanning a QR code through the scanner
 * to open an order for receiving, and the history screen's two order lists with rating a finished
 * waybill. It also checks the waybill detail for a known id and an unknown one. scan feeds the
 * scanner's result back by hand. rateable finds the row that still offers a rating, and it is used
 * both to pick that row and to confirm the offer is gone after submitting.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.CaptureActivity;
import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.EvaluateActivity;
import com.weldadex.logisticsdriver.ui.activity.HistoryOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.OrderDetailActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderActivity;
import com.weldadex.logisticsdriver.ui.fragment.OrderFragment;
import com.weldadex.logisticsdriver.ui.fragment.OrderTabFragment;
import com.weldadex.logisticsdriver.ui.fragment.ScanOrderFragment;

import java.util.List;

import org.junit.Test;

/** Scan to receive, history, waybill detail, evaluation, from the main screen. */
public class WaybillTest extends AppTest {

    @Test
    public void scanningAnOrdersCodeOpensItToBeReceived() {
        Activity main = openMainAsAuditedDriver("13800000081");
        View scanPage = fragment(main, ScanOrderFragment.class).getView();
        // An empty scan result is refused with a toast, and the intent returned shows that
        // CaptureActivity was the screen opened.
        Intent empty = scan(main, scanPage, "");
        assertEquals("The QR code has no content", toast());
        assertEquals(CaptureActivity.class.getName(), empty.getComponent().getClassName());

        // A real order number opens RecOrderActivity, and the sender's name shows once the order
        // loads.
        scan(main, scanPage, "OD261211002");
        Activity order = AppStart.start(awaitScreen(main, RecOrderActivity.class));
        // the order of goods G12, sent by Li Wei; taking it is GoodsTest's path
        await(() -> "Li Wei".contentEquals(((TextView) order.findViewById(R.id.tvSendName)).getText()));
    }

    @Test
    public void historyListsFinishedWaybillsAndAFinishedOneIsEvaluated() {
        Activity main = openMainAsAuditedDriver("13800000082");
        click(fragment(main, OrderTabFragment.class).getView(), R.id.tvHistory);
        Activity history = AppStart.start(awaitScreen(main, HistoryOrderActivity.class));
        List<OrderFragment> pages = fragments(history, OrderFragment.class);
        // History holds two OrderFragment pages, and each is awaited until its adapter holds two
        // rows.
        assertEquals(2, pages.size());
        for (OrderFragment page : pages) {
            RecyclerView list = page.getView().findViewById(R.id.rcView);
            // getAdapter is checked for null first, so polling before the adapter is set does not
            // throw.
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        }
        RecyclerView finished = pages.get(0).getView().findViewById(R.id.rcView);
        int rateable = rateable(finished);
        // rateable gives -1 if no row offers a rating, so the first page must hold one for this
        // row lookup to work.
        row(finished, rateable).findViewById(R.id.btn_action).performClick();
        Activity evaluate = AppStart.start(awaitScreen(history, EvaluateActivity.class));
        View form = evaluate.getWindow().getDecorView();
        // Saving with no comment is refused first.
        click(form, R.id.tvSave);
        assertEquals("Please write a comment", toast());
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        // The comment field is the first child of fjEdit and is reached by position, not by id.
        TextView comment = (TextView) ((android.view.ViewGroup) form.findViewById(R.id.fjEdit)).getChildAt(0);
        comment.setText("On time and friendly");
        click(form, R.id.tvSave);
        awaitToast("Submitted, thank you");
        assertTrue(evaluate.isFinishing());
        // The score 4 is read back from the backend under waybill WB261206001.
        assertEquals(Integer.valueOf(4), backend.evaluationScore("13800000082", "WB261206001"));
        // Once the waybill is rated, no row offers Rate now, so rateable returns -1.
        await(() -> rateable(finished) < 0);
    }

    @Test
    public void waybillDetailShowsItsFiguresAndAnUnknownOneSaysSo() {
        Activity main = openMainAsAuditedDriver("13800000083");
        RecyclerView list = fragments(main, OrderFragment.class).get(0).getView().findViewById(R.id.rcView);
        // Waits for at least one row, then keeps its goods name to match on the detail screen.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String goods = ((TextView) row(list, 0).findViewById(R.id.tv_goods_name)).getText().toString();
        row(list, 0).findViewById(R.id.tv_expand_order).performClick();
        Activity detail = AppStart.start(awaitScreen(main, OrderDetailActivity.class));
        View shown = detail.getWindow().getDecorView();
        await(() -> goods.equals(((TextView) shown.findViewById(R.id.tv_goods_name)).getText().toString()));
        assertTrue(((TextView) shown.findViewById(R.id.tv_price)).getText().toString().startsWith("¥"));
        // This waybill's detail hides the transport agreement row.
        assertEquals(View.GONE, shown.findViewById(R.id.rl_trans_agreement).getVisibility());

        // Started directly with an id the backend does not know, the detail screen shows an error
        // toast.
        AppStart.start(new Intent(main, OrderDetailActivity.class).putExtra("waybillId", "WB000000000"));
        awaitToast("no waybill with this id");
    }

    /** Taps scan; the scanner returns the code's text as a scan does. */
    private static Intent scan(Activity main, View scanPage, String code) {
        click(scanPage, R.id.btn_scan);
        Intent scanner = awaitScreen(main, CaptureActivity.class);
        // Delivers RESULT_OK with the code's text under SCAN_RESULT to main, as the scanner would,
        // and then idles so main handles it before returning.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        AppStart.idle();
        return scanner;
    }

    /** The position of the row offering "Rate now", or -1. */
    private static int rateable(RecyclerView list) {
        // Walks each row in order and returns the first one whose action button is visible and
        // reads Rate now.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView action = row(list, i).findViewById(R.id.btn_action);
            if (action.getVisibility() == View.VISIBLE && "Rate now".contentEquals(action.getText())) {
                return i;
            }
        }
        return -1;
    }
}
