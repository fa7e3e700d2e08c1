/*
 * Drives the agreement screens against the back end that AppTest provides. A driver reaches the
 * agreements from the me tab or by ARouter path, opens a form, signs it, and the tests read the
 * PDF the viewer loaded. shownPdf is the shared check: it waits for the WebView's last URL,
 * extracts the local file path and returns the bytes as text, so fixed PDF markers can be
 * searched. Each test uses its own mobile number to keep its back-end records apart. Two tests end
 * by stopping the back end to reach the error toasts.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.ui.activity.AgreementActivity;
import com.weldadex.logisticsdriver.ui.activity.PayeeAgreementActivity;
import com.weldadex.logisticsdriver.ui.activity.PayeeAgreementListActivity;
import com.weldadex.logisticsdriver.ui.activity.SignActivity;
import com.weldadex.logisticsdriver.ui.activity.TransAgreementActivity;
import com.weldadex.logisticsdriver.ui.activity.TransAgreementListActivity;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;
import com.weldadex.network.func.LogisStatusFunc;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import net.ellazo.IdCardApi;

import org.junit.Test;

/** The driver's consent form and a payee's, from the me tab and from the lists' routes. */
public class AgreementTest extends AppTest {

    @Test
    public void auditedDriverSignsTheConsentFormAndSeesItAndAPayeesForm() throws IOException {
        Activity main = auditedDriverWithPayee("13800000101");
        Activity agreements = openAgreements(main);
        RecyclerView rows = agreements.findViewById(R.id.rcView);
        // The list loads asynchronously. Two rows are expected: the driver's own consent form at
        // index 0 and the payee added through the back end at index 1.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Payee consent form-李四", ((TextView) row(rows, 1).findViewById(R.id.tvAgreementName)).getText().toString());

        row(rows, 0).findViewById(R.id.relView).performClick();
        Activity sign = AppStart.start(awaitScreen(agreements, SignActivity.class));
        // The Author field of the unsigned driver form differs from the payee form checked at the
        // end, so it shows which person's PDF was loaded.
        assertTrue(shownPdf(sign).contains("/Author <FEFF5F204E09>"));
        View form = sign.getWindow().getDecorView();
        click(form, R.id.tvSign);
        // A first tap with the checkbox unticked must be refused. Only the second tap, after
        // ticking, signs.
        assertEquals("Please read and accept the agreement", toast());
        ((CheckBox) form.findViewById(R.id.cbAgreement)).setChecked(true);
        click(form, R.id.tvSign);
        awaitToast("The agreement is signed");
        // After signing, the app opens TransAgreementActivity on the signed PDF, which now carries
        // the "Signed on" text.
        Activity signed = AppStart.start(awaitScreen(sign, TransAgreementActivity.class));
        assertTrue(shownPdf(signed).contains("Signed on"));
        assertNotNull(backend.signedAgreementPath("13800000101"));

        // Once the form is signed, row 0 leads straight to TransAgreementActivity instead of
        // SignActivity.
        row(rows, 0).findViewById(R.id.relView).performClick();
        awaitScreen(agreements, TransAgreementActivity.class);
        row(rows, 1).findViewById(R.id.relView).performClick();
        Activity payee = AppStart.start(awaitScreen(agreements, PayeeAgreementActivity.class));
        assertTrue(shownPdf(payee).contains("/Author <FEFF674E56DB>"));
    }

    /**
     * openMainUnverified leaves the driver without a name and ID, so opening the form first asks
     * for them in a dialog.
     */
    @Test
    public void driverWhoSkippedAuthenticationGivesANameAndIdAndAFailedDownloadIsShown() {
        Activity main = openMainUnverified("13800000102");
        Activity agreements = openAgreements(main);
        RecyclerView rows = agreements.findViewById(R.id.rcView);
        // No payee was added, so only the driver's own form is listed.
        await(() -> rows.getAdapter().getItemCount() == 1);

        row(rows, 0).findViewById(R.id.relView).performClick();
        Dialog signer = dialog(R.id.idCode);
        type(signer.getWindow().getDecorView(), R.id.name, "王五");
        type(signer.getWindow().getDecorView(), R.id.idCode, "110105194912310021");
        signer.findViewById(R.id.tvSure).performClick();
        Activity sign = AppStart.start(awaitScreen(agreements, SignActivity.class));
        View form = sign.getWindow().getDecorView();
        ((CheckBox) form.findViewById(R.id.cbAgreement)).setChecked(true);
        click(form, R.id.tvSign);
        // The back end refuses the typed ID number, so signing ends with this toast and no signed
        // file.
        awaitToast("the ID card number is not valid");

        // With the back end stopped, restarting the same SignActivity intent makes the PDF
        // download fail.
        backend.stop();
        AppStart.start(sign.getIntent());
        awaitToast("Could not download");
    }

    @Test
    public void listsOfTheDriversAndAPayeesAgreementsOpenTheirPdfs() {
        Activity main = auditedDriverWithPayee("13800000103");
        ARouter.getInstance().build("/logis_app/TransAgreementListActivity").navigation(main);
        Activity list = AppStart.start(awaitScreen(main, TransAgreementListActivity.class));
        View screen = list.getWindow().getDecorView();
        // The sign button becomes visible only after the list has loaded and found the consent
        // form unsigned.
        await(() -> screen.findViewById(R.id.tv_sign).getVisibility() == View.VISIBLE);
        click(screen, R.id.rl_agreement2);
        assertTrue(shownPdf(AppStart.start(awaitScreen(list, TransAgreementActivity.class))).contains("(Driver service agreement)"));
        click(screen, R.id.tv_sign);
        assertEquals("Please read and accept the agreement", toast());
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        click(screen, R.id.tv_sign);
        // Signing hides the button, which marks the request as done before the signed form is
        // opened.
        await(() -> screen.findViewById(R.id.tv_sign).getVisibility() == View.GONE);
        click(screen, R.id.rl_agreement1);
        String signed = shownPdf(AppStart.start(awaitScreen(list, TransAgreementActivity.class)));
        assertTrue(signed.contains("(Driver consent form)") && signed.contains("Signed on"));

        // The payee list is keyed by the idCard extra, the same number registered in
        // auditedDriverWithPayee.
        ARouter.getInstance().build("/logis_app/PayeeAgreementListActivity").withString("idCard", "11010519491231002X").navigation(main);
        Activity payees = AppStart.start(awaitScreen(main, PayeeAgreementListActivity.class));
        click(payees.getWindow().getDecorView(), R.id.rl_agreement1);
        // The payee's PDF carries the same Author marker as in the first test.
        assertTrue(shownPdf(AppStart.start(awaitScreen(payees, TransAgreementActivity.class))).contains("/Author <FEFF674E56DB>"));

        backend.stop();
        ARouter.getInstance().build("/logis_app/TransAgreementListActivity").navigation(main);
        AppStart.start(awaitScreen(main, TransAgreementListActivity.class));
        // The list route is reopened after the back end stopped, so its load fails with this
        // toast.
        awaitToast("Could not load your transport agreement");
    }

    /** An audited driver who added the payee 李四 through the back end: the main screen. */
    private Activity auditedDriverWithPayee(String mobile) {
        Activity main = openMainWithDocuments(mobile);
        // The driver ID comes from the session that openMainWithDocuments logged in.
        String driverId = SessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        // The payee is added through the API rather than the UI. blockingFirst waits for the
        // answer, so the payee exists before the test opens any list.
        ApiServiceFactory.createService(IdCardApi.class).addPayee(Collections.singletonMap("json",
                "{\"payeeName\":\"李四\",\"mobile\":\"13900000001\",\"idCard\":\"11010519491231002X\",\"driverId\":\""
                        + driverId + "\",\"defaultType\":\"1\"}")).map(new LogisStatusFunc<>()).blockingFirst();
        return main;
    }

    private static Activity openAgreements(Activity main) {
        click(fragment(main, MeFragment.class).getView(), R.id.rl_sign);
        return AppStart.start(awaitScreen(main, AgreementActivity.class));
    }

    /** Waits until the screen's PDF view shows a downloaded file; the file's bytes as text. */
    private static String shownPdf(Activity screen) {
        WebView view = find(screen.getWindow().getDecorView(), WebView.class);
        // The viewer is loaded only after the file is downloaded, so the test waits for a URL.
        await(() -> shadowOf(view).getLastLoadedUrl() != null);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url.startsWith("file:///android_asset/pdfjs/web/viewer.html?file=file://"));
        try {
            byte[] pdf = Files.readAllBytes(new File(url.substring(url.indexOf("file://", 10) + 7)).toPath());
            // ISO-8859-1 maps each byte to one char, so binary bytes survive and ASCII markers
            // match.
            return new String(pdf, StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
