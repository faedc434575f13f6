/*
 * Robolectric tests for the API-key list, the bind form and the key editor. They also cover how a
 * picked key scopes the main window. The list is opened by capturing the intent that a main-window
 * tap starts and building the activity from it. Its result is handed back by hand, so openList
 * must run before backToMain, which reuses the stored request. The tests check that the selected
 * key id is written to both PrefsStore and AppConfig. They also check the ids of syncing keys that
 * are kept for polling, and the double-tap guard that ClickThrottle.lastClickTime controls.
 */
package com.caltalor.androidapp.app.keys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.app.user.activity.ApiAdminActivity;
import com.caltalor.androidapp.app.user.activity.NewApiActivity;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.base.MainActivity;
import com.caltalor.androidapp.base.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common.AppConfig;
import app.format.ClickThrottle;
import app.data.account.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApiKeysTest extends AppTest {
    /**
     * Set by openList and read by backToMain, so the result is delivered against the same intent
     * that opened the list.
     */
    Intent request;

    /** Taps a main-window control that opens the key list; returns the list once it has loaded. */
    ActivityController<ApiAdminActivity> openList(MainActivity main, int control) {
        Screen.click(main, control);
        // The tap only records a start request, so the activity has to be built from that intent
        // to run.
        request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ApiAdminActivity> list = Robolectric.buildActivity(ApiAdminActivity.class, request).setup();
        TextView count = list.get().findViewById(R.id.tv_all_time);
        // The count label is filled only after the key list answers, so a non-empty label marks
        // the list as loaded.
        Screen.waitFor(() -> count.length() > 0);
        return list;
    }

    /** Hands the list's result back to the main window, as the system does when the list closes. */
    void backToMain(MainActivity main, Activity list) {
        assertTrue(list.isFinishing());
        // Robolectric does not deliver activity results on its own; this replays the list's code
        // and data into the main window's result handling.
        shadowOf(main).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickingAKeyScopesTheMainWindowAndAllAccountsClearsIt() {
        PrefsStore prefs = MyApplication.getInstance().getPrefs();
        // Both stores hold a stale id before start, to prove that opening the main window clears
        // both.
        prefs.setApiId("stale");
        AppConfig.setApiId("stale");
        MainActivity main = mainWindow();
        // every start begins with no key selected, in both stores
        assertEquals("", prefs.getApiId());
        assertEquals("", AppConfig.getApiId());
        View home = main.fragments[0].getView();
        TextView title = main.findViewById(R.id.tv_title_text);
        // total assets of both keys (data.json at the set prices): demo-key-a 65,444.765 + demo-key-b 10,014.795
        Screen.waitFor(() -> Screen.texts(home).contains("$75,459.56"));

        Activity list = openList(main, R.id.iv_all).get();
        // Index 0 is skipped; the texts after it are the "all" row, the key count, and the first
        // exchange group with its key.
        assertEquals(Arrays.asList("API All", "2 API", "Binance", "Main"), Screen.texts(list).subList(1, 5));
        assertEquals(Arrays.asList("Bybit", "Second"), Screen.texts(list).subList(6, 8));
        Screen.clickText(list.getWindow().getDecorView(), "Main");
        // 999 marks a single key picked; clearing the choice returns 888.
        assertEquals(999, shadowOf(list).getResultCode());
        ApiListModel.ApisBean picked = (ApiListModel.ApisBean) shadowOf(list).getResultIntent().getSerializableExtra("ApisBean");
        assertEquals("Main", picked.getName());
        // the list itself stores the pick in both stores
        assertEquals(picked.getId(), prefs.getApiId());
        assertEquals(picked.getId(), AppConfig.getApiId());
        backToMain(main, list);
        assertEquals("Main", title.getText().toString());
        // the home tab reloads for demo-key-a alone
        Screen.waitFor(() -> Screen.texts(home).contains("$65,444.76"));

        list = openList(main, R.id.tv_title_text).get();
        // The "all" row clears the id in both stores at once, before any result reaches the main
        // window.
        Screen.click(list, R.id.rl_all);
        assertEquals(888, shadowOf(list).getResultCode());
        assertEquals("", prefs.getApiId());
        assertEquals("", AppConfig.getApiId());
        backToMain(main, list);
        assertEquals("All accounts", title.getText().toString());
        Screen.waitFor(() -> Screen.texts(home).contains("$75,459.56"));
    }

    @Test
    public void bindingAKeyFromTheAddIconListsItAsSyncing() {
        MainActivity main = mainWindow();
        Screen.click(main, R.id.iv_add);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.waitFor(() -> Screen.find(sheet, "OKX") != null);
        assertEquals(Arrays.asList("Select exchange", "Binance", "Connect", "OKX", "Connect", "Bybit", "Connect", "Cancel"), Screen.texts(sheet));
        Screen.clickText(sheet, "OKX");
        Activity form = Screen.follow(main);
        // OKX asks for a passphrase (backend's exchange list)
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_Passphrase).getVisibility());
        fill(form, "Trading", "okx-key", "okx-secret", "okx-pass");
        Screen.click(form, R.id.btn_connect);
        Screen.waitFor(form::isFinishing);
        assertEquals("API bound successfully", ShadowToast.getTextOfLatestToast());

        ApiAdminActivity list = openList(main, R.id.tv_title_text).get();
        View root = list.getWindow().getDecorView();
        List<String> rows = Screen.texts(list);
        // The count now includes the newly bound key, and the OKX group follows the Binance group.
        assertEquals(Arrays.asList("3 API", "Binance", "Main"), rows.subList(2, 5));
        assertEquals(Arrays.asList("OKX", "Syncing", "Trading"), rows.subList(6, 9));
        // its id is kept for the refresh-state poll
        ApiListModel.ApisBean trading = list.adapter.getData().get(1).getApis().get(0);
        assertEquals(Collections.singletonList(trading.getId()), MyApplication.getInstance().getPrefs().getApiIdList());
        // a key still syncing cannot be picked
        Screen.clickText(root, "Trading");
        assertEquals(list.getString(R.string.ex_sync_associate_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        // the next poll finds it synced, and its id, the last one, leaves the list
        ClickThrottle.lastClickTime = 0;
        // Opening the list again runs the poll, which drops the now-synced id; the list of pending
        // ids ends up empty.
        openList(main, R.id.tv_title_text);
        assertTrue(MyApplication.getInstance().getPrefs().getApiIdList().isEmpty());
    }

    /**
     * Fields are filled in the order name, API key, secret key, passphrase. Passing fewer values
     * leaves the remaining fields as they are. More than four values would run past the id array.
     */
    static void fill(Activity form, String... values) {
        int[] ids = {R.id.et_name, R.id.et_apiKey, R.id.et_secretKey, R.id.et_Passphrase};
        for (int i = 0; i < values.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
    }

    @Test
    public void emptyFieldsAreRefusedAndTheServersRefusalShows() {
        // The seeded user's token is stored directly, so the form can be started without going
        // through the login screen.
        MyApplication.getInstance().getPrefs().setToken(backend.seedUser(EMAIL, PASSWORD));
        ApiExListModel okx = new ApiExListModel();
        okx.setExchangeName("OKX");
        okx.setPassphrase(true);
        Activity form = Screen.start(new Intent(RuntimeEnvironment.getApplication(), NewApiActivity.class).putExtra("ApiExListModel", okx));
        String[] refusals = {form.getString(R.string.add_an_exchange_error_specify_api_name),
                form.getString(R.string.add_an_exchange_api_key_cannot_be_empty), form.getString(R.string.add_an_exchange_secret_key_cannot_be_empty)};
        String[] values = {"Trading", "okx-key", "okx-secret"};
        for (int i = 0; i < 3; i++) {
            // On pass 0 nothing is typed and the name is refused. Pass 1 types the name and the
            // API key is refused. Pass 2 adds the key and the secret is refused. Each refusal
            // comes from the screen's own checks, before any request is sent.
            fill(form, Arrays.copyOf(values, i));
            ClickThrottle.lastClickTime = 0; // a user pauses between taps
            Screen.click(form, R.id.btn_connect);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        // the screen sends an empty passphrase; the server refuses it and the form stays
        fill(form, values);
        ClickThrottle.lastClickTime = 0;
        Screen.click(form, R.id.btn_connect);
        Screen.waitFor(() -> "Passphrase is required".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // A refused bind leaves no id to poll.
        assertTrue(MyApplication.getInstance().getPrefs().getApiIdList().isEmpty());
    }

    @Test
    public void renamingAndDeletingAKeyUpdateTheList() {
        MainActivity main = mainWindow();
        ActivityController<ApiAdminActivity> list = openList(main, R.id.tv_title_text);
        View root = list.get().getWindow().getDecorView();
        Activity edit = openEditor(list.get(), "Second");
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("Second", name.getText().toString());
        name.setText("Savings");
        Screen.click(edit, R.id.Save);
        Screen.waitFor(edit::isFinishing);
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        // The list reloads when it resumes, so a pause and resume stands in for coming back from
        // the editor.
        list.pause().resume();
        Screen.waitFor(() -> Screen.find(root, "Savings") != null);
        assertEquals(null, Screen.find(root, "Second"));

        edit = openEditor(list.get(), "Main");
        Screen.click(edit, R.id.btn_connect);
        Screen.waitFor(edit::isFinishing);
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        list.pause().resume();
        // After deleting "Main" one key is left, and the count label shows that before the rows
        // are compared.
        Screen.waitFor(() -> Screen.find(root, "1 API") != null);
        assertEquals(Arrays.asList("Bybit", "Savings"), Screen.texts(root).subList(3, 5));
    }

    /** Taps the edit icon of the key's row; returns the edit screen it opens. */
    static Activity openEditor(Activity list, String key) {
        View row = Screen.find(list.getWindow().getDecorView(), key);
        while (row.getId() != R.id.item_content) row = (View) row.getParent();
        Screen.click(row.findViewById(R.id.edit));
        return Screen.follow(list);
    }
}
