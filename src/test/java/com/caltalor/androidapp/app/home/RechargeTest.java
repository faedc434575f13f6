/*
 * Checks the Deposit and Withdraw screens that open from the Home tab's shortcuts: the record
 * list, its type filter, paging and refresh, the running total, and the empty view for a user
 * without records. Each test picks a key in the main window, then opens the screen through
 * HomeTest.shortcut.
 */
package com.caltalor.androidapp.app.home;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.base.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class RechargeTest extends AppTest {

    @Test
    public void depositListFiltersByTypeLoadsMoreAndRefreshes() {
        MainActivity main = mainWindow();
        pickAccount(main, "Main");
        Activity screen = HomeTest.shortcut(main, "Deposit");
        RecyclerView list = screen.findViewById(R.id.recharge_RecyclerView);
        TextView total = screen.findViewById(R.id.value);
        // the user's deposits, newest first: 7 of demo-key-a and 3 of demo-key-b; 20000 + 0.2 BTC × 64250.5 + 2 ETH × 3120.4
        // + 5000 + 20 SOL × 142.35 + 3000 + 9000 DOGE × 0.1236 + 6000 + 1 ETH × 3120.4 + 2000 XRP × 0.5214 = 61213.5
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(": $61,213.50", total.getText().toString());
        // Newest first, so the DOGE deposit leads, with a + sign.
        assertEquals(Arrays.asList("Deposit", "DOGE", "+9,000"), Screen.texts(list).subList(0, 3));
        Screen.click(screen, R.id.Button_type);
        // All adds withdrawals, which are taken off the total.
        Screen.clickInPopup("All");
        // 16 records in pages of 10; deposits less withdrawals: 61213.5 - 1500 - 0.4 ETH - 2500 - 0.02 BTC - 800 - 900 = 52980.33
        Screen.waitFor(() -> ": $52,980.33".equals(total.getText().toString()));
        assertEquals(Arrays.asList("Withdraw", "USDT", "-800"), Screen.texts(list).subList(0, 3));
        // Only the first page of 10 is loaded.
        assertEquals(10, list.getAdapter().getItemCount());
        Screen.pull(screen.findViewById(R.id.refreshLayout), true);
        // A pull with true loads the remaining 6.
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 16);
        Screen.pull(screen.findViewById(R.id.refreshLayout), false);
        // A pull with false refreshes back to the first page.
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void noRecordsShowTheEmptyView() {
        // A new user whose only key has no data, so none of the demo keys' records appear.
        backend.seedUser("bob@example.com", PASSWORD);
        backend.seedKey("bob@example.com", "Empty", "OKX", "no-such-data");
        MainActivity main = (MainActivity) logIn("bob@example.com", PASSWORD);
        pickAccount(main, "Empty");
        Activity screen = HomeTest.shortcut(main, "Withdraw");
        Screen.waitFor(() -> Screen.texts(screen).contains("No data"));
        // subList(1, 5) skips the first text; ": $0" is the zero total.
        assertEquals(Arrays.asList("Withdraw", ": $0", "Withdraw", "No data"), Screen.texts(screen).subList(1, 5));
    }
}
